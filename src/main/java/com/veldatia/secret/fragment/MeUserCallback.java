/*
 * Parses the profile answer into MeFragment.user and shows it only when parsing gives a user.
 * dispatchResult is overridden with an empty body, so JsonResponseHandler's own version never runs
 * for this request.
 */
package com.veldatia.secret.fragment;

import android.content.Context;

import com.veldatia.secret.model.User;
import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class MeUserCallback extends JsonResponseHandler {
  final MeFragment fragment;

  MeUserCallback(MeFragment fragment, Context context) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public void onJsonObject(JSONObject json) {
    super.onJsonObject(json);
    fragment.user = User.parse(json);
    if (fragment.user != null) {
      fragment.showUser(fragment.user);
    }
  }

  @Override
  public void dispatchResult() {
  }
}
