package com.veldatia.secret.fragment;

/**
 * Delayed task that opens the consultation after the VIP check.
 */
class TM25VipCheckRunnable implements Runnable {
    final TM25VipHttpCallback outer;

    TM25VipCheckRunnable(TM25VipHttpCallback tM25VipHttpCallback) {
        this.outer = tM25VipHttpCallback;
    }

    @Override
    public void run() {
        this.outer.fragment.openConsultation();
    }
}
