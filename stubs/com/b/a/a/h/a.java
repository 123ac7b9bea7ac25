// Stands in for the obfuscated animation start listener com.b.a.a.h.a (ViewAnimator's AnimationListener.Start).
package com.b.a.a.h;

public interface a {
    void a();
}
