/*
 * After the base handling, this handler only has TM25Fragment load its home data; it never reads
 * the response body.
 */
package com.veldatia.secret.fragment;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class TM25ContentHttpCallback extends JsonResponseHandler {
    final TM25Fragment fragment;

    TM25ContentHttpCallback(TM25Fragment tM25Fragment, Context context) {
        super(context);
        this.fragment = tM25Fragment;
    }

    @Override
    public void onJsonObject(JSONObject jSONObject) {
        super.onJsonObject(jSONObject);
        this.fragment.loadHomeData();
    }
}
