// Stand-in for the Meiqia chat SDK's plain callback (SimpleCallback).
package com.meiqia.core.callback;

public interface SimpleCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
