// Part of the replacement server: the account endpoints: log in, register, passwords, phone, connections, profile.
// No SMS or voice call can be made: the code that would be sent is printed to the server's log and
// kept (the last one per phone) for lastCode(phone).
package com.veldatia.secret.server;

import static com.veldatia.secret.server.ReplacementServer.empty;
import static com.veldatia.secret.server.ReplacementServer.error;
import static com.veldatia.secret.server.ReplacementServer.obj;
import static com.veldatia.secret.server.ReplacementServer.ok;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountRoutes {

    /** One account; a null password means it was made by Weibo/WeChat sign-in (user type 1). */
    static final class Account {
        final String key = id();
        String userName, nickName, email, cellphone, password, gender, birthday, avatarUrl;
        float height;
        final List<JSONObject> connections = new ArrayList<>();

        JSONObject json() {
            return obj("user_key", key, "user_name", userName, "email", str(email), "cellphone", str(cellphone),
                    "cellphone_state", !empty(cellphone), "user_type", password == null ? 1 : 0,
                    "nick_name", str(nickName), "gender", str(gender), "birthday", str(birthday),
                    "height", height, "avatar_url", str(avatarUrl), "at_coin_balance", 0);
        }
    }

    static final Map<String, Account> accounts = new HashMap<>();
    /** token → user key */
    static final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** phone → the last code sent to it */
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** sign-up captcha token → phone */
    static final Map<String, String> captchaTokens = new HashMap<>();
    /** phones whose sign-up code was verified, until they register */
    static final Set<String> verified = new HashSet<>();
    /** user key → the phone that user may take over from another account */
    static final Map<String, String> forced = new HashMap<>();
    static int connectionIds;
    static String avatarUrl;
    private static final SecureRandom random = new SecureRandom();

    static synchronized void install(ReplacementServer s) {
        accounts.clear();
        tokens.clear();
        codes.clear();
        captchaTokens.clear();
        verified.clear();
        forced.clear();
        avatarUrl = s.baseUrl() + "/images/avatar.png";

        s.route("POST", "/api/v1/users/login", c -> {
            Account a = find(c.param("login"));
            if (a == null || a.password == null || !a.password.equals(c.param("password"))) {
                return error(422, 101, "用户名或密码错误");
            }
            return login(a);
        });
        s.route("POST", "/api/v1/users/register", c -> {
            String phone = c.param("cellphone"), name = c.param("user_name");
            if (empty(name) || empty(c.param("password"))) {
                return error(422, 100, "用户名和密码不能为空");
            } else if (!verified.contains(phone)) {
                return error(422, 104, "请先验证手机号");
            } else if (byPhone(phone) != null) {
                return error(422, 107, "此手机号已与其他账号绑定");
            } else if (find(name) != null) {
                return error(422, 102, "用户名已存在");
            }
            verified.remove(phone);
            Account a = create(name, c.param("nick_name"));
            a.cellphone = phone;
            a.password = c.param("password");
            return login(a);
        });

        // sign-up codes; a phone bound already is an error on a 2xx reply, as SendCaptchaCallback reads it
        s.route("POST", "/api/v1/captchas", c -> {
            String phone = c.param("cellphone");
            if (empty(phone)) {
                return error(422, 100, "手机号不能为空");
            } else if (byPhone(phone) != null) {
                return error(200, 107, "此手机号已与其他账号绑定");
            }
            send(phone, "true".equals(c.param("voice")));
            String token = id();
            captchaTokens.put(token, phone);
            return ok("token", token);
        });
        s.route("POST", "/api/v1/captchas/verify", c -> {
            String phone = c.param("cellphone");
            if (empty(phone) || !phone.equals(captchaTokens.get(c.param("captcha_token"))) || !check(phone, c.param("code"))) {
                return error(422, 105, "验证码错误");
            }
            verified.add(phone);
            return ok("token", id());
        });

        // passwords
        s.route("POST", "/api/v1/passwords/forget", c -> {
            String phone = c.param("cellphone");
            if (byPhone(phone) == null) {
                return error(422, 106, "该手机号未注册");
            }
            send(phone, false);
            return ok("success", true);
        });
        s.route("POST", "/api/v1/passwords/reset", c -> {
            Account a = byPhone(c.param("cellphone"));
            if (a == null || !check(a.cellphone, c.param("code"))) {
                return error(422, 105, "验证码错误");
            } else if (empty(c.param("password"))) {
                return error(422, 100, "密码不能为空");
            }
            a.password = c.param("password");
            return ok("success", true);
        });
        s.route("POST", "/api/v1/passwords/set", c -> {
            Account a = account(c);
            if (a == null) {
                return signedOut();
            } else if (empty(c.param("password"))) {
                return error(422, 100, "密码不能为空");
            }
            a.password = c.param("password");
            return ok("user", a.json());
        });
        s.route("POST", "/api/v1/passwords/change", c -> {
            Account a = account(c);
            if (a == null) {
                return signedOut();
            } else if (a.password == null || !a.password.equals(c.param("old_password"))) {
                return error(422, 103, "当前密码不正确");
            } else if (empty(c.param("password"))) {
                return error(422, 100, "密码不能为空");
            }
            a.password = c.param("password");
            return ok("user", a.json());
        });

        // the bound cellphone; a phone bound to another account is a 4xx error 107 unless forced
        s.route("POST", "/api/v1/cellphones/captcha", c -> {
            Account a = account(c);
            String phone = c.param("cellphone");
            if (a == null) {
                return signedOut();
            } else if (empty(phone)) {
                return error(422, 100, "手机号不能为空");
            }
            Account other = byPhone(phone);
            if (other != null && other != a) {
                if (!"1".equals(c.param("force"))) {
                    return error(422, 107, "此手机号已与其他账号绑定");
                }
                forced.put(a.key, phone);
            }
            send(phone, false);
            return ok("success", true);
        });
        s.route("POST", "/api/v1/cellphones/verify", c -> {
            Account a = account(c);
            String phone = c.param("cellphone");
            if (a == null) {
                return signedOut();
            } else if (!check(phone, c.param("code"))) {
                return error(422, 105, "验证码错误");
            }
            Account other = byPhone(phone);
            if (other != null && other != a) {
                if (!phone.equals(forced.remove(a.key))) {
                    return error(422, 107, "此手机号已与其他账号绑定");
                }
                other.cellphone = null;
            }
            a.cellphone = phone;
            return ok("user", a.json());
        });

        // profile
        s.route("GET", "/api/v1/users/profile", c -> {
            Account a = account(c);
            return a == null ? signedOut() : ok("user", a.json());
        });
        s.route("POST", "/api/v1/users/change_profile", c -> {
            Account a = account(c);
            if (a == null) {
                return signedOut();
            }
            if (c.param("nick_name") != null) a.nickName = c.param("nick_name");
            if (c.param("gender") != null) a.gender = c.param("gender");
            if (c.param("birthday") != null) a.birthday = c.param("birthday");
            if (c.param("email") != null) a.email = c.param("email");
            if (c.param("avatar_url") != null) a.avatarUrl = c.param("avatar_url");
            if (c.param("height") != null) a.height = Float.parseFloat(c.param("height"));
            return ok("user", a.json());
        });

        // Weibo/WeChat connections
        s.route("POST", "/api/v1/user_connections/login", c -> {
            JSONObject uc = c.body.optJSONObject("user_connection");
            if (uc == null || empty(uc.optString("identity")) || empty(uc.optString("provider"))) {
                return error(422, 100, "授权信息不完整");
            }
            Account a = byConnection(uc);
            if (a == null) {
                String name = uc.optString("nickname", uc.optString("provider") + "_" + uc.optString("identity"));
                a = create(find(name) == null ? name : name + "_" + accounts.size(), name);
                if (!empty(uc.optString("avatar_url"))) a.avatarUrl = uc.optString("avatar_url");
                connect(a, uc);
            }
            return login(a);
        });
        s.route("GET", "/api/v1/user_connections", c -> {
            Account a = account(c);
            return a == null ? signedOut() : ok("user_connections", new JSONArray(a.connections));
        });
        s.route("POST", "/api/v1/user_connections", c -> {
            Account a = account(c);
            JSONObject uc = c.body.optJSONObject("user_connection");
            if (a == null) {
                return signedOut();
            } else if (uc == null || empty(uc.optString("identity")) || empty(uc.optString("provider"))) {
                return error(422, 100, "授权信息不完整");
            }
            Account other = byConnection(uc);
            if (other != null && other != a) {
                return error(422, 108, "该账号已绑定其他用户");
            }
            a.connections.removeIf(x -> x.optString("provider").equals(uc.optString("provider")));
            return ok("user_connection", connect(a, uc));
        });
        s.route("DELETE", "/api/v1/user_connections/(\\d+)", c -> {
            Account a = account(c);
            if (a == null) {
                return signedOut();
            }
            int id = c.group(0);
            return a.connections.removeIf(x -> x.optInt("id") == id) ? ok("success", true) : error(404, 404, "没有这个绑定");
        });

        // an account to try the app with by hand
        Account demo = create("demo", "超模demo");
        demo.cellphone = "13800000000";
        demo.password = "123456";
    }

    /** The signed-in user's key (token and user key valid together), or null. */
    public static String userOf(ReplacementServer.Call c) {
        String key = c.userKey(), token = c.token();
        return key != null && token != null && key.equals(tokens.get(token)) ? key : null;
    }

    /** The last code sent to a phone (by SMS or voice call), or null. */
    public static String lastCode(String phone) {
        return codes.get(phone);
    }

    private static Account account(ReplacementServer.Call c) {
        String key = userOf(c);
        return key == null ? null : accounts.get(key);
    }

    private static ReplacementServer.Reply signedOut() {
        return error(401, 401, "请先登录");
    }

    private static ReplacementServer.Reply login(Account a) {
        String token = id();
        tokens.put(token, a.key);
        return ok(obj("token", token, "user", a.json()));
    }

    private static Account create(String userName, String nickName) {
        Account a = new Account();
        a.userName = userName;
        a.nickName = nickName;
        a.avatarUrl = avatarUrl;
        accounts.put(a.key, a);
        return a;
    }

    private static JSONObject connect(Account a, JSONObject uc) {
        JSONObject connection = obj("id", ++connectionIds, "provider", uc.optString("provider"),
                "access_token", uc.optString("access_token"), "identity", uc.optString("identity"),
                "nickname", uc.optString("nickname"), "avatar_url", uc.optString("avatar_url"),
                "expires_at", uc.optString("expires_at"));
        a.connections.add(connection);
        return connection;
    }

    /** By user name or cellphone. */
    private static Account find(String login) {
        for (Account a : accounts.values()) {
            if (!empty(login) && (login.equals(a.userName) || login.equals(a.cellphone))) return a;
        }
        return null;
    }

    private static Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (!empty(phone) && phone.equals(a.cellphone)) return a;
        }
        return null;
    }

    private static Account byConnection(JSONObject uc) {
        for (Account a : accounts.values()) {
            for (JSONObject x : a.connections) {
                if (x.optString("provider").equals(uc.optString("provider"))
                        && x.optString("identity").equals(uc.optString("identity"))) return a;
            }
        }
        return null;
    }

    private static void send(String phone, boolean voice) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[account] " + (voice ? "voice call" : "SMS") + " to " + phone + ": code " + code);
    }

    /** A code is good once. */
    private static boolean check(String phone, String code) {
        if (empty(phone) || empty(code) || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    private static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }
}
