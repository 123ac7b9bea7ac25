/*
 * Runs the controller's timed messages: what 1 hides it, and what 2 refreshes the play button and
 * progress and then reschedules itself.
 */
package com.veldatia.secret.player;

import android.os.Handler;
import android.os.Message;

class ControllerHandler extends Handler {

    final MediaControllerView controller;

    ControllerHandler(MediaControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        int pos;
        switch (msg.what) {
            case 1:
                // 隐藏控制栏
                this.controller.hide();
                break;
            case 2:
                // 刷新进度，播放中则在下一整秒再次刷新
                this.controller.updatePausePlay();
                pos = this.controller.updateProgress();
                if (!this.controller.dragging && this.controller.showing && this.controller.player.isPlaying()) {
                    msg = this.obtainMessage(2);
                    // The delay aligns the next refresh to a whole second: if updateProgress
                    // returns 12345, the delay is 1000 - 345 = 655 ms. The chain stops while
                    // dragging, hidden or not playing.
                    this.sendMessageDelayed(msg, 1000 - pos % 1000);
                }
                break;
        }
    }
}
