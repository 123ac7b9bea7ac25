// Stand-in for the Meiqia chat SDK's plain callback (SimpleCallback).
package com.meiqia.core.d;

public interface b {
    /** onSuccess */
    void a();

    /** onFailure */
    void a(int code, String message);
}
