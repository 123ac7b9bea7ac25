/*
 * Sets TM25Fragment's VIP row from the response's 'service_channels' array. The first channel
 * becomes nutritionistService. hasService comes from AppPrefs.isVip, isVip from the channel's
 * checkin, and serviceExpired from its expire. These three flags choose the row's visibility and
 * the mTvDredge text. A TM25UnreadMessagesRunnable built with this callback is then posted.
 */
package com.veldatia.secret.fragment;

import android.content.Context;
import android.os.Handler;

import com.veldatia.secret.model.NutritionistService;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.DateUtils;
import com.veldatia.secret.util.JsonUtils;
import com.veldatia.secret.util.AppPrefs;

import java.util.List;

import org.json.JSONObject;

class TM25VipHttpCallback extends JsonResponseHandler {
    final TM25Fragment fragment;

    TM25VipHttpCallback(TM25Fragment tM25Fragment, Context context) {
        super(context);
        this.fragment = tM25Fragment;
    }

    @Override
    public void onJsonObject(JSONObject jSONObject) {
        super.onJsonObject(jSONObject);
        // The screen was left before the answer came: its views are gone.
        if (this.fragment.getView() == null) {
            return;
        }
        List fromJsonArrayString = JsonUtils.fromJsonArrayString(jSONObject.optString("service_channels"), NutritionistService.class);
        // With no channels, nothing is shown or changed and the unread messages are not asked for.
        if (fromJsonArrayString != null && fromJsonArrayString.size() > 0) {
            // Only the first channel is used; any others are ignored.
            this.fragment.nutritionistService = (NutritionistService) fromJsonArrayString.get(0);
            this.fragment.hasService = AppPrefs.isVip();
            this.fragment.isVip = this.fragment.nutritionistService.checkin;
            this.fragment.serviceExpired = this.fragment.nutritionistService.expire;
            // The first matching case wins: service, checked in and expired gives the renew text
            // with the row shown (0 is View.VISIBLE).
            if (this.fragment.hasService && this.fragment.isVip && this.fragment.serviceExpired) {
                this.fragment.mLlVip.setVisibility(0);
                this.fragment.mTvDredge.setText("去续期");
            } else if (this.fragment.hasService && this.fragment.isVip && !this.fragment.serviceExpired) {
                this.fragment.mLlVip.setVisibility(0);
                // Only year-month-day is kept from the expired_date timestamp, which is followed
                // by the expiry suffix.
                this.fragment.mTvDredge.setText(DateUtils.convertDateFormat(this.fragment.nutritionistService.expired_date, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd") + "到期");
            } else if (this.fragment.hasService && !this.fragment.isVip) {
                this.fragment.mTvDredge.setText("点击开通");
                this.fragment.mLlVip.setVisibility(0);
            } else {
                this.fragment.mTvDredge.setText("去开通VIP");
                this.fragment.mLlVip.setVisibility(8);
            }
            // The unread messages are asked for 500 ms after the row is set.
            new Handler().postDelayed(new TM25UnreadMessagesRunnable(this), 500);
        }
    }
}
