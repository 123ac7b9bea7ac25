package com.veldatia.secret.util;

import android.view.View;

/**
 * Passes a tap on the text to the listener, except when the same tap landed on a link.
 */
final class LinkClickListener implements View.OnClickListener {
    final LinkUtils.LinkTouchMethod movementMethod;
    final LinkUtils.OnLinkClickListener    listener;

    LinkClickListener(LinkUtils.LinkTouchMethod movementMethod, LinkUtils.OnLinkClickListener listener) {
        this.movementMethod = movementMethod;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // only a click that did not hit a link counts as a click on the text
        if (!movementMethod.isHandled()) {
            listener.onClick();
        }
    }
}
