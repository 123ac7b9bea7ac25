/*
 * Wraps one shared Gson instance to turn JSON text and org.json objects or arrays into objects of
 * a given class, and objects back into JSON. Object helpers turn the JSONObject into a string and
 * hand it to Gson. Array helpers parse the text as a JSONArray, convert each element on its own
 * and return an ArrayList through an unchecked cast to whatever type the caller assigns. Failures
 * are printed and give null, or for arrays a list holding only the elements read so far.
 */
package com.veldatia.secret.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json解析工具类
 */
public class JsonUtils {
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    private JsonUtils() {
    }

    /**
     * 从JSONObject中解析JAVABEAN对象
     *
     * @param clazz  要解析出来的类型
     */
    public static <T> T fromJsonObject(JSONObject object, Class<T> clazz) {
        T obj = null;
        try {
            // A parse error is printed and null is returned.
            obj = gson.fromJson(object.toString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return obj;
    }

    /**
     * 从JSONObject中解析属性的JAVABEAN对象
     *
     * @param field  某个属性字段的名字
     * @param clazz  要解析出来的类型
     */
    public static <T> T fromJsonField(JSONObject object, String field, Class<T> clazz) {
        if (object.has(field)) {
            // A field that holds a non-object gives null here; fromJsonObject then fails on it
            // inside its try and returns null.
            JSONObject jobj = object.optJSONObject(field);
            return fromJsonObject(jobj, clazz);
        }
        return null;
    }

    /**
     * 从JSONString中解析JAVABEAN对象
     *
     * @param clazz  要解析出来的类型
     */
    public static <T> T fromJsonString(String json, Class<T> clazz) {
        T obj = null;
        try {
            obj = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static String toJson(Object target) {
        String json = null;
        try {
            // Any exception is swallowed silently, leaving null.
            json = gson.toJson(target);
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * 从json数据数组中解析出JAVABEAN对象列表
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJsonArrayString(String jsonArray, Class<?> clazz) {
        // Always returns a list, empty for null or empty input; the caller must assign it to a
        // List of the element class.
        List<T> list = new ArrayList<T>();
        if (!TextUtils.isEmpty(jsonArray)) {
            try {
                JSONArray array = new JSONArray(jsonArray);
                for (int i = 0; i < array.length(); i++) {
                    // getString(i) yields each element's JSON text, and an element Gson cannot
                    // parse is added as null. A JSONException partway through ends the loop and
                    // keeps the elements already added.
                    list.add((T) fromJsonString(array.getString(i), clazz));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return (T) list;
    }

    /**
     * 从JSONArray中解析JAVABEAN对象列表
     *
     * @param clazz  要解析出来的类型
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJsonArrayObject(JSONArray object, Class<?> clazz) {
        // Round-trips through the array's JSON text.
        return (T) fromJsonArrayString(object.toString(), clazz);
    }

    /**
     * 从JSONObject中解析某个属性的JAVABEAN对象列表
     *
     * @param field  某个字段的名字
     * @param clazz  要解析出来的类型
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJsonArrayField(JSONObject object, String field, Class<?> clazz) {
        if (object.has(field)) {
            // If the field holds something other than an array, the JSONArray parse fails and an
            // empty list comes back.
            return (T) fromJsonArrayString(object.optString(field), clazz);
        }
        return null;
    }

}
