package com.veldatia.secret;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veldatia.secret.api.StartUpApi;
import com.veldatia.secret.util.AppPrefs;

/**
 * Splash screen: shows the logo, then the start-up image (cached URL, or fetched from the "status"
 * host first), then opens the main screen, or the login screen when nobody is logged in.
 */
public class LauncherActivity extends BaseActivity {
    /**
     * Times are in milliseconds: the logo stays one second, then the image fades in over two.
     */
    static final long LOGO_DELAY     = 1000;
    static final long IMAGE_DURATION = 2000;

    ImageView mIvLauncher;
    View      rl_logo;
    /**
     * Set once the start-up response has handed over to the image, which then navigates itself.
     */
    boolean   launched = false;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        mIvLauncher = (ImageView) findViewById(R.id.iv_launcher);
        rl_logo = findViewById(R.id.rl_logo);
        // Pending callbacks are removed in onDestroy, so this step never runs after the screen has
        // gone.
        handler.postDelayed(new LauncherNextRunnable(this), LOGO_DELAY);
    }

    final void loadConfig() {
        StartUpApi.startUp(this, new LauncherStartUpCallback(this, this));
    }

    final void loadImage(String url) {
        Glide.with(this).load(url).into(new LauncherImageTarget(this));
    }

    final void startLogoAnimation() {
        // Fades from 0.3 alpha to opaque over IMAGE_DURATION; the end listener then moves on.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mIvLauncher, "alpha", 0.3f, 1f);
        animator.setDuration(IMAGE_DURATION);
        animator.addListener(new LauncherAnimationEndListener(this));
        animator.start();
    }

    /**
     * Runs once; later calls (a late callback after the screen has gone) do nothing.
     */
    final void navigateNext() {
        // A finishing activity has already navigated, so repeated calls stop here and open no
        // second screen.
        if (isFinishing()) {
            return;
        }
        Class<?> next = AppPrefs.isLoggedIn() ? MainActivity.class : LoginRegisterActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending logo delay when the user leaves during the splash.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
