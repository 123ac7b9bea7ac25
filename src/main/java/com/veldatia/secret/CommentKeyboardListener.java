/*
 * Keeps the comment input's focus in step with the keyboard/panel switch.
 */
package com.veldatia.secret;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;

class CommentKeyboardListener implements KPSwitchConflictUtil.SwitchClickListener {
    final CommentActivity activity;

    CommentKeyboardListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickSwitch(boolean shown) {
        // A true flag clears focus from the comment box. A false flag gives focus back so that
        // typing can continue.
        if (shown) {
            activity.mEtComment.clearFocus();
        } else {
            activity.mEtComment.requestFocus();
        }
    }
}
