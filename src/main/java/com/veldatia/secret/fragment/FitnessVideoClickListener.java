package com.veldatia.secret.fragment;

import android.text.TextUtils;
import android.view.View;

import com.veldatia.secret.Tm25FitnessActivity;
import com.veldatia.secret.model.Video;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.UrlRouter;
import com.umeng.analytics.MobclickAgent;

/**
 * Click on one featured video; only "fitness" schemas open the fitness screen.
 */
class FitnessVideoClickListener implements View.OnClickListener {
    final FitnessFragment fragment;
    final Video video;

    FitnessVideoClickListener(FitnessFragment fitnessFragment, Video video) {
        this.fragment = fitnessFragment;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        if (!ClickUtils.isFastClick() && !TextUtils.isEmpty(this.video.schema)) {
            String[] splitSecretUrl = UrlRouter.splitSecretUrl(this.video.schema);
            // Only a fitness schema with an id in segment 1 opens the fitness screen.
            if (splitSecretUrl != null && splitSecretUrl.length > 1 && TextUtils.equals("fitness", splitSecretUrl[0]) && !TextUtils.isEmpty(splitSecretUrl[1])) {
                MobclickAgent.onEvent(this.fragment.getActivity(), "secret_video_main");
                // Stays -1 if parsing fails, and that value is still passed to start.
                int i = -1;
                try {
                    i = Integer.parseInt(splitSecretUrl[1]);
                } catch (Exception e) {
                }
                Tm25FitnessActivity.start(this.fragment.getActivity(), i, false);
            }
        }
    }
}
