package com.veldatia.secret.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

public class AssetUtils {

    public static String readAssetText(Context context, String fileName) {
        String str = null;
        if (context != null) {
            InputStream in = null;
            try {
                in = context.getAssets().open(fileName);
                //获取文件的字节数
                int length = in.available();
                //创建byte数组
                byte[] buffer = new byte[length];
                in.read(buffer);
                //将byte数组转换成指定格式的字符串
                str = EncodingUtils.getString(buffer, "utf-8");
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Returns null when context is null or reading fails.
        return str;
    }

    /**
     * Any failure, including null text from readAssetText, is caught and gives a null result, not
     * an exception.
     */
    public static JSONObject readAssetJson(Context context, String fileName) throws IOException {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(readAssetText(context, fileName));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObj;
    }
}
