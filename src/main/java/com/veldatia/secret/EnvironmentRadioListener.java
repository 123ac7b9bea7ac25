/*
 * Turns a radio choice on the login screen into a stored build type (QA, RC or PRO) through
 * BuildTypeUtils. It also checks the matching radio button held by the fragment.
 */
package com.veldatia.secret;

import android.widget.RadioGroup;

import com.veldatia.secret.util.BuildTypeUtils;

class EnvironmentRadioListener implements RadioGroup.OnCheckedChangeListener {
    final LoginFragment fragment;

    EnvironmentRadioListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only these three ids have an effect. Any other checkedId, including -1 when the group is
        // cleared, leaves the stored build type as it was.
        if (checkedId == R.id.rb_qa) {
            this.fragment.mRbQa.setChecked(true);
            BuildTypeUtils.setBuildType(BuildTypeUtils.TYPE_QA);
        } else if (checkedId == R.id.rb_rc) {
            this.fragment.mRbRc.setChecked(true);
            BuildTypeUtils.setBuildType(BuildTypeUtils.TYPE_RC);
        } else if (checkedId == R.id.rb_pro) {
            this.fragment.mRbPro.setChecked(true);
            BuildTypeUtils.setBuildType(BuildTypeUtils.TYPE_PRO);
        }
    }
}
