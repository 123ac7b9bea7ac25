/*
 * Handles the service-channel answer for MeFragment. When the list holds at least one channel, the
 * first one is stored on the fragment along with three flags, and the VIP icon, service avatar and
 * both status texts are redrawn. A null or empty list leaves the fragment and its views as they
 * were. The flags pick one of four looks, tested in order.
 */
package com.veldatia.secret.fragment;

import android.content.Context;
import android.view.View;

import com.veldatia.secret.R;
import com.veldatia.secret.model.NutritionistService;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.DateUtils;
import com.veldatia.secret.util.ImageLoader;
import com.veldatia.secret.util.JsonUtils;

import java.util.List;

import org.json.JSONObject;

class MeServiceCallback extends JsonResponseHandler {
  final MeFragment fragment;

  MeServiceCallback(MeFragment fragment, Context context) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public void onJsonObject(JSONObject json) {
    super.onJsonObject(json);
    List<NutritionistService> list = JsonUtils.fromJsonArrayString(json.optString("service_channels")
        , NutritionistService.class);
    if (list != null && list.size() > 0) {
      fragment.nutritionistService = list.get(0);
      // The VIP flag comes from stored preferences, not from this answer; checkin and expire come
      // from the channel itself.
      fragment.hasNutritionist = AppPrefs.isVip();
      fragment.hasServiceEnabled = fragment.nutritionistService.checkin;
      fragment.isServiceClosed = fragment.nutritionistService.expire;
      fragment.mIvVip.setVisibility(fragment.hasNutritionist ? View.VISIBLE : View.GONE);
      ImageLoader.displayAvatar(fragment.nutritionistService.avatar_url, fragment.iv_service_avatar);
      // VIP, service on and expired: the button offers renewal and the message names the service
      // in the light color.
      if (fragment.hasNutritionist && fragment.hasServiceEnabled && fragment.isServiceClosed) {
        fragment.mTvDredge.setText("去续期");
        fragment.mTvMsg.setBackgroundResource(R.drawable.shape_msg_2);
        fragment.mTvMsg.setText(String.format(fragment.getActivity().getResources().getString(R.string.service_expire_msg),
            fragment.nutritionistService.name));
        fragment.mTvMsg.setTextColor(fragment.getResources().getColor(R.color.color_light));
      } else if (fragment.hasNutritionist && fragment.hasServiceEnabled && !fragment.isServiceClosed) {
        // Active VIP service: the expiry timestamp is cut from the yyyy-MM-dd'T'HH:mm:ss form down
        // to yyyy-MM-dd before the suffix is added, and the message uses the main color.
        fragment.mTvDredge.setText(DateUtils.convertDateFormat(fragment.nutritionistService.expired_date, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd") + "到期");
        fragment.mTvMsg.setBackgroundResource(R.drawable.shape_msg_1);
        fragment.mTvMsg.setText(String.format(fragment.getActivity().getResources().getString(R.string.service_vip_msg),
            fragment.nutritionistService.name));
        fragment.mTvMsg.setTextColor(fragment.getResources().getColor(R.color.color_main));
      } else if (fragment.hasNutritionist && !fragment.hasServiceEnabled) {
        fragment.mTvDredge.setText("开通营养师服务");
        fragment.mTvMsg.setBackgroundResource(R.drawable.shape_msg_2);
        fragment.mTvMsg.setText(String.format(fragment.getActivity().getResources().getString(R.string.service_open_msg), fragment.nutritionistService.valid_days));
        fragment.mTvMsg.setTextColor(fragment.getResources().getColor(R.color.color_light));
      } else {
        fragment.mTvDredge.setText("去开通VIP");
        fragment.mTvMsg.setBackgroundResource(R.drawable.shape_msg_2);
        fragment.mTvMsg.setText(fragment.getActivity().getResources().getString(R.string.service_none_msg));
        fragment.mTvMsg.setTextColor(fragment.getResources().getColor(R.color.color_light));
      }
    }
  }
}
