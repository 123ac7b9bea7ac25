package com.veldatia.secret.ui;

import android.view.View;
import android.widget.ImageView;

import com.veldatia.secret.R;

/**
 * Shows or hides a content view on each click and swaps the arrow icon to match.
 */
class ToggleClickListener implements View.OnClickListener {
    final ImageView arrowView;
    final View contentView;
    final ExpandableItemAdapter adapter;
    int clickCount;

    ToggleClickListener(ExpandableItemAdapter expandableItemAdapter, ImageView imageView, View view) {
        this.adapter = expandableItemAdapter;
        this.arrowView = imageView;
        this.contentView = view;
    }

    @Override
    public void onClick(View v) {
        // odd click counts expand the content, even ones collapse it
        this.clickCount = this.clickCount + 1;
        // The count lives on this listener, so each item toggles from its own clicks.
        if (this.clickCount % 2 == 0) {
            this.arrowView.setBackgroundResource(R.drawable.ic_arrowup);
            this.contentView.setVisibility(View.GONE);
            return;
        }
        this.arrowView.setBackgroundResource(R.drawable.ic_arrowdown);
        this.contentView.setVisibility(View.VISIBLE);
    }
}
