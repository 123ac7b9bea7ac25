/*
 * Dialog button listener that keeps a reference to the cart screen. Its click handler performs no
 * action of its own.
 */
package com.veldatia.secret;

import android.content.DialogInterface;

class CartClearCancelListener implements DialogInterface.OnClickListener {
    final CartActivity activity;

    CartClearCancelListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
