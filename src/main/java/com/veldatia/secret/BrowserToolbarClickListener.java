/*
 * Plain, non-debounced click listener that turns a toolbar click into a call to the browser
 * activity's onNavigationClick.
 */
package com.veldatia.secret;

import android.view.View;

class BrowserToolbarClickListener implements View.OnClickListener {
  final BrowserToolbarActivity activity;

  BrowserToolbarClickListener(BrowserToolbarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onNavigationClick();
  }
}
