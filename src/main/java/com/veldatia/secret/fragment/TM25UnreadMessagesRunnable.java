package com.veldatia.secret.fragment;

/**
 * Delayed task that asks for the service chat's unread messages, for the badge on the service
 * avatar.
 */
class TM25UnreadMessagesRunnable implements Runnable {
    final TM25VipHttpCallback outer;

    TM25UnreadMessagesRunnable(TM25VipHttpCallback tM25VipHttpCallback) {
        this.outer = tM25VipHttpCallback;
    }

    @Override
    public void run() {
        this.outer.fragment.loadUnreadMessages();
    }
}
