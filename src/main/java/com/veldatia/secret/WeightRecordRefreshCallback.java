package com.veldatia.secret;

import com.veldatia.secret.fragment.BaseDialogFragment;

/**
 * Reloads the shown month once the add-weight dialog has saved.
 */
class WeightRecordRefreshCallback implements BaseDialogFragment.OnConfirmListener {
    final WeightRecordActivity activity;

    WeightRecordRefreshCallback(WeightRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The activity stays referenced for as long as the dialog keeps this listener set.
        activity.refreshRecords();
    }
}
