/*
 * Handles a tap on one tag of the format flow layout, working only when the tapped argument is
 * clickable. It toggles that argument's checked flag and clears the flag on every other argument
 * in the list. It then hands the formats list it was built with to the host view. A tap on an
 * unclickable argument changes nothing, and the method returns false in every case.
 */
package com.veldatia.secret.widget;

import android.view.View;

import com.veldatia.secret.model.GoodsArgument;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class FormatTagClickListener implements TagFlowLayout.OnTagClickListener {
    final GoodsFormatView host;

    final List arguments;

    final List formats;

    FormatTagClickListener(GoodsFormatView formatView, List arguments, List formats) {
        this.host = formatView;
        this.arguments = arguments;
        this.formats = formats;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        GoodsArgument argument = (GoodsArgument) this.arguments.get(position);
        if (argument.isCanClick) {
            // Toggling lets a second tap on the checked tag clear it. Because every other argument
            // is then cleared, at most one argument stays checked.
            argument.isChecked = !argument.isChecked;
            for (int i = 0; i < this.arguments.size(); i++) {
                if (i != position) {
                    ((GoodsArgument) this.arguments.get(i)).isChecked = false;
                }
            }
            // These four host calls run in sequence, each taking the formats list the listener
            // was built with.
            this.host.updateSelectedArguments(this.formats);
            this.host.updateArgumentStates(this.formats);
            this.host.refreshFormatViews(this.formats);
            this.host.notifyFormatSelected(this.formats);
        }
        return false;
    }
}
