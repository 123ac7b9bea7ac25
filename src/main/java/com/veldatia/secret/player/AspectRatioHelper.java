/*
 * Computes the on-screen size of a video inside the measure specs that a parent gives a view. A
 * caller stores the video's pixel size, sample aspect ratio, rotation and scaling mode through the
 * setters. It then passes its own measure specs to onMeasure and reads the result back through
 * getMeasuredWidth and getMeasuredHeight; nothing is applied to the view itself. The mode
 * constants also map to localized labels through getAspectRatioName.
 */
package com.veldatia.secret.player;

import android.content.Context;
import android.view.View;

import com.veldatia.secret.R;

import java.lang.ref.WeakReference;

public final class AspectRatioHelper {

    public static final int ASPECT_RATIO_FIT_PARENT = 0;
    public static final int ASPECT_RATIO_FILL_PARENT = 1;
    public static final int ASPECT_RATIO_WRAP_CONTENT = 2;
    public static final int ASPECT_RATIO_MATCH_PARENT = 3;
    public static final int ASPECT_RATIO_16_9_FIT_PARENT = 4;
    public static final int ASPECT_RATIO_4_3_FIT_PARENT = 5;

    /**
     * Weak so the helper never keeps the view alive; getView returns null once the view has been
     * collected.
     */
    private WeakReference<View> viewRef;

    /**
     * setAspectMode accepts any int; in the both-AT_MOST case, values outside the constants
     * measure like ASPECT_RATIO_WRAP_CONTENT.
     */
    private int aspectMode = ASPECT_RATIO_FIT_PARENT;
    private int videoWidth;
    private int videoHeight;
    /**
     * Sample aspect ratio; it scales the ratio only when both parts are positive, so 0/0 counts as
     * square pixels.
     */
    private int sarNum;
    private int sarDen;
    private int rotation;
    /**
     * Last result of onMeasure; 0 until onMeasure has run.
     */
    private int measuredWidth;
    private int measuredHeight;

    public AspectRatioHelper(View view) {
        this.viewRef = new WeakReference<View>(view);
    }

