// Stands in for android-wheel's kankan.wheel.widget.adapters.WheelViewAdapter (texts for a WheelView).
package kankan.wheel.widget.adapters;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);

    int getTextColor(int index);

    /** Text size in sp. */
    int getTextSize();
}
