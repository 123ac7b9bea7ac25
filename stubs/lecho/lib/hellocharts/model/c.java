// Stands in for hellocharts' axis label lecho.lib.hellocharts.model.c (AxisValue; the fork adds a photo URL).
package lecho.lib.hellocharts.model;

public class c {
    public final float value;
    public final char[] label;
    public final String photoUrl;

    public c(int value, char[] label) {
        this(value, label, null);
    }

    public c(int value, char[] label, String photoUrl) {
        this.value = value;
        this.label = label;
        this.photoUrl = photoUrl;
    }
}
