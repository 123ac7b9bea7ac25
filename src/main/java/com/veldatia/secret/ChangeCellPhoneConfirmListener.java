/*
 * Dialog confirm action that switches the cellphone screen into change mode and asks for a
 * verification code.
 */
package com.veldatia.secret;

import android.content.DialogInterface;

class ChangeCellPhoneConfirmListener implements DialogInterface.OnClickListener {
  final ChangeCellPhoneActivity activity;

  ChangeCellPhoneConfirmListener(ChangeCellPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // changeType is set before requestVerifyCode so that the request reads the new value.
    activity.changeType = 1;
    activity.requestVerifyCode();
  }
}
