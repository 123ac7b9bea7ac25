/*
 * Static, stateless wrappers for the account endpoints. Each method fills a fresh RequestParams
 * with form fields and sends it through the ApiClient instance named "one"; the reply goes to the
 * caller's JsonResponseHandler. getUserConnections uses GET, deleteUserConnection uses DELETE, and
 * every other method uses POST. The calls pair up into flows: sendCaptcha, then verifyCaptcha with
 * the returned token, before register; forgetPassword, then resetPassword with the code;
 * sendCellphoneCaptcha, then verifyCellphone.
 */
package com.veldatia.secret.api;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.network.RequestParams;
import com.veldatia.secret.net.ApiClient;

/**
 * The account calls on the "one" host: log in, sign up, captchas, passwords, the bound cellphone
 * and the Weibo/WeChat connections.
 */
public class AccountApi {
    /**
     * The paths are relative, and the "one" client supplies the host. The field names each method
     * puts must match the server's form names exactly.
     */
    public static final String loginPath              = "/api/v1/users/login";
    public static final String registerPath           = "/api/v1/users/register";
    public static final String userConnectionsPath    = "/api/v1/user_connections";
    /**
     * deleteUserConnection fills this with String.format: id 12 gives /api/v1/user_connections/12.
     */
    public static final String userConnectionPath     = "/api/v1/user_connections/%d";
    public static final String connectionLoginPath    = "/api/v1/user_connections/login";
    public static final String captchaPath            = "/api/v1/captchas";
    public static final String captchaVerifyPath      = "/api/v1/captchas/verify";
    public static final String forgetPasswordPath     = "/api/v1/passwords/forget";
    public static final String resetPasswordPath      = "/api/v1/passwords/reset";
    public static final String setPasswordPath        = "/api/v1/passwords/set";
    public static final String changePasswordPath     = "/api/v1/passwords/change";
    public static final String cellphoneCaptchaPath   = "/api/v1/cellphones/captcha";
    public static final String cellphoneVerifyPath    = "/api/v1/cellphones/verify";

    /**
     * The login is a user name or a cellphone number.
     */
    public static void login(String login, String password, Context context, JsonResponseHandler handler) {
        // Both values are sent exactly as given; nothing is trimmed or checked here.
        RequestParams params = new RequestParams();
        params.put("login", login);
        params.put("password", password);
        ApiClient.getInstance("one").post(loginPath, params, handler, context);
    }

    /**
     * The cellphone must have passed verifyCaptcha shortly before.
     */
    public static void register(Context context, String nickName, String cellphone, String userName,
                                String password, JsonResponseHandler handler) {
        // Mind the argument order: context comes first here, unlike the captcha and password
        // calls, which take it just before the handler.
        RequestParams params = new RequestParams();
        params.put("nick_name", nickName);
        params.put("cellphone", cellphone);
        params.put("user_name", userName);
        params.put("password", password);
        ApiClient.getInstance("one").post(registerPath, params, handler, context);
    }

    public static void getUserConnections(Context context, JsonResponseHandler handler) {
        ApiClient.getInstance("one").get(userConnectionsPath, handler, context);
    }

    public static void deleteUserConnection(int id, Context context, JsonResponseHandler handler) {
        // A DELETE with null params, so only the id in the path identifies the connection.
        ApiClient.getInstance("one").delete(String.format(userConnectionPath, id), null, handler, context);
    }

    /**
     * Sends a sign-up code by SMS, or by a voice call when voice is true; the reply's token names
     * the code for verifyCaptcha.
     */
    public static void sendCaptcha(String cellphone, boolean voice, Context context, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("cellphone", cellphone);
        // The boolean is put as is; RequestParams decides how true and false are written.
        params.put("voice", voice);
        ApiClient.getInstance("one").post(captchaPath, params, handler, context);
    }

    public static void verifyCaptcha(String cellphone, String token, String code, Context context,
                                     JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("cellphone", cellphone);
        // captcha_token is the token from the sendCaptcha reply, and code is what the user
        // received.
        params.put("captcha_token", token);
        params.put("code", code);
        ApiClient.getInstance("one").post(captchaVerifyPath, params, handler, context);
    }

    /**
     * Sends a reset code to the account's cellphone.
     */
    public static void forgetPassword(String cellphone, Context context, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("cellphone", cellphone);
        // Only the cellphone is sent; the code that arrives is the one resetPassword needs.
        ApiClient.getInstance("one").post(forgetPasswordPath, params, handler, context);
    }

    public static void resetPassword(String cellphone, String code, String password, Context context,
                                     JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("cellphone", cellphone);
        // Uses the same cellphone as forgetPassword, with the received code and the new password.
        params.put("code", code);
        params.put("password", password);
        ApiClient.getInstance("one").post(resetPasswordPath, params, handler, context);
    }

    public static void setPassword(String password, Context context, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Sends no old password, unlike changePassword, which sends old_password and password
        // together.
        params.put("password", password);
        ApiClient.getInstance("one").post(setPasswordPath, params, handler, context);
    }

    public static void changePassword(String oldPassword, String password, Context context,
                                      JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("old_password", oldPassword);
        params.put("password", password);
        ApiClient.getInstance("one").post(changePasswordPath, params, handler, context);
    }

    /**
     * Sends a code to a new cellphone; force 1 takes the number over from the account it is bound
     * to.
     */
    public static void sendCellphoneCaptcha(String cellphone, int force, Context context,
                                            JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("cellphone", cellphone);
        // This is an int, not a boolean: 1 asks for the takeover described above, and any other
        // value is passed through unchanged.
        params.put("force", force);
        ApiClient.getInstance("one").post(cellphoneCaptchaPath, params, handler, context);
    }

    public static void verifyCellphone(String cellphone, String code, Context context,
                                       JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("cellphone", cellphone);
        // Uses the same cellphone as sendCellphoneCaptcha, with the code it delivered.
        params.put("code", code);
        ApiClient.getInstance("one").post(cellphoneVerifyPath, params, handler, context);
    }
}
