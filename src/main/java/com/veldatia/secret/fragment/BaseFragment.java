/*
 * Base for the app's fragments. It keeps the activity from onCreate to drive BaseActivity's
 * loading indicator. On teardown it hands itself to the leak watcher, cancels its HTTP requests
 * and clears the support fragment's private child manager by reflection.
 */
package com.veldatia.secret.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.veldatia.secret.App;
import com.veldatia.secret.BaseActivity;
import com.veldatia.secret.network.HttpClient;
import com.squareup.leakcanary.RefWatcher;

import java.lang.reflect.Field;

public abstract class BaseFragment extends Fragment {
    static final String TAG = BaseFragment.class.getName();
    /**
     * Page size shared by subclasses; FitnessFragment passes it to its adapter's load-more setup.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;
    private Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    public void showLoading() {
        // The loading calls do nothing before onCreate, or when the host is not a BaseActivity.
        if (mActivity != null && mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showLoading();
        }
    }

    public void hideLoading() {
        if (mActivity != null && mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RefWatcher refWatcher = App.getRefWatcher(getActivity());
        if (refWatcher != null) {
            refWatcher.watch(this);
        }

        HttpClient.cancelRequests(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reset the private child fragment manager after detaching
        try {
            // A missing field or blocked access becomes a RuntimeException, while an
            // IllegalStateException is ignored.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (IllegalStateException e) {
        }
    }
}
