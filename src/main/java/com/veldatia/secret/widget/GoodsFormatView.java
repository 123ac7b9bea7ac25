/*
 * Builds the spec picker from a list of formats, each holding arguments with the goods ids that
 * carry them. setFormats adds a title and a tag row per format plus the quantity row, and hands
 * tag clicks to FormatTagClickListener. Three lists stay in step by index: formats, their flow
 * layouts and the picked argument of each. updateSelectedArguments records the picks,
 * updateArgumentStates marks which arguments can still be tapped, refreshFormatViews redraws the
 * rows and notifyFormatSelected resolves the goods id for the listener.
 */
package com.veldatia.secret.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldatia.secret.model.GoodsArgument;
import com.veldatia.secret.model.GoodsFormat;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The spec picker of a goods: one row of tags per format and a quantity row. An argument can be
 * picked only while some goods has it and every argument picked in the other formats; once every
 * format has its pick, the listener learns the goods id of that combination.
 */
public class GoodsFormatView extends LinearLayout {
    Context context;
    private final List<GoodsFormat> formats = new ArrayList<>();
    private final List<TagFlowLayout> flowLayouts = new ArrayList<>();
    /**
     * One entry per format, in the same order as formats; null marks a format with nothing picked.
     */
    private final List<GoodsArgument> selected = new ArrayList<>();
    private StateChangeListener listener;
    private TextView tvQuantity;
    /**
     * Starts as the id given to setFormats and becomes the resolved id once a full combination is
     * picked.
     */
    private int goodsId;
    private int quantity = 1;
    private String selectSpec = "";

    public GoodsFormatView(Context context) {
        this(context, null);
    }

    public GoodsFormatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public void setStateChangeListener(StateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds every row; quantity and selectSpec keep their earlier values.
     */
    public void setFormats(int goodsId, List<GoodsFormat> list) {
        this.goodsId = goodsId;
        removeAllViews();
        formats.clear();
        flowLayouts.clear();
        if (list != null) {
            formats.addAll(list);
        }
        for (GoodsFormat format : formats) {
            TextView title = new TextView(context);
            title.setText(format.name);
            addView(title);
            TagFlowLayout flowLayout = new TagFlowLayout(context);
            flowLayout.setAdapter(new GoodsFormatAdapter(this, format.arguments, flowLayout));
            flowLayout.setOnTagClickListener(new FormatTagClickListener(this, format.arguments, formats));
            flowLayouts.add(flowLayout);
            addView(flowLayout);
        }
        addView(createQuantityRow());
        // Only the picks are recorded here; argument states are not recomputed and the listener is
        // not called.
        updateSelectedArguments(formats);
    }

    private View createQuantityRow() {
        LinearLayout row = new LinearLayout(context);
        Button decrease = new Button(context);
        decrease.setText("-");
        tvQuantity = new TextView(context);
        tvQuantity.setText(String.valueOf(quantity));
        Button increase = new Button(context);
        increase.setText("+");
        decrease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeQuantity(quantity - 1);
            }
        });
        increase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeQuantity(quantity + 1);
            }
        });
        row.addView(decrease);
        row.addView(tvQuantity);
        row.addView(increase);
        return row;
    }

    void changeQuantity(int value) {
        // Quantity never drops below 1, so "-" at 1 does nothing; there is no upper bound.
        if (value < 1) {
            return;
        }
        quantity = value;
        tvQuantity.setText(String.valueOf(quantity));
        if (listener != null) {
            // Reports the current goodsId and selectSpec, which are still the initial ones if no
            // full combination has been picked.
            listener.onStateChanged(true, goodsId, quantity, selectSpec);
        }
    }

    public int getQuantity() {
        return quantity;
    }

    /** The picked argument of each format, null where none is picked. */
    void updateSelectedArguments(List formatList) {
        selected.clear();
        for (GoodsFormat format : formats) {
            GoodsArgument picked = null;
            for (GoodsArgument argument : format.arguments) {
                // If several arguments are checked, the last one in list order is recorded.
                if (argument.isChecked) {
                    picked = argument;
                }
            }
            selected.add(picked);
        }
    }

    void updateArgumentStates(List formatList) {
        for (int i = 0; i < formats.size(); i++) {
            for (GoodsArgument argument : formats.get(i).arguments) {
                // A copy, so that retainAll leaves the argument's own goods_ids untouched.
                Set<Integer> ids = new HashSet<>(argument.goods_ids);
                for (int j = 0; j < selected.size(); j++) {
                    if (j != i && selected.get(j) != null) {
                        ids.retainAll(selected.get(j).goods_ids);
                    }
                }
                // Example: Red carries goods {1, 2} and size L is picked with {2, 3}; the
                // intersection {2} keeps Red tappable, while Blue with {4} becomes untappable. The
                // format's own pick is skipped so its other arguments stay switchable.
                argument.isCanClick = !ids.isEmpty();
            }
        }
    }

    void refreshFormatViews(List formatList) {
        for (int i = 0; i < flowLayouts.size(); i++) {
            // New adapters make each row redraw with the current isChecked and isCanClick flags.
            flowLayouts.get(i).setAdapter(new GoodsFormatAdapter(this, formats.get(i).arguments, flowLayouts.get(i)));
        }
    }

    void notifyFormatSelected(List formatList) {
        Set<Integer> ids = null;
        List<String> names = new ArrayList<>();
        for (GoodsArgument argument : selected) {
            if (argument == null) {
                // Any format without a pick ends the call without telling the listener.
                return;
            }
            if (ids == null) {
                ids = new HashSet<>(argument.goods_ids);
            } else {
                ids.retainAll(argument.goods_ids);
            }
            names.add(argument.name);
        }
        if (ids == null || ids.isEmpty()) {
            return;
        }
        // If several goods share the combination, one is taken in HashSet iteration order.
        goodsId = ids.iterator().next();
        // Names are joined by spaces, e.g. Red and L give "Red L".
        selectSpec = TextUtils.join(" ", names);
        if (listener != null) {
            listener.onStateChanged(true, goodsId, quantity, selectSpec);
        }
    }

    public interface StateChangeListener {
        void onStateChanged(boolean fromUser, int goodsId, int buyQuantity, String selectSpec);
    }
}
