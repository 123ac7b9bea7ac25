/*
 * Single-method callback that is handed a SurfaceTexture to use.
 */
package com.veldatia.secret.player;

import android.graphics.SurfaceTexture;

public interface SurfaceTextureListener {

    void setSurfaceTexture(SurfaceTexture surfaceTexture);
}
