/*
 * Hides the soft keyboard by passing a view's window token to InputMethodManager; the
 * activity-only variants take that view from the current focus.
 */
package com.veldatia.secret.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard.
 */
public class KeyboardUtils {

    /**
     * Hides the keyboard opened for the focused view of the activity, if any.
     */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing happens.
        if (focus != null) {
            hide(activity, focus);
        }
    }

    public static void hideKeyboard(Activity activity, EditText editText) {
        hide(activity, editText);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    private static void hide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard even if the user opened it explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
