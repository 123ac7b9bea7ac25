/*
 * Routes a RecyclerView's touch stream into an ItemTouchHelper by reading and writing its fields
 * through a_4. Each event first goes to T.onTouchEvent, and it also goes to N.addMovement when N
 * is non-null. A down event stores a pointer id in w. Up, cancel and the reset in onTouchEvent
 * write -1 there, and every pointer lookup is skipped while w is -1. Interception claims the
 * gesture once n is non-null, and RecyclerView then sends later events to onTouchEvent, where
 * moves and pointer changes are handled.
 */
package android.support.v7.widget.helper;

import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

class ItemTouchListener implements RecyclerView.OnItemTouchListener {
    final ItemTouchHelper a_4;

    ItemTouchListener(ItemTouchHelper helper) {
        this.a_4 = helper;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        this.a_4.T.onTouchEvent(motionEvent);
        int actionMasked = MotionEventCompat.getActionMasked(motionEvent);
        switch (actionMasked) {
            // Case 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; every other action,
            // such as a move, falls to default.
            case 0:
                this.a_4.w = MotionEventCompat.getPointerId(motionEvent, 0);
                this.a_4.o = motionEvent.getX();
                this.a_4.p = motionEvent.getY();
                this.a_4.f();
                // A RecoverAnimation is looked up for this event only while n is null. When one is
                // found, o and p are shifted back by its k and l: a down at x 200 with k 30 leaves
                // o at 170.
                if (this.a_4.n == null) {
                    ItemTouchHelper.RecoverAnimation animation = ItemTouchHelper.access$3100(this.a_4, motionEvent);
                    if (animation != null) {
                        this.a_4.o -= animation.k;
                        this.a_4.p -= animation.l;
                        ItemTouchHelper.access$3000(this.a_4, animation.h, true);
                        // ReleaseRecoverAnimation is where an a is added to m; taking the
                        // animation over here removes it again and, only if it was there, calls
                        // x.c with L and the holder.
                        if (this.a_4.m.remove(animation.h.a)) {
                            this.a_4.x.c(this.a_4.L, animation.h);
                        }
                        ItemTouchHelper.access$3300(this.a_4, animation.h, animation.i);
                        // The pointer index is 0 because a down event carries only its one
                        // pointer.
                        ItemTouchHelper.access$3500(this.a_4, motionEvent, this.a_4.z, 0);
                        break;
                    }
                }
                break;
            case 1:
            case 3:
                // This is the same pair of steps onTouchEvent runs on up and cancel, in the other
                // order.
                this.a_4.w = -1;
                ItemTouchHelper.access$3300(this.a_4, null, 0);
                break;
            default:
                // Other actions reach access$3800 only while w is set and its pointer is still in
                // this event; findPointerIndex gives -1 otherwise.
                if (this.a_4.w != -1) {
                    int findPointerIndex = MotionEventCompat.findPointerIndex(motionEvent, this.a_4.w);
                    if (findPointerIndex >= 0) {
                        ItemTouchHelper.access$3800(this.a_4, actionMasked, motionEvent, findPointerIndex);
                        break;
                    }
                }
                break;
        }
        if (this.a_4.N != null) {
            this.a_4.N.addMovement(motionEvent);
        }
        // Returning true makes RecyclerView send the rest of the gesture to onTouchEvent instead
        // of handling it itself.
        return this.a_4.n != null;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        int i = 0;
        this.a_4.T.onTouchEvent(motionEvent);
        if (this.a_4.N != null) {
            this.a_4.N.addMovement(motionEvent);
        }
        // While w is -1 nothing below runs. Any action whose tracked pointer is present goes to
        // access$3800 before the switch, and the switch acts only when n is non-null.
        if (this.a_4.w != -1) {
            int actionMasked = MotionEventCompat.getActionMasked(motionEvent);
            int findPointerIndex = MotionEventCompat.findPointerIndex(motionEvent, this.a_4.w);
            if (findPointerIndex >= 0) {
                ItemTouchHelper.access$3800(this.a_4, actionMasked, motionEvent, findPointerIndex);
            }
            RecyclerView.ViewHolder selected = this.a_4.n;
            if (selected != null) {
                // Up (1) and cancel (3) break out to the reset after the switch; move (2),
                // pointer-up (6) and every other action return before it.
                switch (actionMasked) {
                    case 1:
                        break;
                    case 2:
                        // A move with the tracked pointer present runs access$3500 and d, drops
                        // any queued posting of M on L, runs M once directly and redraws L.
                        if (findPointerIndex >= 0) {
                            ItemTouchHelper.access$3500(this.a_4, motionEvent, this.a_4.z, findPointerIndex);
                            this.a_4.d(selected);
                            this.a_4.L.removeCallbacks(this.a_4.M);
                            this.a_4.M.run();
                            this.a_4.L.invalidate();
                            return;
                        }
                        return;
                    case 3:
                        if (this.a_4.N != null) {
                            this.a_4.N.clear();
                        }
                        break;
                    case 6:
                        // actionMasked is reused to hold the index of the lifted pointer. If that
                        // pointer is the one in w, w moves to index 1 when index 0 lifted, else to
                        // index 0; with pointers at indices 0 and 1, lifting index 0 sets w to the
                        // id at index 1.
                        actionMasked = MotionEventCompat.getActionIndex(motionEvent);
                        if (MotionEventCompat.getPointerId(motionEvent, actionMasked) == this.a_4.w) {
                            if (actionMasked == 0) {
                                i = 1;
                            }
                            this.a_4.w = MotionEventCompat.getPointerId(motionEvent, i);
                            ItemTouchHelper.access$3500(this.a_4, motionEvent, this.a_4.z, actionMasked);
                            return;
                        }
                        return;
                    default:
                        return;
                }
                ItemTouchHelper.access$3300(this.a_4, null, 0);
                this.a_4.w = -1;
            }
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // A child's request to stop interception runs access$3300(null, 0) as up and cancel do,
        // but leaves w unchanged.
        if (disallowIntercept) {
            ItemTouchHelper.access$3300(this.a_4, null, 0);
        }
    }
}