    @SuppressWarnings("unused")
    public View getView() {
        return this.viewRef == null ? null : this.viewRef.get();
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public void setVideoSampleAspectRatio(int sarNum, int sarDen) {
        this.sarNum = sarNum;
        this.sarDen = sarDen;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * 根据视频尺寸、采样比、旋转角度和缩放模式计算显示尺寸
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For quarter turns the specs are swapped, so all later math runs in the video's unrotated
        // frame, and the stored result is in that frame too.
        if (this.rotation == 90 || this.rotation == 270) {
            int temp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = temp;
        }

        // getDefaultSize yields the native size under UNSPECIFIED and the spec size otherwise;
        // these stand as the result while either video side is still 0.
        int width = View.getDefaultSize(this.videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(this.videoHeight, heightMeasureSpec);
        if (this.aspectMode == ASPECT_RATIO_MATCH_PARENT) {
            width = widthMeasureSpec;
            height = heightMeasureSpec;
        } else if (this.videoWidth > 0 && this.videoHeight > 0) {

            int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
            width = widthSpecSize;
            height = heightSpecSize;

            if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {
                // Box ratio width/height; for example, 1080x1920 gives 0.5625.
                float specRatio = (float) widthSpecSize / (float) heightSpecSize;
                float videoRatio;
                switch (this.aspectMode) {
                    case ASPECT_RATIO_16_9_FIT_PARENT:
                        videoRatio = 16.0f / 9.0f;
                        // On quarter turns the fixed ratio is inverted, so 16:9 becomes 9:16.
                        if (this.rotation == 90 || this.rotation == 270) {
                            videoRatio = 1.0f / videoRatio;
                        }
                        break;

                    case ASPECT_RATIO_4_3_FIT_PARENT:
                        videoRatio = 4.0f / 3.0f;
                        if (this.rotation == 90 || this.rotation == 270) {
                            videoRatio = 1.0f / videoRatio;
                        }
                        break;

                    default:
                        // Pixel ratio corrected by the sample ratio: 720x576 with SAR 16:15 gives
                        // 1.25 * 16/15 = 1.333.
                        videoRatio = (float) this.videoWidth / (float) this.videoHeight;
                        if (this.sarNum > 0 && this.sarDen > 0) {
                            videoRatio = videoRatio * (float) this.sarNum / (float) this.sarDen;
                        }
                        break;
                }
                // True when the video is relatively wider than the box, so width is the limiting
                // side; a 1.778 video in a 0.5625 box is wider.
                boolean shouldBeWider = videoRatio > specRatio;


                switch (this.aspectMode) {
                    case ASPECT_RATIO_FIT_PARENT:
                    case ASPECT_RATIO_16_9_FIT_PARENT:
                    case ASPECT_RATIO_4_3_FIT_PARENT:
                        // The limiting side takes the full spec and the other follows the ratio:
                        // in a 1080x1920 box, width 1080 gives height 1080 / 1.778 = 607.
                        if (shouldBeWider) {
                            // too wide, fit video within a screen
                            width = widthSpecSize;
                            height = (int) ((float) width / videoRatio);
                        } else {
                            // too tall, fit video within a screen
                            height = heightSpecSize;
                            width = (int) ((float) height * videoRatio);
                        }
                        break;

                    case ASPECT_RATIO_WRAP_CONTENT:
                    // Same fit, but the limiting side never grows past the video's own pixel size.
                    default:
                        if (shouldBeWider) {
                            width = Math.min(this.videoWidth, widthSpecSize);
                            height = (int) ((float) width / videoRatio);
                        } else {
                            height = Math.min(this.videoHeight, heightSpecSize);
                            width = (int) ((float) height * videoRatio);
                        }
                        break;
                    case ASPECT_RATIO_FILL_PARENT:
                        // The non-limiting side is enlarged past the spec so the box is covered: a
                        // 16:9 video in 1080x1920 becomes 1920 * 1.778 = 3413 wide by 1920 high.
                        if (shouldBeWider) {
                            width = (int) ((float) height * videoRatio);
                        } else {
                            height = (int) ((float) width / videoRatio);
                        }
                        break;
                }
            } else {
                int calWidth;
                int calHeight;
                // From here on, integer cross-multiplication compares ratios without floats; only
                // the native pixel size drives this branch, so neither the sample ratio nor the
                // aspect mode is consulted.
                if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {
                    // Both sides fixed: the side that is too long is shrunk, so a 1920x1080 video
                    // in a 1080x1080 box gets height 1080 * 1080 / 1920 = 607; equal ratios leave
                    // both sides untouched.
                    boolean shouldBeWider = this.videoWidth * height < width * this.videoHeight;
                    if (shouldBeWider) {
                        width = height * this.videoWidth / this.videoHeight;
                    } else if (this.videoWidth * height > width * this.videoHeight) {
                        height = width * this.videoHeight / this.videoWidth;
                    }
                } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
                    // Width fixed: height follows the ratio, but when the derived height exceeds
                    // an AT_MOST cap, the cap is kept and the ratio is not preserved.
                    calHeight = width * this.videoHeight / this.videoWidth;
                    if (heightSpecMode != View.MeasureSpec.AT_MOST || calHeight <= height) {
                        height = calHeight;
                    }
                } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {
                    calWidth = height * this.videoWidth / this.videoHeight;
                    if (widthSpecMode != View.MeasureSpec.AT_MOST || calWidth <= width) {
                        width = calWidth;
                    }
                } else {
                    // Neither side fixed: start at native size, clamp to an AT_MOST height, then
                    // to an AT_MOST width, which can shrink the height again; 1920x1080 under a
                    // width cap of 1080 gives 1080x607.
                    calWidth = this.videoWidth;
                    calHeight = this.videoHeight;
                    if (heightSpecMode == View.MeasureSpec.AT_MOST && calHeight > height) {
                        calHeight = height;
                        calWidth = height * this.videoWidth / this.videoHeight;
                    }

                    if (widthSpecMode == View.MeasureSpec.AT_MOST && calWidth > width) {
                        calHeight = width * this.videoHeight / this.videoWidth;
                        calWidth = width;
                    }

                    width = calWidth;
                    height = calHeight;
                }
            }
        }

        this.measuredWidth = width;
        this.measuredHeight = height;
    }

    public int getMeasuredWidth() {
        return this.measuredWidth;
    }

    public int getMeasuredHeight() {
        return this.measuredHeight;
    }

    public void setAspectMode(int mode) {
        this.aspectMode = mode;
    }

    /**
     * 获取缩放模式对应的名称
     */
    @android.support.annotation.NonNull
    public static String getAspectRatioName(Context context, int aspectMode) {
        // Unknown modes fall back to the N_A string rather than failing.
        switch (aspectMode) {
            case ASPECT_RATIO_FIT_PARENT:
                return context.getString(R.string.VideoView_ar_aspect_fit_parent);
            case ASPECT_RATIO_16_9_FIT_PARENT:
                return context.getString(R.string.VideoView_ar_16_9_fit_parent);
            case ASPECT_RATIO_4_3_FIT_PARENT:
                return context.getString(R.string.VideoView_ar_4_3_fit_parent);
            case ASPECT_RATIO_FILL_PARENT:
                return context.getString(R.string.VideoView_ar_aspect_fill_parent);
            case ASPECT_RATIO_WRAP_CONTENT:
                return context.getString(R.string.VideoView_ar_aspect_wrap_content);
            case ASPECT_RATIO_MATCH_PARENT:
                return context.getString(R.string.VideoView_ar_match_parent);
            default:
                return context.getString(R.string.N_A);
        }
    }
}
