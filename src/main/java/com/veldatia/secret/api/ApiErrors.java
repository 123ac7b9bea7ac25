/*
 * Reads the "errors" array of a JSON response, either as a whole, turned into ApiErrors objects by
 * Gson through the ErrorListType token, or as just the message or code of its first entry.
 */
package com.veldatia.secret.api;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiErrors {
    public String message;
    public int    code;

    /**
     * Returns null, not an empty list, when errors is missing or is not an array; an empty array
     * gives an empty list.
     */
    public static ArrayList<ApiErrors> parseErrors(JSONObject response) {
        ArrayList<ApiErrors> errors = null;
        if (response.has("errors")) {
            JSONArray array = response.optJSONArray("errors");
            if (array != null) {
                Type listType = new ErrorListType().getType();
                errors = new Gson().fromJson(array.toString(), listType);
            }
        }
        return errors;
    }

    public static String getFirstErrorMessage(JSONObject response) {
        JSONArray array = response.optJSONArray("errors");
        String message = "";
        // A missing or empty array, or a first entry that is not an object, leaves the empty
        // string.
        if (array != null && array.length() > 0) {
            JSONObject o = array.optJSONObject(0);
            if (o != null) {
                message = o.optString("message");
            }
        }
        return message;
    }

    public static int getFirstErrorCode(JSONObject response) {
        JSONArray array = response.optJSONArray("errors");
        int code = 0;
        // Same checks as above; any failure, or an absent code, yields 0.
        if (array != null && array.length() > 0) {
            JSONObject o = array.optJSONObject(0);
            if (o != null) {
                code = o.optInt("code");
            }
        }
        return code;
    }
}
