/*
 * Touch listener on the comment list. A touch-down hides the panel and keyboard, and the listener
 * returns hasTopComments to decide whether the touch is consumed.
 */
package com.veldatia.secret;

import android.view.MotionEvent;
import android.view.View;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;

class CommentTouchListener implements View.OnTouchListener {
    final CommentActivity activity;

    CommentTouchListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(activity.panelRoot);
        }
        // Returning true while a load-more is pending consumes the touch, so the list does not
        // react until CommentLoadCallback clears the flag.
        return activity.hasTopComments;
    }
}
