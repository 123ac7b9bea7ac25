/*
 * Dialog button listener for TM25Fragment; whichever button index it gets, it calls
 * loadServiceChannel again.
 */
package com.veldatia.secret.fragment;

import android.content.DialogInterface;

class TM25DialogRetryListener implements DialogInterface.OnClickListener {
    final TM25Fragment fragment;

    TM25DialogRetryListener(TM25Fragment tM25Fragment) {
        this.fragment = tM25Fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.loadServiceChannel();
    }
}
