package com.veldatia.secret.util;

import android.view.View;

import com.veldatia.secret.App;

final class ToolbarClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Clicks less than 500 ms apart add to the count; a slower click starts over at 1.
        if (System.currentTimeMillis() - BuildTypeUtils.lastClickTime < 500) {
            BuildTypeUtils.clickCount++;
        } else {
            BuildTypeUtils.clickCount = 1;
        }
        BuildTypeUtils.lastClickTime = System.currentTimeMillis();
        // Five fast clicks in a row show the channel, then the count resets to 0.
        if (BuildTypeUtils.clickCount >= 5) {
            BuildTypeUtils.clickCount = 0;
            String channelName = ChannelUtils.getChannel(App.getInstance());
            ToastUtils.showShortToast("当前渠道" + channelName);
        }
    }
}
