// Stands in for android-wheel's kankan.wheel.widget.adapters.AbstractWheelTextAdapter (text color and size).
package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * Unlike the library, builds no item views; holds only color and size.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected final Context context;
    private int textColor = 0xFF585858;
    private int textSize = 24;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public int getTextColor(int index) {
        return textColor;
    }

    @Override
    public int getTextSize() {
        return textSize;
    }
}
