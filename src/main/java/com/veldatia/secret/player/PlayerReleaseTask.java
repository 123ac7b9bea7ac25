/*
 * Run on a worker thread, it resets and then releases the one MediaPlayer it was given.
 */
package com.veldatia.secret.player;

import android.media.MediaPlayer;

/**
 * 在子线程中释放播放器
 */
class PlayerReleaseTask implements Runnable {

    final PlayerManager manager;
    final MediaPlayer player;

    PlayerReleaseTask(PlayerManager manager, MediaPlayer player) {
        this.manager = manager;
        this.player = player;
    }

    @Override
    public void run() {
        this.player.reset();
        this.player.release();
    }
}
