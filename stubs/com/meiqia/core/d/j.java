// Stand-in for the Meiqia chat SDK's init callback (OnInitCallback).
package com.meiqia.core.d;

public interface j {
    /** onSuccess */
    void a(String clientId);

    /** onFailure */
    void a(int code, String message);
}
