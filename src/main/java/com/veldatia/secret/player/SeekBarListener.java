/*
 * Links the controller's seek bar to playback: user moves seek the player live, and touch start
 * and end suspend and resume the controller's timed refresh.
 */
package com.veldatia.secret.player;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final MediaControllerView controller;

    SeekBarListener(MediaControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
        if (fromuser) {
            int duration = this.controller.player.getDuration();
            // Progress is read as thousandths of the duration, so 90000 at 250 gives 22500; the
            // long cast keeps duration * progress from overflowing int.
            int newposition = (int) ((long) duration * progress / 1000L);
            this.controller.player.seekTo(newposition);
            this.controller.currentTimeView.setText(this.controller.formatTime(newposition));
            this.controller.endTimeView.setText(this.controller.formatTime(duration));
        }
    }

    public void onStartTrackingTouch(SeekBar bar) {
        // A far longer show timeout, plus removal of what 2 (ControllerHandler's refresh message),
        // keeps the bar visible and still mid-drag.
        this.controller.show(3600000);
        this.controller.dragging = true;
        this.controller.handler.removeMessages(2);
    }

    public void onStopTrackingTouch(SeekBar bar) {
        this.controller.dragging = false;
        this.controller.updateProgress();
        this.controller.updatePausePlay();
        this.controller.show(5000);
        this.controller.handler.sendEmptyMessage(2);
    }
}
