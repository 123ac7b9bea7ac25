/*
 * Drives the account screens with Robolectric the way a person would, by typing into fields,
 * clicking and confirming dialogs, and checks each job three ways: the next screen the app
 * started, the values kept in AppPrefs, and what the server answers afterwards to direct HTTP
 * calls. A test opens a screen with open, fills it with type and click, then follows a started
 * Intent with next and builds the activity it names from that Intent. For screens opened for a
 * result, the test hands the result back with receiveResult. Asynchronous work is waited on with
 * await on a condition. The helpers at the end reach the server directly through HttpURLConnection
 * on server.baseUrl(), reading with the stored token and user key in the query string.
 */
package com.veldatia.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.veldatia.secret.server.AccountRoutes;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.FileUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The account jobs, each through its screens as a person uses them, against the replacement server. */
public class AccountJobsTest extends ServerTestBase {

    /**
     * The Robolectric application, used to read string resources, to shadow the queue of started
     * activities and to grant permissions; JUnit builds a new test instance for each test method,
     * so each test gets this field afresh.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // ---- jobs ----

    @Test
    public void logInWithTheRightPasswordStoresTheSessionAndOpensMain() throws Exception {
        // The session checks run after next(), which returns only once the app has started an
        // activity, so they see the state left by the login answer rather than a half-finished
        // request.
        Activity login = open(LoginRegisterActivity.class);
        type(login, R.id.et_username, "demo");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        // Started screens are compared by class name, since getComponent() on the started Intent
        // names the target activity.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(AppPrefs.isLoggedIn());
        // The demo account already has a bound phone, so the bound flag must be true straight
        // after a password login.
        assertTrue(AppPrefs.isBindCellphone());
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInWithWeiboOrWechatMakesAConnectedAccount() throws Exception {
        installWechat();
        for (int button : new int[]{R.id.tv_weibo, R.id.tv_wechat}) {
            // Clearing AppPrefs makes each round start signed out; without it the first round's
            // session would already make isLoggedIn true for the second button.
            AppPrefs.clear();
            Activity login = open(LoginRegisterActivity.class);
            login.findViewById(button).performClick();
            assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
            assertTrue(AppPrefs.isLoggedIn());
            // User type 1 marks an account made through a connected service; the test at 177
            // expects it to turn to 0 once a password is set.
            assertEquals(1, AppPrefs.getUserType());
        }
    }

    @Test
    public void registerWithAPhoneCodeSignsTheNewAccountIn() throws Exception {
        Activity screen = open(LoginRegisterActivity.class);
        click(screen, R.id.tv_register);
                type(screen, R.id.et_phone, "13900000001");
        click(screen, R.id.bt_captcha);
        // The code exists only after the server handles the request; waiting for both the recorded
        // code and the disabled send button also makes sure the countdown started before the code
        // is typed.
        await(() -> AccountRoutes.lastCode("13900000001") != null && !screen.findViewById(R.id.bt_captcha).isEnabled());
        // lastCode reads the code the server generated for this number, so the field gets exactly
        // what the phone would receive.
        type(screen, R.id.et_captcha, AccountRoutes.lastCode("13900000001"));
        type(screen, R.id.et_username, "newbie");
        type(screen, R.id.et_password, "secret1");
        click(screen, R.id.btn_register);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(AppPrefs.isLoggedIn());
        // Logging in through the API with the phone number and the new password shows the account
        // was stored on the server, not only in the app.
        assertEquals(200, status("/api/v1/users/login", "{\"login\":\"13900000001\",\"password\":\"secret1\"}"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSentToThePhone() throws Exception {
        Activity login = open(LoginRegisterActivity.class);
        click(login, R.id.tv_forget_password);
        // The forget screen is built from the Intent the login screen started, so it gets any
        // extras that screen passed along.
        Activity forget = Robolectric.buildActivity(ForgetPasspordActivity.class, next()).setup().get();
        type(forget, R.id.et_cellphone, "13800000000");
        click(forget, R.id.btn_commit);
        Intent reset = next();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
        type(screen, R.id.et_cellphone, "13800000000");
        // The code is read without waiting, relying on the forget screen having asked the server
        // for it before starting the reset screen.
        type(screen, R.id.et_code, AccountRoutes.lastCode("13800000000"));
        type(screen, R.id.et_password, "654321");
        click(screen, R.id.btn_commit);
        // Finishing marks the server's answer to the reset; the toast check must come after it, or
        // it would still see an older toast.
        await(screen::isFinishing);
        assertEquals("已经成功重置密码,请登录", ShadowToast.getTextOfLatestToast());
        // A 200 for the new password shows the reset reached the server.
        assertEquals(200, status("/api/v1/users/login", "{\"login\":\"demo\",\"password\":\"654321\"}"));
    }

    @Test
    public void theBoundPhoneIsChangedWithACodeSentToTheNewNumber() throws Exception {
        signIn();
        Activity settings = open(AccountSettingActivity.class);
        TextView phone = settings.findViewById(R.id.tv_celllphone);
        // The settings screen loads the user from the server, so the phone label is filled only
        // after that answer; clicking the row earlier could act on an empty user.
        await(() -> "13800000000".equals(phone.getText().toString()));
        click(settings, R.id.rl_celllphone);
        Intent change = next();
        Activity screen = Robolectric.buildActivity(ChangeCellPhoneActivity.class, change).setup().get();
        type(screen, R.id.et_cellphone, "13900000002");
        click(screen, R.id.tv_send_code);
        // The send button is disabled once the code request succeeds, which is when lastCode has a
        // value to type.
        await(() -> !screen.findViewById(R.id.tv_send_code).isEnabled());
        type(screen, R.id.et_code, AccountRoutes.lastCode("13900000002"));
        click(screen, R.id.btn_commit);
        await(screen::isFinishing);
        // Robolectric does not deliver an activity result by itself, so the change screen's result
        // code and Intent are passed to the settings screen, whose result handling updates the
        // phone label.
        shadowOf(settings).receiveResult(change, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("13900000002", phone.getText().toString());
        assertEquals("13900000002", AppPrefs.getUser().cellphone);
        // The account's old password now works with the new number as login, so the change reached
        // the server.
        assertEquals(200, status("/api/v1/users/login", "{\"login\":\"13900000002\",\"password\":\"123456\"}"));
    }

    @Test
    public void thePasswordIsChangedFromTheAccountSettings() throws Exception {
        signIn();
        // User type 0 marks an account that already has a password, so the password row is driven
        // as the change-password case; with a Weibo account the same row leads to setting a first
        // password (test at 177).
        AppPrefs.setUserType(0);
        Activity settings = open(AccountSettingActivity.class);
        click(settings, R.id.rl_password);
        Activity screen = Robolectric.buildActivity(ChangePasswordActivity.class, next()).setup().get();
        type(screen, R.id.et_old_password, "123456");
        type(screen, R.id.et_password, "abcdef");
        click(screen, R.id.btn_commit);
        await(screen::isFinishing);
        assertEquals(app.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());
        assertEquals(200, status("/api/v1/users/login", "{\"login\":\"demo\",\"password\":\"abcdef\"}"));
    }

    @Test
    public void anAccountMadeByWeiboSetsItsFirstPassword() throws Exception {
        // The returned user object carries user_name, the login the first password must work with
        // at the end.
        JSONObject user = signInWithWeibo("wb1");
        Activity settings = open(AccountSettingActivity.class);
        click(settings, R.id.rl_password);
        Activity screen = Robolectric.buildActivity(SettingPasswordActivity.class, next()).setup().get();
        type(screen, R.id.et_password, "pw1234");
        type(screen, R.id.et_password_confirm, "pw1234");
        click(screen, R.id.btn_commit);
        await(screen::isFinishing);
        // Once a password exists, the app stores the user type as 0, the same as a password
        // account.
        assertEquals(0, AppPrefs.getUserType());
        assertEquals(200, status("/api/v1/users/login",
                "{\"login\":\"" + user.getString("user_name") + "\",\"password\":\"pw1234\"}"));
    }

    @Test
    public void weiboAndWechatAreBoundAndUnboundInTheAccountSettings() throws Exception {
        signIn();
        installWechat();
        Activity screen = open(AccountSettingActivity.class);
        TextView weibo = screen.findViewById(R.id.tv_bind_weibo), wechat = screen.findViewById(R.id.tv_bind_wechat);
        click(screen, R.id.rl_bind_weibo);
        // A bound account shows its identity with the provider's prefix, so the test waits for the
        // prefix rather than an exact name.
        await(() -> weibo.getText().toString().startsWith("sina_"));
        click(screen, R.id.rl_bind_wechat);
        await(() -> wechat.getText().toString().startsWith("weixin_"));
        // connections() asks the server, so a length of 2 means both bindings were stored there,
        // not just shown.
        assertEquals(2, connections().length());
        click(screen, R.id.rl_bind_weibo);
        // Unbinding asks first; confirm taps the positive button of the dialog shown last.
        confirm();
        await(() -> weibo.getText().toString().equals(app.getString(R.string.account_unbind)));
        // After Weibo is removed, the only connection left must belong to the weixin provider.
        assertEquals("weixin", connections().getJSONObject(0).getString("provider"));
        assertEquals(1, connections().length());
    }

    @Test
    public void theNicknameIsEditedFromTheProfile() throws Exception {
        signIn();
        Activity settings = open(SettingActivity.class);
        TextView name = settings.findViewById(R.id.tv_user_name);
        // Waiting for the nick name makes sure the user is loaded before the profile screen opens.
        await(() -> "超模demo".equals(name.getText().toString()));
        click(settings, R.id.rl_profile);
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, next()).setup().get();
        assertEquals("13800000000", ((TextView) profile.findViewById(R.id.tv_cellphone)).getText().toString());
        click(profile, R.id.rl_nick_name);
        Intent edit = next();
        Activity screen = Robolectric.buildActivity(ChangeNickNameActivity.class, edit).setup().get();
        // The edit field starts filled with the current nick name.
        assertEquals("超模demo", ((EditText) screen.findViewById(R.id.et_account)).getText().toString());
        type(screen, R.id.et_account, "小超");
        click(screen, R.id.btn_commit);
        await(screen::isFinishing);
        // As with the phone change, the result is handed back by hand so the profile screen
        // refreshes its label.
        shadowOf(profile).receiveResult(edit, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("小超", ((TextView) profile.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("小超", AppPrefs.getUser().nick_name);
        // The profile read straight from the server shows the new nick name was saved there.
        assertEquals("小超", get("/api/v1/users/profile").getJSONObject("user").getString("nick_name"));
    }

    @Test
    public void turningPushOffPausesItAndOnResumesIt() throws Exception {
        // The push client is reset and registered so the switch starts from a known, checked
        // state.
        MiPushClient.reset();
        MiPushClient.registerPush(app, "id", "key");
        Activity screen = open(NotificationSettingActivity.class);
        CompoundButton push = screen.findViewById(R.id.switch_push);
        assertTrue(push.isChecked());
        click(screen, R.id.rl_push);
        assertFalse(AppPrefs.isOpenPush());
        // While push is paused, delivering a message reports false; after turning it back on, the
        // same delivery reports true.
        assertFalse(MiPushClient.deliverMessage(app, "{}"));
        click(screen, R.id.rl_push);
        assertTrue(AppPrefs.isOpenPush());
        assertTrue(MiPushClient.deliverMessage(app, "{}"));
    }

    @Test
    public void logOutFromTheSettingsAfterConfirmingOpensTheLoginScreen() throws Exception {
        signIn();
        Activity screen = open(SettingActivity.class);
        click(screen, R.id.btn_logout);
        // Logout asks first, so the screen must still be open until the dialog is confirmed.
        assertFalse(screen.isFinishing());
        confirm();
        assertEquals(LoginRegisterActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(AppPrefs.isLoggedIn());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRemovedSettingIsGoneFromTheStore() {
        AppPrefs.setToken("t1");
        AppPrefs.removeKey(AppPrefs.KEY_TOKEN);
        // contains on the underlying prefs checks that the key is gone, not just set to an empty
        // value.
        assertFalse(AppPrefs.prefs.contains(AppPrefs.KEY_TOKEN));
    }

    @Test
    public void clearingTheCacheEmptiesTheFolderWhoseSizeTheSettingsShow() throws Exception {
        // The cache folder lies on external storage, so it is mounted and made writable before any
        // image is saved.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Glide, its application-wide request manager and its disk cache are built once per
        // process, at their first use: here, with this test's storage.
        java.lang.reflect.Method tearDown = com.bumptech.glide.Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        java.lang.reflect.Field manager = com.bumptech.glide.manager.RequestManagerRetriever.class.getDeclaredField("applicationManager");
        manager.setAccessible(true);
        // With the application request manager set to null, the next Glide request builds a new
        // one on this test's context.
        manager.set(com.bumptech.glide.manager.RequestManagerRetriever.get(), null);
        java.lang.reflect.Field disk = com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        disk.setAccessible(true);
        // With the static disk cache wrapper set to null, the next use opens a fresh cache in this
        // test's storage.
        disk.set(null, null);
        signIn();
        Activity screen = open(SettingActivity.class);
        // The avatar, kept by Glide: its source and its result are both written before it shows.
        await(() -> ((android.widget.ImageView) screen.findViewById(R.id.iv_avatar)).getDrawable()
                instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable);
        // A nonzero size shows the avatar reached the folder that clearing should empty; without
        // it, the zero check below would pass even if nothing had been cached.
        assertTrue(cachedBytes() > 0);
        click(screen, R.id.rl_clear_cache);
        await(() -> app.getString(R.string.setting_cache_cleared).equals(ShadowToast.getTextOfLatestToast()));
        // Both the files on disk and the size label must reach zero; "0.00M" is how the label
        // shows zero bytes.
        assertEquals(0, cachedBytes());
        assertEquals("0.00M", ((TextView) screen.findViewById(R.id.tv_cache_size)).getText().toString());
    }

    // ---- rules and error paths ----

    @Test
    public void blankLoginFieldsAreToldAndNothingIsSent() throws Exception {
        Activity login = open(LoginRegisterActivity.class);
        click(login, R.id.btn_login);
        assertEquals(app.getString(R.string.username_cannot_blank), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_username, "demo");
        click(login, R.id.btn_login);
        assertEquals(app.getString(R.string.password_cannot_blank), ShadowToast.getTextOfLatestToast());
        // server.log records the requests received; no login entry means the blank-field checks
        // stopped the request inside the app.
        assertFalse(server.log.toString().contains("/users/login"));
    }

    @Test
    public void aWrongPasswordShowsTheServerErrorAndKeepsTheLoginScreen() throws Exception {
        Activity login = open(LoginRegisterActivity.class);
        type(login, R.id.et_username, "demo");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity returns null when the app started no screen, so the failed login
        // did not navigate.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(AppPrefs.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerRefusesABoundPhoneAWrongNumberAndAWrongCode() throws Exception {
        Activity screen = open(LoginRegisterActivity.class);
        click(screen, R.id.tv_register);
                // A seven-digit number fails the app's phone check, so the code request is refused
                // locally with the wrong_phonenum toast.
                type(screen, R.id.et_phone, "1380000");
        click(screen, R.id.bt_captcha);
        assertEquals(app.getString(R.string.wrong_phonenum), ShadowToast.getTextOfLatestToast());
        // Registering before any code was sent is refused with account_captcha_first, again
        // without the server.
        click(screen, R.id.btn_register);
        assertEquals(app.getString(R.string.account_captcha_first), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_phone, "13800000000");
        click(screen, R.id.bt_captcha);
        // 13800000000 belongs to the demo account, so the server refuses to send a code; the
        // button stays enabled and no code is recorded.
        await(() -> "此手机号已与其他账号绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.bt_captcha).isEnabled());
        assertNull(AccountRoutes.lastCode("13800000000"));
        type(screen, R.id.et_phone, "13900000003");
        // The voice code button also sends a code and starts the same countdown on bt_captcha.
        click(screen, R.id.tv_voice_captcha);
        await(() -> AccountRoutes.lastCode("13900000003") != null && !screen.findViewById(R.id.bt_captcha).isEnabled());
        // The typed code is chosen to differ from the real one: if the recorded code is 000000,
        // 111111 is typed, otherwise 000000.
        type(screen, R.id.et_captcha, "000000".equals(AccountRoutes.lastCode("13900000003")) ? "111111" : "000000");
        type(screen, R.id.et_username, "newbie");
        type(screen, R.id.et_password, "secret1");
        click(screen, R.id.btn_register);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code the send button is enabled again, so a new code can be asked for.
        assertTrue(screen.findViewById(R.id.bt_captcha).isEnabled());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(AppPrefs.isLoggedIn());
    }

    @Test
    public void leavingTheRegisterTabBeforeTheCodeIsSentOrCheckedKeepsTheScreen() throws Exception {
        Activity screen = open(LoginRegisterActivity.class);
        click(screen, R.id.tv_register);
        type(screen, R.id.et_phone, "13900000006");
        // The tab is first left before the code request is answered, then again before the
        // registration is answered; in both cases the screen must survive and no session may be
        // stored.
        leaveRegisterTabAfter(screen, R.id.bt_captcha);
        click(screen, R.id.tv_register);
        type(screen, R.id.et_phone, "13900000007");
        click(screen, R.id.bt_captcha);
        await(() -> AccountRoutes.lastCode("13900000007") != null && !screen.findViewById(R.id.bt_captcha).isEnabled());
        type(screen, R.id.et_captcha, AccountRoutes.lastCode("13900000007"));
        type(screen, R.id.et_username, "newbie7");
        type(screen, R.id.et_password, "secret1");
        leaveRegisterTabAfter(screen, R.id.btn_register);
        assertFalse(AppPrefs.isLoggedIn());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void passwordScreensRefuseAnUnknownPhoneAWrongCodeAWrongOldPasswordAndAMismatch() throws Exception {
        Activity forget = open(ForgetPasspordActivity.class);
        type(forget, R.id.et_cellphone, "13900000009");
        click(forget, R.id.btn_commit);
        // The number is unregistered, so the server refuses and no reset screen starts.
        await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        Activity reset = open(ResetPasswordActivity.class);
        type(reset, R.id.et_cellphone, "13800000000");
        // A three-digit code cannot match a sent code, so the server answers with a code error and
        // the screen stays.
        type(reset, R.id.et_code, "123");
        type(reset, R.id.et_password, "654321");
        click(reset, R.id.btn_commit);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        signIn();
        // The change screen is opened directly while signed in, with a wrong current password.
        Activity change = open(ChangePasswordActivity.class);
        type(change, R.id.et_old_password, "nope");
        type(change, R.id.et_password, "abcdef");
        click(change, R.id.btn_commit);
        await(() -> "当前密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        Activity set = open(SettingPasswordActivity.class);
        type(set, R.id.et_password, "pw1234");
        // Mismatched entries are caught in the app, which is why the toast is checked without
        // waiting.
        type(set, R.id.et_password_confirm, "pw12345");
        click(set, R.id.btn_commit);
        assertEquals(app.getString(R.string.account_password_mismatch), ShadowToast.getTextOfLatestToast());
        // After every refusal, demo's original password still works, so none of the failed
        // attempts changed it.
        assertEquals(200, status("/api/v1/users/login", "{\"login\":\"demo\",\"password\":\"123456\"}"));
    }

    @Test
    public void aPhoneBoundToAnotherAccountIsTakenOverOnlyAfterConfirming() throws Exception {
        signInWithWeibo("wb2");
        Activity screen = open(ChangeCellPhoneActivity.class);
        type(screen, R.id.et_cellphone, "13800000000");
        click(screen, R.id.tv_send_code);
        // Asking a code for a number owned by another account shows a question first; no code is
        // sent until it is confirmed, as the next line checks.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNull(AccountRoutes.lastCode("13800000000"));
        confirm();
        await(() -> AccountRoutes.lastCode("13800000000") != null);
        type(screen, R.id.et_code, AccountRoutes.lastCode("13800000000"));
        click(screen, R.id.btn_commit);
        await(screen::isFinishing);
        assertEquals("13800000000", get("/api/v1/users/profile").getJSONObject("user").getString("cellphone"));
        // The number has moved to the Weibo account, so demo's old number and password no longer
        // log in and the server answers 422.
        assertEquals(422, status("/api/v1/users/login", "{\"login\":\"13800000000\",\"password\":\"123456\"}"));
    }

    @Test
    public void aSentCodeLocksTheButtonsForAMinuteAndLeavingUnverifiedAsks() throws Exception {
        Activity login = open(LoginRegisterActivity.class);
        click(login, R.id.tv_register);
        type(login, R.id.et_phone, "13900000004");
        click(login, R.id.bt_captcha);
        TextView send = login.findViewById(R.id.bt_captcha);
        // The countdown label reads 60 seconds right after the send, and the voice button is
        // locked with it.
        await(() -> "60秒后重发".equals(send.getText().toString()));
        assertFalse(login.findViewById(R.id.tv_voice_captcha).isEnabled());
        // idleFor advances the main looper's clock by 61 seconds and runs the countdown's posted
        // steps, so the label returns and both buttons enable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(app.getString(R.string.mobile_check_captcha), send.getText().toString());
        assertTrue(send.isEnabled() && login.findViewById(R.id.tv_voice_captcha).isEnabled());
        signIn();
        Activity screen = open(ChangeCellPhoneActivity.class);
        type(screen, R.id.et_cellphone, "13900000005");
        click(screen, R.id.tv_send_code);
        await(() -> !screen.findViewById(R.id.tv_send_code).isEnabled());
        // Leaving with a sent but unchecked code asks first; the screen stays open until the
        // question is confirmed.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        confirm();
        await(screen::isFinishing);
    }

    @Test
    public void aWeiboAccountThatSignedInOnItsOwnIsNotBoundToAnother() throws Exception {
        // Signing in with Weibo makes an account that owns that identity; the demo account then
        // tries to bind it and is refused.
        click(open(LoginRegisterActivity.class), R.id.tv_weibo);
        // next() takes the MainActivity start off the queue, so later checks see only new starts.
        next();
        signIn();
        Activity screen = open(AccountSettingActivity.class);
        click(screen, R.id.rl_bind_weibo);
        await(() -> "该账号已绑定其他用户".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.account_unbind), ((TextView) screen.findViewById(R.id.tv_bind_weibo)).getText().toString());
        assertEquals(0, connections().length());
    }

    @Test
    public void aBlankNicknameAndAMissingWechatAppAreTold() throws Exception {
        signIn();
        Activity nick = open(ChangeNickNameActivity.class);
        // A nick name of spaces only counts as blank.
        type(nick, R.id.et_account, "  ");
        click(nick, R.id.btn_commit);
        assertEquals(app.getString(R.string.account_nick_name_blank), ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
        Activity screen = open(AccountSettingActivity.class);
        // installWechat was not called, so binding WeChat is refused before any server call and
        // the connection count stays 0.
        click(screen, R.id.rl_bind_wechat);
        assertEquals(app.getString(R.string.wechat_uninstall), ShadowToast.getTextOfLatestToast());
        assertEquals(0, connections().length());
    }

    // ---- helpers ----

    private <T extends Activity> T open(Class<T> type) {
        // setup() runs create, start, post-create, resume and visible, so the returned activity
        // has its views laid out ready for input.
        return Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
    }

    /** Clicks as a person does: Butter Knife takes the next click only after the looper ran. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // idle() runs only tasks already due; delayed ones such as the countdown need idleFor, as
        // at 418.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button, then the login tab before the server answers, and waits for the answer. */
    private static void leaveRegisterTabAfter(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        // No looper run comes between the two clicks, so the tab change happens while the request
        // is still open.
        screen.findViewById(R.id.tv_login).performClick();
        ((FragmentActivity) screen).getSupportFragmentManager().executePendingTransactions();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the positive button of the dialog shown last. */
    private static void confirm() {
        // If no alert dialog was shown, getLatestAlertDialog returns null and this throws, failing
        // the test at the step that expected a question.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * setText triggers the field's text watchers as typing does, though no key events are sent.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private Intent next() throws InterruptedException {
        // The one-element array keeps the Intent the lambda found: getNextStartedActivity removes
        // it from the queue, and the first condition stops any further poll once one is held.
        Intent[] started = new Intent[1];
        await(() -> started[0] != null || (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The bytes in the folder whose size the settings show. */
    private long cachedBytes() {
        // Files.walk yields directories and the root too; only regular files add their length.
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(FileUtils.getExternalCacheDir(app).toPath())) {
            return files.mapToLong(f -> f.toFile().isFile() ? f.toFile().length() : 0).sum();
        } catch (java.io.IOException e) {
            // The IOException becomes an AssertionError so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    private void installWechat() {
        // A PackageInfo with the WeChat package name in the shadow package manager makes the app's
        // installed check succeed.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Signs in as an account made by Weibo sign-in (no password yet). */
    private JSONObject signInWithWeibo(String identity) throws Exception {
        // Signs in through the connections login endpoint directly, bypassing the screens; the
        // identity also serves as the nickname.
        JSONObject json = new JSONObject(read(request("POST", "/api/v1/user_connections/login",
                "{\"user_connection\":{\"provider\":\"sina_weibo\",\"identity\":\"" + identity + "\",\"nickname\":\"" + identity + "\"}}")));
        // Storing the token, user key and user type as the app does after sign-in makes screens
        // opened afterwards act as this user.
        AppPrefs.setToken(json.getString("token"));
        AppPrefs.setUserKey(json.getJSONObject("user").getString("user_key"));
        AppPrefs.setUserType(json.getJSONObject("user").getInt("user_type"));
        return json.getJSONObject("user");
    }

    private org.json.JSONArray connections() throws Exception {
        return get("/api/v1/user_connections").getJSONArray("user_connections");
    }

    private JSONObject get(String path) throws Exception {
        // The session goes in the query string, read from AppPrefs at call time, so a later
        // sign-in changes which user a read sees.
        return new JSONObject(read(request("GET", path + "?token=" + AppPrefs.getToken() + "&user_key=" + AppPrefs.getUserKey(), null)));
    }

    private int status(String path, String body) throws Exception {
        // getResponseCode sends the request and returns the status without reading the body, so
        // error statuses such as 422 come back as numbers rather than exceptions.
        return request("POST", path, body).getResponseCode();
    }

    private HttpURLConnection request(String method, String path, String body) throws Exception {
        // openConnection does not connect; the request goes out at the first getOutputStream,
        // getResponseCode or getInputStream.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        if (body != null) {
            // setDoOutput must come before getOutputStream, which otherwise throws.
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        return http;
    }

    private static String read(HttpURLConnection http) throws Exception {
        // getInputStream throws on 4xx and 5xx statuses, so read suits only calls expected to
        // succeed.
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
