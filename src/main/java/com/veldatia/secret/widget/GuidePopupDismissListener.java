/*
 * Forwards the guide popup's PopupWindow dismissal to the listener set on GuidePopup, doing
 * nothing when none is set.
 */
package com.veldatia.secret.widget;

import android.widget.PopupWindow;

class GuidePopupDismissListener implements PopupWindow.OnDismissListener {
    final GuidePopup guide;

    GuidePopupDismissListener(GuidePopup guidePopup) {
        this.guide = guidePopup;
    }

    @Override
    public void onDismiss() {
        if (this.guide.dismissListener != null) {
            this.guide.dismissListener.onGuideDismissed();
        }
    }
}
