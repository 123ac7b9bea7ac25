/*
 * Dialog button listener that closes the cellphone change screen when its button is pressed.
 */
package com.veldatia.secret;

import android.content.DialogInterface;

class FinishActivityDialogListener implements DialogInterface.OnClickListener {
  final ChangeCellPhoneActivity activity;

  FinishActivityDialogListener(ChangeCellPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
