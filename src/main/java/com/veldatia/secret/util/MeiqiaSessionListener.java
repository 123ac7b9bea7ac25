package com.veldatia.secret.util;

import com.veldatia.secret.App;

/**
 * Tells the app once the support chat session is ready. Errors are ignored.
 */
final class MeiqiaSessionListener implements com.meiqia.core.d.b {

    @Override
    public void a() {
        App.getInstance().onMeiqiaReady();
    }

    @Override
    public void a(int code, String error) {}
}
