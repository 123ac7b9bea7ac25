/*
 * Data for one photo; the worker writes each upload's response into exif.
 */
package boohee.lib.uploader.model;

import org.json.JSONObject;

public class LocalPhoto {
    public JSONObject exif;
    public int height;
    public String path;
    public long size;
    public int width;
}
