package android.support.v7.widget.helper;

import android.support.v4.animation.ValueAnimatorCompat;
import android.support.v7.widget.RecyclerView;

class ReleaseRecoverAnimation extends a.c {
    final a c;
    final int a_5;
    final RecyclerView.u_2 b;

    ReleaseRecoverAnimation(a helper, RecyclerView.u_2 viewHolder, int type, int state, float startX, float startY, float targetX, float targetY, int direction, RecyclerView.u_2 selected) {
        helper.super(viewHolder, type, state, startX, startY, targetX, targetY);
        this.c = helper;
        this.a_5 = direction;
        this.b = selected;
    }

    @Override
    public void onAnimationEnd(ValueAnimatorCompat valueAnimatorCompat) {
        super.onAnimationEnd(valueAnimatorCompat);
        if (!this.m) {
            if (this.a_5 <= 0) {
                this.c.x.c(this.c.L, this.b);
            } else {
                this.c.m.add(this.b.a);
                this.j = true;
                if (this.a_5 > 0) {
                    a.access$3400(this.c, this, this.a_5);
                }
            }
            if (this.c.R == this.b.a) {
                a.access$3600(this.c, this.b.a);
            }
        }
    }
}
