package com.veldatia.secret.util;

import android.content.Context;

import com.veldatia.secret.R;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.HighlightArrayWheelAdapter;
import kankan.wheel.widget.adapters.HighlightNumericWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class WheelViewUtils {

    /**
     * Both ends are included; for example start=3, end=5, suffix="kg" gives ["3kg","4kg","5kg"].
     * If end < start the array is empty.
     */
    public static String[] buildRangeArray(int start, int end, String suffix) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= end - start; i++) {
            list.add((start + i) + suffix);
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Returns the ten entries ".0" through ".9" for picking the decimal part.
     */
    public static String[] buildDecimalDigits() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            list.add("." + i);
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * The item index is value - start; for example value=60, start=30 gives index 30. A value
     * below start falls back to defaultItem. An index past the end is not checked here.
     */
    public static void setCurrentItemOffset(WheelView wheelView, int value, int start, int defaultItem) {
        if (wheelView != null) {
            int offset = value - start;
            wheelView.setCurrentItem(offset >= 0 ? offset : defaultItem, true);
        }
    }

    /**
     * Each of these setters does nothing when wheelView is null.
     */
    public static void setArrayAdapter(WheelView wheelView, Context context, String[] values) {
        if (wheelView != null) {
            ArrayWheelAdapter adapter = new ArrayWheelAdapter(context, values);
            adapter.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            // The plain adapters use the primary color at size 17; the highlight adapters below
            // keep their default size and use the light color.
            adapter.setTextSize(17);
            wheelView.setViewAdapter(adapter);
        }
    }

    public static void setNumericAdapter(WheelView wheelView, Context context, int min, int max) {
        if (wheelView != null) {
            NumericWheelAdapter adapter = new NumericWheelAdapter(context, min, max);
            adapter.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            adapter.setTextSize(17);
            wheelView.setViewAdapter(adapter);
        }
    }

    public static void setHighlightArrayAdapter(WheelView wheelView, Context context, String[] values, int highlightIndex) {
        if (wheelView != null) {
            HighlightArrayWheelAdapter adapter = new HighlightArrayWheelAdapter(context, values, highlightIndex);
            adapter.setTextColor(context.getResources().getColor(R.color.color_light));
            wheelView.setViewAdapter(adapter);
        }
    }

    public static void setHighlightNumericAdapter(WheelView wheelView, Context context, int min, int max, int highlightIndex) {
        if (wheelView != null) {
            HighlightNumericWheelAdapter adapter = new HighlightNumericWheelAdapter(context, min, max, highlightIndex);
            adapter.setTextColor(context.getResources().getColor(R.color.color_light));
            wheelView.setViewAdapter(adapter);
        }
    }
}
