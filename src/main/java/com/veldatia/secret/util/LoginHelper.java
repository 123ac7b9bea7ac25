/*
 * Saves the session from a login reply and opens the main screen, or clears the saved preferences
 * on logout.
 */
package com.veldatia.secret.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.veldatia.secret.App;
import com.veldatia.secret.MainActivity;
import com.veldatia.secret.model.LoginUser;

import org.json.JSONObject;

public class LoginHelper {
    public static void handleLogin(Activity activity, JSONObject response) {
        // A closed or closing activity, or a reply that LoginUser cannot parse, ends here with
        // nothing saved and no navigation.
        if (activity == null || activity.isFinishing()) {return;}
        LoginUser user = LoginUser.parseLoginUser(response);
        if (user == null) {return;}

        AppPrefs.setToken(user.token);
        AppPrefs.setUserKey(user.user_key);
        AppPrefs.setUserType(user.user_type);
        // Only whether a cellphone is bound is kept, not the number itself.
        AppPrefs.setBindCellphone(!TextUtils.isEmpty(user.cellphone));

        App.getInstance().onLogin();
        FeedbackUtils.setupMeiqia(activity);

        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    public static void logout(Activity activity) {
        AppPrefs.clear();
        MainActivity.onLogout(activity);
    }
}
