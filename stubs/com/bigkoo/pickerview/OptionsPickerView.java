// Stands in for Android-PickerView's com.bigkoo.pickerview.OptionsPickerView (one column, shown as a choice dialog).
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private ArrayList<T> items = new ArrayList<>();
    private int selected;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    /** The options. */
    public void setPicker(ArrayList<T> items) {
        this.items = items;
    }

    /** Cyclic scrolling: nothing to do in a list. */
    public void setCyclic(boolean cyclic) {
    }

    /** The option selected when shown. */
    public void setSelectOptions(int option) {
        selected = option;
    }

    /** The library's own spelling. */
    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /** Shows the options; choosing one reports it and closes. */
    public void show() {
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context).setSingleChoiceItems(texts, selected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selected = which;
                dialog.dismiss();
                if (listener != null) {
                    // Fires on tap, unlike the library's picker, which reports on its confirm
                    // button; other columns give 0.
                    listener.onOptionsSelect(which, 0, 0);
                }
            }
        }).show();
    }
}
