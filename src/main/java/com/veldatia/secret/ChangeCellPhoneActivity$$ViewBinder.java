/*
 * Wires the change-cellphone screen's views into ChangeCellPhoneActivity. bind looks up each view
 * by id, stores four of them in the activity's fields and attaches separate click listeners to the
 * send-code and commit views. unbind clears those four fields again.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds activity_change_cellphone: the current number, the two inputs, the send-code button and
 * the commit button.
 */
public class ChangeCellPhoneActivity$$ViewBinder<T extends ChangeCellPhoneActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an exception naming the quoted field or method when the id is
     * missing from the layout, so every view listed here must exist.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_current_cellphone, "field 'mTvCurrentCellphone'");
        target.mTvCurrentCellphone = finder.castView(view, R.id.tv_current_cellphone, "field 'mTvCurrentCellphone'");
        view = finder.findRequiredView(source, R.id.et_cellphone, "field 'mEtCellphone'");
        target.mEtCellphone = finder.castView(view, R.id.et_cellphone, "field 'mEtCellphone'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
        target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
        // The send-code view is both a stored field and a click target, so one lookup serves both.
        view = finder.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onClick'");
        target.mTvSendCode = finder.castView(view, R.id.tv_send_code, "field 'mTvSendCode'");
        view.setOnClickListener(new ChangeCellPhoneSendCodeClickListener(this, target));
        // The commit button gets a listener but no field.
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        view.setOnClickListener(new ChangeCellPhoneCommitClickListener(this, target));
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.mTvCurrentCellphone = null;
        target.mEtCellphone = null;
        target.mEtCode = null;
        target.mTvSendCode = null;
    }
}
