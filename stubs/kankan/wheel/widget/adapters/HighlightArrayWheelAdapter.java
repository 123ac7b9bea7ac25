// Stands in for the custom kankan.wheel.widget.adapters.HighlightArrayWheelAdapter (one item in a highlight color).
package kankan.wheel.widget.adapters;

import android.content.Context;

public class HighlightArrayWheelAdapter extends ArrayWheelAdapter<String> {
    static final int HIGHLIGHT_COLOR = 0xFF222222;
    private final int highlightIndex;

    public HighlightArrayWheelAdapter(Context context, String[] items, int highlightIndex) {
        super(context, items);
        this.highlightIndex = highlightIndex;
    }

    @Override
    public int getTextColor(int index) {
        return index == highlightIndex ? HIGHLIGHT_COLOR : super.getTextColor(index);
    }
}
