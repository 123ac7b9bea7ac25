/*
 * Extends ItemTouchHelper's RecoverAnimation with a direction and a second holder, and acts when
 * the animation ends unless m is set. A direction of zero or less calls x.c on L with selected. A
 * positive one adds selected's a to helper.m, sets j and passes this animation with the direction
 * to access$3400. Either way, access$3600 runs when helper.R equals selected's a.
 */
package android.support.v7.widget.helper;

import android.support.v4.animation.ValueAnimatorCompat;
import android.support.v7.widget.RecyclerView;

class ReleaseRecoverAnimation extends ItemTouchHelper.RecoverAnimation {
    final ItemTouchHelper helper;
    final int direction;
    final RecyclerView.ViewHolder selected;

    ReleaseRecoverAnimation(ItemTouchHelper helper, RecyclerView.ViewHolder viewHolder, int type, int state, float startX, float startY, float targetX, float targetY, int direction, RecyclerView.ViewHolder selected) {
        // The qualified super call builds the RecoverAnimation part with helper as its enclosing
        // instance, as the language requires for an inner superclass.
        helper.super(viewHolder, type, state, startX, startY, targetX, targetY);
        this.helper = helper;
        this.direction = direction;
        this.selected = selected;
    }

    @Override
    public void onAnimationEnd(ValueAnimatorCompat valueAnimatorCompat) {
        super.onAnimationEnd(valueAnimatorCompat);
        if (!this.m) {
            if (this.direction <= 0) {
                this.helper.x.c(this.helper.L, this.selected);
            } else {
                this.helper.m.add(this.selected.a);
                this.j = true;
                if (this.direction > 0) {
                    ItemTouchHelper.access$3400(this.helper, this, this.direction);
                }
            }
            if (this.helper.R == this.selected.a) {
                ItemTouchHelper.access$3600(this.helper, this.selected.a);
            }
        }
    }
}
