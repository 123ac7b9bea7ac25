/*
 * Shows a guide image over the whole window in a focusable popup and records that the guide was
 * seen when it is tapped. init stores the context and drawable resource and builds the popup, so
 * it must run before show; with a null context no popup is built and show does nothing. Tapping
 * the image saves the preference matching the guide drawable, then dismisses through a task posted
 * to the activity's UI thread. That step requires the context to be an Activity. The popup's own
 * dismiss listener forwards to the optional OnGuideDismissListener.
 */
package com.veldatia.secret.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.veldatia.secret.R;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.ImageLoader;

public class GuidePopup implements View.OnClickListener {
    private Context context;
    PopupWindow popupWindow;
    private ImageView bgImage;
    private int guideRes;
    private View contentView;
    OnGuideDismissListener dismissListener;

    public void init(Context context, int guideRes) {
        this.context = context;
        this.guideRes = guideRes;
        setupPopup();
    }

    private void setupPopup() {
        if (this.context != null) {
            this.contentView = LayoutInflater.from(this.context).inflate(R.layout.view_guide, null);
            this.bgImage = (ImageView) this.contentView.findViewById(R.id.iv_bg);
            this.bgImage.setOnClickListener(this);
            // The guide covers the whole window.
            this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
            this.popupWindow.setFocusable(true);
            this.popupWindow.setOnDismissListener(new GuidePopupDismissListener(this));
            // A zero resource id leaves the image without content.
            if (this.guideRes != 0) {
                ImageLoader.displayRes(this.guideRes, this.bgImage);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bg:
                // Only the two known guide drawables set a preference; any other resource just
                // dismisses.
                if (this.guideRes == R.drawable.guide_home) {
                    AppPrefs.setGuideHome(true);
                } else if (this.guideRes == R.drawable.guide_fitness) {
                    AppPrefs.setGuideFitness(true);
                }
                dismiss();
                return;
            default:
                return;
        }
    }

    public void show() {
        // The isShowing check keeps a second show from running while the popup is already up.
        if (this.context != null && !isShowing()) {
            try {
                // Any exception here is swallowed, so a failed show leaves the popup hidden
                // without notice.
                this.popupWindow.showAtLocation(new View(this.context), Gravity.CENTER, 0, 0);
            } catch (Exception e) {
            }
        }
    }

    public boolean isShowing() {
        return this.popupWindow != null && this.popupWindow.isShowing();
    }

    /**
     * Callable from any thread: the PopupWindow is closed on the activity's UI thread, and only if
     * it is still showing when the task runs.
     */
    public void dismiss() {
        ((Activity) this.context).runOnUiThread(new GuidePopupDismissTask(this));
    }

    public void setOnDismissListener(OnGuideDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface OnGuideDismissListener {
        void onGuideDismissed();
    }
}
