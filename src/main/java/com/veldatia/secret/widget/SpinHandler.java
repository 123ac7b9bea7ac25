/*
 * Drives the ProgressWheel spin. Each message redraws the wheel; while spinning is set, it also
 * advances progress by spinSpeed, wraps past 360 to 0 and reposts itself after spinDelay.
 */
package com.veldatia.secret.widget;

import android.os.Handler;
import android.os.Message;

class SpinHandler extends Handler {
    final ProgressWheel wheel;

    SpinHandler(ProgressWheel wheel) {
        this.wheel = wheel;
    }

    @Override
    public void handleMessage(Message msg) {
        this.wheel.invalidate();
        if (this.wheel.spinning) {
            this.wheel.progress += this.wheel.spinSpeed;
            // For example, with spinSpeed 10, progress 355 becomes 365 and is reset to 0 rather
            // than 5.
            if (this.wheel.progress > 360) {
                this.wheel.progress = 0;
            }
            this.wheel.spinHandler.sendEmptyMessageDelayed(0, this.wheel.spinDelay);
        }
    }
}
