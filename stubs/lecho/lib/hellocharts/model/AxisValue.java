// Stands in for hellocharts' axis label lecho.lib.hellocharts.model.AxisValue (the fork adds a photo URL).
package lecho.lib.hellocharts.model;

public class AxisValue {
    public final float value;
    public final char[] label;
    public final String photoUrl;

    public AxisValue(int value, char[] label) {
        this(value, label, null);
    }

    public AxisValue(int value, char[] label, String photoUrl) {
        this.value = value;
        this.label = label;
        this.photoUrl = photoUrl;
    }
}
