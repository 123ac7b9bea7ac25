package com.veldatia.secret.fragment;

import android.support.v4.app.DialogFragment;

/**
 * Base of the dialogs; onConfirmListener hears when the dialog has done its job.
 */
public class BaseDialogFragment extends DialogFragment {
    protected OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void setRefreshCallback(OnConfirmListener listener) {
        // Only one listener is held; a later call replaces it, and null clears it.
        this.onConfirmListener = listener;
    }
}
