// Stands in for hellocharts' point lecho.lib.hellocharts.model.PointValue (the fork adds the date).
package lecho.lib.hellocharts.model;

public class PointValue {
    public final float x, y;
    public final String date;

    public PointValue(float x, float y) {
        this(x, y, null);
    }

    public PointValue(float x, float y, String date) {
        this.x = x;
        this.y = y;
        this.date = date;
    }
}
