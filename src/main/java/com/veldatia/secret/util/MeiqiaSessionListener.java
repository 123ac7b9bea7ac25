/*
 * Tells App that Meiqia is ready when the session call succeeds; a failure is ignored.
 */
package com.veldatia.secret.util;

import com.veldatia.secret.App;

final class MeiqiaSessionListener implements com.meiqia.core.callback.SimpleCallback {

    @Override
    public void onSuccess() {
        App.getInstance().onMeiqiaReady();
    }

    @Override
    public void onFailure(int code, String error) {}
}
