/*
 * Each click toggles play and pause on the controller, then re-shows it with timeout 5000 so it
 * stays visible after the tap.
 */
package com.veldatia.secret.player;

import android.view.View;

class ControllerClickListener implements View.OnClickListener {

    final MediaControllerView controller;

    ControllerClickListener(MediaControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        this.controller.togglePlayPause();
        this.controller.show(5000);
    }
}
