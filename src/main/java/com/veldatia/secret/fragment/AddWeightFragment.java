/*
 * Shows a dialog with two wheels for picking a weight and saves the chosen value for one date; the
 * integer wheel spans 30 to 149 and the other wheel gives the decimal digit. newInstance marks the
 * dialog for today, and onActivityCreated turns that into a yyyy-MM-dd date before asking
 * WeightApi for the latest weight. newInstanceForDate instead loads that date's record from the
 * network or, when offline, from WeightRecordDao. fillRecord moves the wheels to a loaded record.
 * On confirm, getWeightText reads the wheels back; the value is then stored locally, an upload
 * starts when online, and the dialog closes once a date is set.
 */
package com.veldatia.secret.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.R;
import com.veldatia.secret.api.WeightApi;
import com.veldatia.secret.model.WeightRecord;
import com.veldatia.secret.model.dao.WeightRecordDao;
import com.veldatia.secret.util.DateUtils;
import com.veldatia.secret.util.NetworkUtil;
import com.veldatia.secret.util.ToastUtils;
import com.veldatia.secret.util.WeightRecordUploader;
import com.veldatia.secret.util.WheelViewUtils;

import java.util.Date;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class AddWeightFragment extends BaseDialogFragment {
    @Bind(R.id.wheel_weight_integer)
    WheelView wheel_weight_integer;
    @Bind(R.id.wheel_weight_decimal)
    WheelView wheel_weight_decimal;

    private String recordDate;
    private boolean isToday = false;
    private String weightValue;

    @OnClick({R.id.iv_confirm, R.id.iv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.iv_confirm:
                // The record goes to the local store first on both branches, so it is kept even
                // without a network; the upload starts only when one is available.
                WeightRecordDao dao = new WeightRecordDao(getActivity());
                dao.add(getWeightText(), recordDate, null);
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    WeightRecordUploader.uploadRecords(true);
                    saveRecord();
                } else {
                    saveRecord();
                }
                break;
        }
    }

    public static AddWeightFragment newInstance() {
        AddWeightFragment fragment = new AddWeightFragment();
        fragment.isToday = true;
        return fragment;
    }

    public static AddWeightFragment newInstanceForDate(String date) {
        AddWeightFragment fragment = new AddWeightFragment();
        fragment.recordDate = date;
        return fragment;
    }

    @Override
    public
    @android.support.annotation.NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_weight, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int startInteger = 30;
        int endInteger = 149;
        // The highlight takes an item index, as IntegerWheelListener passes it: the item of 50.
        WheelViewUtils.setHighlightNumericAdapter(wheel_weight_integer, getActivity(), startInteger, endInteger, 50 - startInteger);
        // Integer wheel starts at 30, so item 20 shows 50
        wheel_weight_integer.setCurrentItem(20);
        WheelViewUtils.setHighlightArrayAdapter(wheel_weight_decimal, getActivity(), WheelViewUtils.buildDecimalDigits(), 0);
        wheel_weight_decimal.setCurrentItem(0);

        // The listeners are added after the first setCurrentItem calls, so those initial moves do
        // not trigger a highlight rebuild.
        wheel_weight_integer.addChangingListener(new IntegerWheelListener());
        wheel_weight_decimal.addChangingListener(new DecimalWheelListener());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The date is read here rather than in the factory, so a today dialog uses the date at the
        // moment its activity is created.
        if(isToday){
            recordDate = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
            loadLatestWeight();
        } else {
            loadRecordByDate();
        }
    }

    /**
     * Each wheel move rebuilds the integer wheel's adapter with the new item index as the
     * highlight; the null checks skip this once the view is unbound or the fragment is detached.
     */
    class IntegerWheelListener implements OnWheelChangedListener {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if (wheel_weight_integer == null || getActivity() == null) {
                return;
            }
            WheelViewUtils.setHighlightNumericAdapter(wheel_weight_integer, getActivity(), 30, 149, newValue);
        }
    }

    class DecimalWheelListener implements OnWheelChangedListener {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if (wheel_weight_decimal == null || getActivity() == null) {
                return;
            }
            WheelViewUtils.setHighlightArrayAdapter(wheel_weight_decimal, getActivity(), WheelViewUtils.buildDecimalDigits(), newValue);
        }
    }

    private void loadLatestWeight() {
        WeightApi.getLatestWeight(getActivity(), new AddWeightLatestCallback(this, this.getActivity()));
    }

    private void loadRecordByDate() {
        // Without a date there is nothing to look up, and the wheels keep their defaults of 50 and
        // 0.
        if (TextUtils.isEmpty(recordDate)) {
            return;
        }
        if(NetworkUtil.isNetworkAvailable(getActivity())){
            WeightApi.getLatestWeightOn(getActivity(), recordDate, new AddWeightRecordCallback(this, this.getActivity()));
        } else {
            WeightRecordDao dao = new WeightRecordDao(getActivity());
            fillRecord(dao.select(recordDate));
        }
    }

    /**
     * Package-private, so other classes in this package can call it; it returns at once when the
     * wheels are unbound, as they are after onDestroyView.
     */
    void fillRecord(WeightRecord record) {
        if (wheel_weight_integer == null) {
            return;
        }

        // A missing record, or one without record_on, resets the wheels to 50.0: item 20 on the
        // integer wheel and item 0 on the decimal wheel.
        if (record == null || TextUtils.isEmpty(record.record_on)) {
            wheel_weight_integer.setCurrentItem(20);
            wheel_weight_decimal.setCurrentItem(0);
            return;
        }

        weightValue = record.weight;
        if (!TextUtils.isEmpty(weightValue)) {
            // The weight string is split at its dot. For "62.5", intValue is 62 and floatValue is
            // 5, and each goes to setCurrentItemOffset, the integer one with the wheel's start of
            // 30.
            int intValue = Integer.parseInt(weightValue.substring(0, weightValue.indexOf(".")));
            WheelViewUtils.setCurrentItemOffset(wheel_weight_integer, intValue, 30, 50);
            int floatValue = Integer.parseInt(weightValue.substring(weightValue.indexOf(".") + 1));
            WheelViewUtils.setCurrentItemOffset(wheel_weight_decimal, floatValue, 0, 0);
        }
    }

    private void saveRecord() {
        weightValue = getWeightText();
        // getWeightText always contains a dot, so only an empty recordDate keeps the dialog open
        // and skips the toast and the listener.
        if (!TextUtils.isEmpty(weightValue) && !TextUtils.isEmpty(recordDate)) {
            // dismissAllowingStateLoss avoids an exception when the activity state has already
            // been saved.
            dismissAllowingStateLoss();
            ToastUtils.showShortToast("保存成功");
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        }
    }

    public String getWeightText() {
        // The item index plus 30 gives the integer part, and the decimal item index is used as the
        // digit, so items 20 and 5 give "50.5".
        String integerPart = String.valueOf(wheel_weight_integer.getCurrentItem() + 30);
        String decimalPart = String.valueOf(wheel_weight_decimal.getCurrentItem());
        return String.format("%s.%s", integerPart, decimalPart);
    }

}
