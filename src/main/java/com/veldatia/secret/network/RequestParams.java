/*
 * Collects request parameters in a single JSONObject and exposes it as JSON text or as a URL query
 * string. Each put overload ignores a null key, and the object overloads also ignore a null value,
 * so a missing value leaves any earlier entry in place rather than clearing it. Putting an
 * existing key replaces its value. A JSONException from org.json, such as one for a NaN or
 * infinite float, is printed and the key is left unset. wrap nests the current parameters under
 * one key, and put with another RequestParams stores that object's own JSONObject, so both share
 * one instance. toQueryString flattens only the top level.
 */
package com.veldatia.secret.network;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams {

    protected final JSONObject params = new JSONObject();

    /**
     * Adds a key/value string pair to the request.
     *
     * @param key   the key name for the new param.
     * @param value the value string for the new param.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            try {
                params.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void put(String key, boolean value) {
        if (key != null) {
            try {
                params.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void put(String key, int value) {
        if (key != null) {
            try {
                params.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The float is widened to double on its way into the JSONObject, so a value such as 0.1f is
     * stored as its double form, 0.10000000149011612.
     */
    public void put(String key, float value) {
        if (key != null) {
            try {
                params.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void put(String key, String[] values) {
        if (key != null && values != null) {
            try {
                params.put(key, new JSONArray(Arrays.asList(values)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The raw List is copied into a new JSONArray, so later changes to the list are not seen; its
     * elements are stored as the JSONArray constructor converts them.
     */
    public void put(String key, List values) {
        if (key != null && values != null) {
            try {
                params.put(key, new JSONArray(values));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void put(String key, JSONArray values) {
        if (key != null && values != null) {
            try {
                params.put(key, values);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void put(String key, JSONObject value) {
        if (key != null && value != null) {
            try {
                params.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the other object's internal JSONObject itself, not a copy, so later puts on
     * otherParams also show up under this key.
     */
    public void put(String key, RequestParams otherParams) {
        if (key != null && otherParams != null) {
            try {
                params.put(key, otherParams.getParams());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns this so calls can be chained; removing a key that is absent leaves the parameters
     * unchanged.
     */
    public RequestParams remove(String key) {
        params.remove(key);
        return this;
    }

    /**
     * Returns null for a null key, so chained calls need a check. Example: params {"name":"x"}
     * wrapped with "user" gives {"user":{"name":"x"}}, which shares this object's JSONObject.
     */
    public RequestParams wrap(String key) {
        RequestParams wrapper = null;
        if (key != null) {
            wrapper = new RequestParams();
            wrapper.put(key, params);
        }
        return wrapper;
    }

    /**
     * Returns the live internal object, so changes made through it change these parameters too.
     */
    public JSONObject getParams() {
        return params;
    }

    @Override
    public String toString() {
        return params.toString();
    }

    /**
     * Keys come in whatever order keys() yields. Each value is its optString text, so a nested
     * object or array appears as its JSON text. The one-argument URLEncoder.encode uses the
     * platform default charset and turns spaces into '+'; for example {"q":"a b","n":2} gives
     * q=a+b&n=2.
     */
    public String toQueryString() {
        StringBuilder builder = new StringBuilder();
        Iterator<String> keysIter = params.keys();
        while (keysIter.hasNext()) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            String key = keysIter.next();
            String value = params.optString(key);
            builder.append(URLEncoder.encode(key));
            builder.append("=");
            builder.append(URLEncoder.encode(value));
        }
        return builder.toString();
    }
}
