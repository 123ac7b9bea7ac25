package com.veldatia.secret;

import cn.dreamtobe.kpswitch.b.a;

/**
 * Moves focus by keyboard state: shown clears focus from the input, hidden requests it.
 */
class CommentKeyboardListener implements a.a_2 {
    final CommentActivity activity;

    CommentKeyboardListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(boolean shown) {
        if (shown) {
            activity.mEtComment.clearFocus();
        } else {
            activity.mEtComment.requestFocus();
        }
    }
}
