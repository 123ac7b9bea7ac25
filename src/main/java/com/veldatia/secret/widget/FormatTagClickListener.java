package com.veldatia.secret.widget;

import android.view.View;

import com.veldatia.secret.model.GoodsArgument;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Handles taps on format tags, keeping at most one argument checked and then pushing the new state
 * back through the host.
 */
class FormatTagClickListener implements TagFlowLayout.OnTagClickListener {
    final GoodsFormatView host;

    final List arguments;

    final List selection;

    FormatTagClickListener(GoodsFormatView formatView, List list, List list2) {
        this.host = formatView;
        this.arguments = list;
        this.selection = list2;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Position indexes into the same list the adapter was built from, so both lists must stay
        // in the same order.
        GoodsArgument argument = (GoodsArgument) this.arguments.get(position);
        if (argument.isCanClick) {
            // Toggling lets a second tap on the checked tag clear the selection entirely.
            argument.isChecked = !argument.isChecked;
            for (int i2 = 0; i2 < this.arguments.size(); i2++) {
                if (i2 != position) {
                    ((GoodsArgument) this.arguments.get(i2)).isChecked = false;
                }
            }
            // These four host calls run in sequence, each taking the selection list the listener
            // was built with.
            this.host.updateSelectedArguments(this.selection);
            this.host.updateArgumentStates(this.selection);
            this.host.refreshFormatViews(this.selection);
            this.host.notifyFormatSelected(this.selection);
        }
        // Returning false leaves the tap for TagFlowLayout's own handling as well.
        return false;
    }
}
