// Stand-in for the Meiqia chat SDK's message-list callback (OnGetMessageListCallback).
package com.meiqia.core.d;

import com.meiqia.core.c.e;

import java.util.List;

public interface h {
    /** onSuccess */
    void a(List<e> messages);

    /** onFailure */
    void a(int code, String message);
}
