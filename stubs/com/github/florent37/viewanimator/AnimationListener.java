// Stands in for ViewAnimator's animation listeners (AnimationListener.Start and AnimationListener.Stop).
package com.github.florent37.viewanimator;

public class AnimationListener {
    public interface Start {
        void onStart();
    }

    public interface Stop {
        void onStop();
    }
}
