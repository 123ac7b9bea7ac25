/*
 * Dialog button listener that only dismisses the dialog it was clicked in.
 */
package com.veldatia.secret;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
  final ChangeCellPhoneActivity activity;

  DismissDialogListener(ChangeCellPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
