/*
 * Contract for on-screen playback controls: show them, optionally with a timeout, hide them,
 * enable them, and bind them to a MediaPlayerControl.
 */
package com.veldatia.secret.player;

import android.widget.MediaController;

public interface VideoController {

    void show();

    void show(int timeout);

    boolean isShowing();

    void hide();

    void setEnabled(boolean enabled);

    void setMediaPlayer(MediaController.MediaPlayerControl player);
}
