/*
 * A ViewPager page where the user enters a real name, ID card number, cellphone and bank account,
 * prefilled from the user's saved application when there is one. The commit button runs submit. It
 * trims every field, requires all four to be non-empty, then checks them one by one and stops at
 * the first failure with that field's own toast. Only then does it show a loading dialog and send
 * the application through OrderApi, with SubmitCallback receiving the reply.
 */
package com.veldatia.secret.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.R;
import com.veldatia.secret.model.SecretUser;
import com.veldatia.secret.network.api.OrderApi;
import com.veldatia.secret.util.IdCardValidator;
import com.veldatia.secret.util.LoadingDialog;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.ToastUtils;
import com.veldatia.secret.util.Validator;

public class ApplyInfoFragment extends BaseFragment {


    @Bind(R.id.et_cellphone)
    EditText    mEtCellphone;
    @Bind(R.id.et_bank)
    EditText    mEtBank;
    @Bind(R.id.et_real_name)
    EditText    mEtRealName;
    @Bind(R.id.et_idcard)
    EditText    mEtIdcard;




    /**
     * Only read here: onViewCreated prefills from its application, and submit takes
     * secret_saleman_id from it.
     */
    private SecretUser user;
    /**
     * Both fields are set by newInstance; the user is null when the overload without a user was
     * used or the system recreated the fragment, and then the pager is taken from the container.
     */
    ViewPager pager;

    public ApplyInfoFragment() {
    }

    /**
     * Taps for which ClickUtils.isFastClick returns true are dropped before the switch.
     */
    @OnClick({R.id.btn_commit})
    public void onClick(View v) {
        if (!ClickUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.btn_commit:
                    submit();
                    break;
            }
        }
    }

    public static ApplyInfoFragment newInstance(ViewPager pager, SecretUser user) {
        ApplyInfoFragment fragment = new ApplyInfoFragment();
        fragment.pager = pager;
        fragment.user = user;
        return fragment;
    }

    public static ApplyInfoFragment newInstance(ViewPager pager) {
        ApplyInfoFragment fragment = new ApplyInfoFragment();
        fragment.pager = pager;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_info, container, false);
        ButterKnife.bind(this, view);
        // A fragment the system recreated was not handed the pager; it is the pager it lives in.
        if (pager == null && container instanceof ViewPager) {
            pager = (ViewPager) container;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no user or no saved application, all four inputs keep what the layout gives them.
        if (user == null || user.application == null) {
            return;
        }
        String realName = user.application.real_name;
        String idCard = user.application.id_no;
        String cellphone = user.application.cellphone;
        String bank = user.application.zhifubao_account;
        // Each input is filled only from a non-empty saved value, so one missing value does not
        // block the other three.
        if (!TextUtils.isEmpty(realName)) {
            mEtRealName.setText(realName);
        }
        if (!TextUtils.isEmpty(idCard)) {
            mEtIdcard.setText(idCard);
        }
        if (!TextUtils.isEmpty(cellphone)) {
            mEtCellphone.setText(cellphone);
        }
        if (!TextUtils.isEmpty(bank)) {
            mEtBank.setText(bank);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }



    private void submit() {
        // Values are trimmed, so an input holding only spaces counts as empty and surrounding
        // spaces are never sent.
        String realName = mEtRealName.getText().toString().trim();
        String idCard = mEtIdcard.getText().toString().trim();
        String cellphone = mEtCellphone.getText().toString().trim();
        String bank = mEtBank.getText().toString().trim();
        // A single toast covers any missing field and does not say which one is missing.
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty
                (cellphone) || TextUtils.isEmpty
                (bank)) {
            ToastUtils.showShortToastById(R.string.ensure_the_nessary);
            return;
        }
        // The checks run in a fixed order: name, ID card, cellphone, then bank. With a valid name
        // but a bad ID card and a bad cellphone, only wrong_idcard is shown.
        if (!Validator.isValidName(realName)) {
            ToastUtils.showShortToastById(R.string.invalidate_username_input);
            return;
        }
        if (!IdCardValidator.isValid(idCard)) {
            ToastUtils.showShortToastById(R.string.wrong_idcard);
            return;
        }
        if (!Validator.isMobile(cellphone)) {
            ToastUtils.showShortToastById(R.string.wrong_phonenum);
            return;
        }
        // The bank field passes as either a mobile number or an email; only a value that is
        // neither is rejected.
        if (!Validator.isMobile(bank) && !Validator.isEmail(bank)) {
            ToastUtils.showShortToastById(R.string.wrong_zhifubao);
            return;
        }
        // The loading dialog shows only once every field has passed; SubmitCallback hides it. A
        // fragment made without a user sends no saleman id.
        LoadingDialog.show(getActivity());
        OrderApi.submitApplication(getActivity(), user != null ? user.secret_saleman_id : null, realName, idCard, cellphone,
                bank, new SubmitCallback(this, getActivity()));
    }
}
