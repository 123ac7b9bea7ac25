package com.veldatia.secret;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Base of every screen: keeps the activity in the fields the screens and their callbacks use, and
 * owns the loading indicator.
 */
public class BaseActivity extends AppCompatActivity {
    public Activity activity;
    public Activity context;
    public Activity mContext;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so subclasses whose onCreate calls super first find all three
        // fields ready. All three point at this same activity.
        activity = this;
        context = this;
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    public void showLoading() {
        // The dialog is built once, on first use, and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Nothing is shown while the activity is finishing, and a dialog already on screen is not
        // shown a second time.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Alias of hideLoading.
     */
    public void dismissLoading() {
        hideLoading();
    }

    /**
     * Alias of showLoading.
     */
    public void showProgress() {
        showLoading();
    }

    /**
     * Writes the title into the layout's tv_title.
     */
    public void setToolbarTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    /**
     * Shows or hides the layout's empty_view; a non-null hint becomes its text.
     */
    public void showEmptyView(boolean show, Object hint) {
        View emptyView = findViewById(R.id.empty_view);
        if (hint != null) {
            ((TextView) emptyView).setText(hint.toString());
        }
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showHintEmptyView(boolean show, String hint) {
        showEmptyView(show, hint);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, so the dialog's window does not outlive the activity.
        hideLoading();
        super.onDestroy();
    }
}
