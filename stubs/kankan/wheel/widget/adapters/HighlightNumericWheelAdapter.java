// Stands in for the custom kankan.wheel.widget.adapters.HighlightNumericWheelAdapter (one item in a highlight color).
package kankan.wheel.widget.adapters;

import android.content.Context;

public class HighlightNumericWheelAdapter extends NumericWheelAdapter {
    private final int highlightIndex;

    public HighlightNumericWheelAdapter(Context context, int minValue, int maxValue, int highlightIndex) {
        super(context, minValue, maxValue);
        this.highlightIndex = highlightIndex;
    }

    @Override
    public int getTextColor(int index) {
        return index == highlightIndex ? HighlightArrayWheelAdapter.HIGHLIGHT_COLOR : super.getTextColor(index);
    }
}
