/*
 * Builds one TextView per goods argument for a tag flow layout and styles it from the argument's
 * flags. An unclickable argument gets the unavailable background, light text, a strike-through and
 * half opacity. A checked one gets the selected background and colour. Any other argument keeps
 * the layout's own background with the main text colour. Because isCanClick is tested first, an
 * unclickable argument shows as unavailable even when it is checked.
 */
package com.veldatia.secret.widget;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.veldatia.secret.R;
import com.veldatia.secret.model.GoodsArgument;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class GoodsFormatAdapter extends TagAdapter<GoodsArgument> {
    final GoodsFormatView owner;

    final TagFlowLayout flowLayout;

    GoodsFormatAdapter(GoodsFormatView formatView, List arguments, TagFlowLayout tagFlowLayout) {
        super(arguments);
        this.owner = formatView;
        this.flowLayout = tagFlowLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, GoodsArgument t) {
        // Inflating with the flow layout as parent but attachToRoot false returns the TextView
        // itself, with its layout params, so the layout can add it.
        TextView tv = (TextView) LayoutInflater.from(this.owner.context).inflate(R.layout.item_format, this
                .flowLayout, false);
        tv.setText(t.name);
        if (!t.isCanClick) {
            tv.setBackgroundResource(R.drawable.shape_goods_format_enable);
            tv.setTextColor(this.owner.context.getResources().getColor(R.color.color_light));
            // Unavailable names are struck through.
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv.setAlpha(0.5f);
        } else if (t.isChecked) {
            tv.setBackgroundResource(R.drawable.shape_goods_format_selected);
            tv.setTextColor(this.owner.context.getResources().getColor(R.color.color_selected));
        } else {
            tv.setTextColor(this.owner.context.getResources().getColor(R.color.color_main));
        }
        return tv;
    }
}
