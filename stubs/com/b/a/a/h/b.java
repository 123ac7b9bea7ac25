// Stands in for the obfuscated animation stop listener com.b.a.a.h.b (ViewAnimator's AnimationListener.Stop).
package com.b.a.a.h;

public interface b {
    void a();
}
