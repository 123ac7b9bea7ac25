/*
 * Runnable posted by GuidePopup.dismiss; it closes the popup only if it is still showing.
 */
package com.veldatia.secret.widget;

class GuidePopupDismissTask implements Runnable {
    final GuidePopup guide;

    GuidePopupDismissTask(GuidePopup guidePopup) {
        this.guide = guidePopup;
    }

    @Override
    public void run() {
        if (this.guide.isShowing()) {
            this.guide.popupWindow.dismiss();
        }
    }
}
