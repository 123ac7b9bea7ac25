// Part of the replacement server: the shop endpoints: goods, cart, orders, addresses, coupons, VIP, service channels, notifications, applications.
package com.veldatia.secret.server;

import static com.veldatia.secret.server.ReplacementServer.empty;
import static com.veldatia.secret.server.ReplacementServer.error;
import static com.veldatia.secret.server.ReplacementServer.obj;
import static com.veldatia.secret.server.ReplacementServer.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ShopRoutes {

    /** Seeded goods by id; a goods with formats names the ids of its variants. */
    static final Map<Integer, JSONObject> goods = new TreeMap<>();
    /** Per user key: goods id to quantity, in the order added. */
    static final Map<String, LinkedHashMap<Integer, Integer>> carts = new ConcurrentHashMap<>();
    static final Map<String, List<JSONObject>> addresses = new ConcurrentHashMap<>();
    static final Map<Integer, JSONObject> orders = new TreeMap<>();
    static final Map<Integer, String> orderOwners = new TreeMap<>();
    static final Map<String, List<JSONObject>> coupons = new ConcurrentHashMap<>();
    static final Map<String, JSONObject> channels = new ConcurrentHashMap<>();
    static final Map<String, Set<Integer>> readBroadcasts = new ConcurrentHashMap<>();
    static final Map<String, JSONObject> applications = new ConcurrentHashMap<>();
    /** The users the server knows as VIP; nothing here adds to it (a test may). */
    static final Set<String> vipUsers = ConcurrentHashMap.newKeySet();
    static final String[][] BROADCASTS = {{"欢迎来到超模", "每天一点点，遇见更好的自己。"}, {"新品上架", "超模25 新口味上架啦，快去看看吧。"}};
    static int nextId = 100;

    static {
        seedGoods(1, "超模25 代餐奶昔", 199, 299, true, "[{\"code\":\"taste\",\"name\":\"口味\",\"arguments\":["
                + "{\"code\":\"plain\",\"name\":\"原味\",\"goods_ids\":[11,12]},{\"code\":\"cocoa\",\"name\":\"巧克力\",\"goods_ids\":[13,14]}]},"
                + "{\"code\":\"size\",\"name\":\"规格\",\"arguments\":[{\"code\":\"one\",\"name\":\"单盒\",\"goods_ids\":[11,13]},"
                + "{\"code\":\"three\",\"name\":\"三盒\",\"goods_ids\":[12,14]}]}]");
        seedGoods(11, "超模25 代餐奶昔 原味 单盒", 199, 299, true, "[]");
        seedGoods(12, "超模25 代餐奶昔 原味 三盒", 549, 897, true, "[]");
        seedGoods(13, "超模25 代餐奶昔 巧克力 单盒", 199, 299, true, "[]");
        seedGoods(14, "超模25 代餐奶昔 巧克力 三盒", 549, 897, true, "[]");
        seedGoods(2, "超模燃脂茶", 99, 129, true, "[]");
        seedGoods(3, "超模体重秤", 159, 199, false, "[]");
    }

    private static void seedGoods(int id, String title, double price, double market, boolean canSale, String formats) {
        try {
            goods.put(id, obj("id", id, "slug", "goods-" + id, "title", title, "description", title,
                    "base_price", price, "market_price", market, "thumb_photo_url", "/images/goods" + id + ".png",
                    "big_photo_url", "/images/goods" + id + ".png", "detail_url", "", "stock", canSale ? 100 : 0,
                    "can_sale", canSale, "formats", new JSONArray(formats)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static void install(ReplacementServer s) {
        // one: TM25 goods of the shop tab
        s.route("GET", "/secret/v2/model25", c -> {
            JSONArray indices = new JSONArray();
            for (int id : new int[]{1, 2}) {
                JSONObject g = goods.get(id);
                indices.put(obj("title", g.optString("title"), "unit_name", "盒", "base_price", g.optString("base_price"),
                        "description", g.optString("description"), "pic_url", s.baseUrl() + g.optString("big_photo_url"),
                        "goods_id", id, "icon_url", s.baseUrl() + "/images/icon.png", "link_url", "secret://goods/" + id,
                        "month_quantity", 0));
            }
            JSONArray ads = new JSONArray().put(obj("image_url", s.baseUrl() + "/images/ad.png", "url", "secret://goods/1"));
            return ok(obj("advertisements", ads, "model25_indices", indices));
        });

        // one: goods and cart
        s.route("GET", "/api/v1/goods/(\\d+)", c -> {
            JSONObject g = goods.get(c.group(0));
            return g == null ? error(404, 404, "商品不存在") : ok("goods", withUrls(s, g));
        });
        s.route("GET", "/api/v1/carts", c -> user(c) == null ? needLogin() : ok(cart(s, user(c))));
        s.route("POST", "/api/v1/carts", c -> {
            String user = user(c);
            JSONArray items = c.body.optJSONArray("cart_item");
            if (user == null) {
                return needLogin();
            } else if (items == null || items.length() == 0) {
                return error(422, 422, "请选择商品");
            }
            LinkedHashMap<Integer, Integer> cart = cartOf(user);
            for (int i = 0; i < items.length(); i++) {
                int id = Integer.parseInt(items.getJSONObject(i).optString("id", "0"));
                int quantity = items.getJSONObject(i).optInt("quantity", 1);
                if (!goods.containsKey(id) || !goods.get(id).optBoolean("can_sale")) {
                    return error(422, 422, "该商品暂不能购买");
                } else if (quantity < 1) {
                    return error(422, 422, "数量不正确");
                }
                cart.merge(id, quantity, Integer::sum);
            }
            return ok(cart(s, user));
        });
        s.route("PUT", "/api/v1/carts/(\\d+)", c -> {
            String user = user(c);
            if (user == null) {
                return needLogin();
            }
            int quantity = Integer.parseInt(empty(c.param("quantity")) ? "0" : c.param("quantity"));
            if (!cartOf(user).containsKey(c.group(0))) {
                return error(404, 404, "购物车里没有这个商品");
            } else if (quantity < 1) {
                return error(422, 422, "数量不正确");
            }
            cartOf(user).put(c.group(0), quantity);
            return ok(cart(s, user));
        });
        s.route("POST", "/api/v1/carts/batch_delete", c -> {
            String user = user(c);
            if (user == null) {
                return needLogin();
            }
            Matcher m = Pattern.compile("\\d+").matcher(String.valueOf(c.param("ids")));
            while (m.find()) {
                cartOf(user).remove(Integer.parseInt(m.group()));
            }
            return ok(cart(s, user));
        });
        s.route("POST", "/api/v1/carts/clear", c -> {
            if (user(c) == null) {
                return needLogin();
            }
            cartOf(user(c)).clear();
            return ok(cart(s, user(c)));
        });

        // one: addresses (one default per user) and regions
        s.route("GET", "/api/v1/shipment_addresses.json", c -> user(c) == null ? needLogin() : ok("addresses", new JSONArray(addressesOf(user(c)))));
        s.route("POST", "/api/v1/shipment_addresses.json", c -> saveAddress(c, null));
        s.route("PUT", "/api/v1/shipment_addresses/(\\d+)\\.json", c -> saveAddress(c, c.group(0)));
        s.route("DELETE", "/api/v1/shipment_addresses/(\\d+)\\.json", c -> {
            if (user(c) == null) {
                return needLogin();
            }
            List<JSONObject> list = addressesOf(user(c));
            JSONObject found = find(list, c.group(0));
            if (found == null) {
                return error(404, 404, "地址不存在");
            }
            list.remove(found);
            if (found.optBoolean("default") && !list.isEmpty()) {
                list.get(0).put("default", true);
            }
            return ok("addresses", new JSONArray(list));
        });
        s.route("GET", "/api/v1/regions/more.json", c -> ok("data", obj("provinces", new JSONArray(
                "[{\"name\":\"北京\",\"cities\":[{\"name\":\"北京市\",\"districts\":[{\"name\":\"朝阳区\"},{\"name\":\"海淀区\"}]}]},"
                        + "{\"name\":\"上海\",\"cities\":[{\"name\":\"上海市\",\"districts\":[{\"name\":\"浦东新区\"},{\"name\":\"徐汇区\"}]}]},"
                        + "{\"name\":\"广东\",\"cities\":[{\"name\":\"广州市\",\"districts\":[{\"name\":\"天河区\"}]},"
                        + "{\"name\":\"深圳市\",\"districts\":[{\"name\":\"南山区\"}]}]}]"))));

        // one: orders, their preview and the payment charge
        s.route("POST", "/api/v1/orders/preview", c -> {
            if (user(c) == null) {
                return needLogin();
            }
            JSONArray items = c.body.optJSONArray("order_items");
            double base = amount(items);
            if (base < 0) {
                return error(422, 422, "商品不能购买");
            }
            JSONArray usable = new JSONArray();
            for (JSONObject coupon : couponsOf(user(c))) {
                if ("initial".equals(coupon.optString("state")) && coupon.optDouble("cut_off_weight") < base) {
                    usable.put(coupon);
                }
            }
            return ok(obj("base_amount", base, "shipment_amount", freight(base), "coupons", usable));
        });
        s.route("POST", "/api/v1/orders\\.json", c -> {
            String user = user(c);
            JSONObject o = c.body.optJSONObject("order");
            if (user == null) {
                return needLogin();
            } else if (o == null || empty(o.optString("real_name")) || empty(o.optString("cellphone"))
                    || empty(o.optString("province")) || empty(o.optString("city")) || empty(o.optString("address"))) {
                return error(422, 422, "请完整填写收货地址");
            }
            JSONArray items = o.optJSONArray("order_items");
            double base = amount(items);
            if (base <= 0) {
                return error(422, 422, "商品不能购买");
            }
            double cut = 0;
            JSONObject coupon = find(couponsOf(user), String.valueOf(o.optInt("coupon_id", -1)));
            if (coupon != null && "initial".equals(coupon.optString("state"))) {
                cut = coupon.optDouble("cut_off_weight");
            }
            JSONObject order = newOrder(user, "GoodsOrder", Math.max(0, base + freight(base) - cut));
            JSONArray orderItems = order.getJSONArray("order_items");
            JSONArray unshipped = order.getJSONArray("unshipped_order_item_ids");
            for (int i = 0; i < items.length(); i++) {
                JSONObject g = goods.get(items.getJSONObject(i).optInt("goods_id"));
                int quantity = items.getJSONObject(i).optInt("quantity", 1);
                int itemId = nextId++;
                orderItems.put(obj("id", itemId, "goods_id", g.optInt("id"), "quantity", quantity,
                        "base_price", g.optDouble("base_price"), "sum_price", g.optDouble("base_price") * quantity,
                        "goods", obj("id", g.optInt("id"), "slug", g.optString("slug"), "title", g.optString("title"),
                                "base_price", g.optString("base_price"), "market_price", g.optString("market_price"),
                                "thumb_photo_url", s.baseUrl() + g.optString("thumb_photo_url"))));
                unshipped.put(itemId);
                cartOf(user).remove(g.optInt("id"));
            }
            order.put("address", o.optString("province") + " " + o.optString("city") + " " + o.optString("district")
                    + " " + o.optString("address")).put("note", o.optString("note"));
            return ok("order", order);
        });
        s.route("GET", "/api/v1/orders\\.json", c -> {
            if (user(c) == null) {
                return needLogin();
            }
            String type = empty(c.param("type")) ? "GoodsOrder" : c.param("type");
            List<JSONObject> list = new ArrayList<>();
            for (Map.Entry<Integer, JSONObject> e : orders.entrySet()) {
                JSONObject o = e.getValue();
                if (user(c).equals(orderOwners.get(e.getKey())) && type.equals(o.optString("type"))
                        && !"canceled".equals(o.optString("state"))) {
                    list.add(0, o);
                }
            }
            int per = Integer.parseInt(empty(c.param("per")) ? "20" : c.param("per"));
            int from = (Integer.parseInt(empty(c.param("page")) ? "1" : c.param("page")) - 1) * per;
            return ok("orders", new JSONArray(list.subList(Math.min(from, list.size()), Math.min(from + per, list.size()))));
        });
        s.route("GET", "/api/v1/orders/(\\d+)", c -> {
            JSONObject o = orderOf(c);
            return o == null ? error(404, 404, "订单不存在") : ok("order", o);
        });
        s.route("POST", "/api/v1/orders/(\\d+)/cancel\\.json", c -> {
            JSONObject o = orderOf(c);
            if (o == null) {
                return error(404, 404, "订单不存在");
            } else if (!"initial".equals(o.optString("state"))) {
                return error(422, 422, "订单不能取消");
            }
            o.put("state", "canceled").put("state_text", "已取消");
            return ok(obj("success", true));
        });
        // P1: a Ping++ charge for an unpaid order; it never marks the order paid.
        s.route("POST", "/api/v1/orders/(\\d+)/charge", c -> {
            JSONObject o = orderOf(c);
            String channel = c.params.get("channel"); // the query's: the body's "channel" is the app's own
            if (o == null) {
                return error(404, 404, "订单不存在");
            } else if (!"initial".equals(o.optString("state"))) {
                return error(422, 422, "订单不能支付");
            } else if (!"alipay".equals(channel) && !"wx".equals(channel) && !"upacp".equals(channel)) {
                return error(422, 422, "不支持的支付方式");
            }
            JSONObject charge = obj("id", "ch_" + (nextId++), "object", "charge", "order_no", o.optString("order_no"),
                    "amount", Math.round(o.optDouble("price") * 100), "channel", channel, "currency", "cny", "paid", false);
            return ok(obj("url", charge.toString()));
        });
        // W4: a web page, opened without the user's headers
        s.route("GET", "/api/v1/orders/(\\d+)/shipment", c -> {
            JSONObject o = orders.get(c.group(0));
            return o == null ? error(404, 404, "订单不存在") : html("物流信息", "订单 " + o.optString("order_no") + "：" + o.optString("state_text"));
        });

        // one: coupons, VIP, nutritionist service channels
        s.route("GET", "/secret/v1/coupons", c -> {
            if (user(c) == null) {
                return needLogin();
            }
            boolean first = empty(c.param("page")) || "1".equals(c.param("page"));
            return ok("secret_coupons", first ? new JSONArray(couponsOf(user(c))) : new JSONArray());
        });
        s.route("GET", "/secret/v1/users/vip", c -> user(c) == null ? needLogin() : ok("vip", vipUsers.contains(user(c))));
        s.route("GET", "/secret/v1/service_channels", c -> user(c) == null ? needLogin()
                : ok("service_channels", new JSONArray().put(channelOf(user(c)))));
        s.route("POST", "/secret/v1/service_channels", c -> {
            String user = user(c);
            if (user == null) {
                return needLogin();
            } else if (!vipUsers.contains(user)) {
                return error(403, 403, "请先开通VIP");
            }
            JSONObject channel = channelOf(user);
            if (channel.optInt("service_channel_id") != Integer.parseInt(empty(c.param("service_channel_id")) ? "0" : c.param("service_channel_id"))) {
                return error(422, 422, "没有这个服务");
            }
            Calendar until = Calendar.getInstance();
            until.add(Calendar.DAY_OF_MONTH, channel.optInt("valid_days"));
            channel.put("checkin", true).put("expire", false)
                    .put("expired_date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(until.getTime()));
            return ok("service_channels", new JSONArray().put(channel));
        });
        s.route("GET", "/secret/v1/service_channels/detail\\.html", c -> html("营养师服务", "开通VIP后，营养师一对一为你定制方案。"));

        // one: red dots and broadcast messages
        s.route("GET", "/secret/v1/notifications", c -> ok("notify", obj("woman", false, "fitness", false, "vogue", false,
                "exercise", false, "story", false, "home_notify", false)));
        s.route("GET", "/api/v1/broadcasts", c -> {
            if (user(c) == null) {
                return needLogin();
            }
            boolean first = empty(c.param("page")) || "1".equals(c.param("page")); // all messages fit on page 1
            JSONArray list = new JSONArray();
            for (int i = 0; first && i < BROADCASTS.length; i++) {
                list.put(obj("id", i + 1, "title", BROADCASTS[i][0], "preview_body", BROADCASTS[i][1], "from", "超模",
                        "created_at", "2026-12-01 10:00:00", "read", readOf(user(c)).contains(i + 1)));
            }
            return ok("broadcasts", list);
        });
        s.route("POST", "/api/v1/broadcasts/read_all", c -> {
            if (user(c) == null) {
                return needLogin();
            }
            for (int i = 0; i < BROADCASTS.length; i++) {
                readOf(user(c)).add(i + 1);
            }
            return ok(obj("success", true));
        });
        s.route("GET", "/api/v1/broadcasts/(\\d+)", c -> {
            int id = c.group(0);
            if (id < 1 || id > BROADCASTS.length) {
                return error(404, 404, "消息不存在");
            }
            if (user(c) != null) {
                readOf(user(c)).add(id);
            }
            return html(BROADCASTS[id - 1][0], BROADCASTS[id - 1][1]);
        });

        // one: the spokesperson programme: pages, the application (its fee is an unpaid order) and the assessment
        s.route("POST", "/secret/v1/salesmen/application", c -> {
            String user = user(c);
            JSONObject a = c.body.optJSONObject("application");
            if (user == null) {
                return needLogin();
            } else if (a == null || empty(a.optString("real_name")) || empty(a.optString("id_no"))
                    || empty(a.optString("cellphone")) || empty(a.optString("zhifubao_account"))) {
                return error(422, 422, "请完整填写申请信息");
            }
            JSONObject order = newOrder(user, "SalesmanOrder", 99);
            a.put("pay_id", order.optInt("id")).put("created_at", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            applications.put(user, a);
            return ok(obj("application", a, "pay_id", order.optInt("id"), "price", 99.0));
        });
        s.route("GET", "/secret/v1/salesmen/(\\d+)/assess", c -> {
            JSONObject a = null;
            for (JSONObject application : applications.values()) {
                if (String.valueOf(c.group(0)).equals(application.optString("secret_saleman_id"))) {
                    a = application;
                }
            }
            if (a == null) {
                return error(404, 404, "没有考核信息");
            }
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            JSONArray datas = new JSONArray();
            for (int q = 1; q <= now.get(Calendar.MONTH) / 3 + 1; q++) {
                datas.put(obj("season", q, "start_of_quarter", String.format("%d-%02d-01", year, q * 3 - 2),
                        "end_of_quarter", String.format("%d-%02d-%d", year, q * 3, q == 1 || q == 4 ? 31 : 30),
                        "sales", "0.00", "postion_change", "保持"));
            }
            return ok("assess", new JSONArray().put(obj("year", year, "datas", datas)));
        });
        s.route("GET", "/secret/v1/events/salesmen_intro\\.html", c -> html("超模代言人", "成为超模代言人，分享好物。"));
        s.route("GET", "/store/pages/contract\\.html", c -> html("合作协议", "代言人合作协议。"));
        s.route("GET", "/secret/v1/events/wait", c -> html("审核", "你的申请正在审核中。"));
        s.route("GET", "/secret/v1/events/about\\.html", c -> html("关于我们", "超模：健身视频、故事与好物。"));
        s.route("GET", "/secret/v1/events/questions\\.html", c -> html("常见问题", "<p>忘记密码？在登录页点“忘记密码？”，用手机号找回。</p>"));
        s.route("GET", "/secret/v1/events/foods\\.html", c -> html("超模食谱", "<p>燕麦</p><p>鸡胸肉</p><p>西兰花</p>"));
        s.route("GET", "/secret/v1/events/recommend_buy\\.html", c -> {
            StringBuilder links = new StringBuilder();
            for (int id : new int[]{1, 2}) {
                links.append("<p><a href=\"secret://goods/").append(id).append("\">").append(goods.get(id).optString("title")).append("</a></p>");
            }
            return html("超模推荐", links.toString());
        });
    }

    /** The signed-in user's key, or null. */
    static String user(ReplacementServer.Call c) {
        return AccountRoutes.userOf(c);
    }

    static ReplacementServer.Reply needLogin() {
        return error(401, 401, "请先登录");
    }

    static ReplacementServer.Reply html(String title, String body) {
        String page = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + body + "</body></html>";
        return new ReplacementServer.Reply(200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    static JSONObject withUrls(ReplacementServer s, JSONObject g) throws JSONException {
        JSONObject copy = new JSONObject(g.toString());
        copy.put("thumb_photo_url", s.baseUrl() + g.optString("thumb_photo_url"));
        copy.put("big_photo_url", s.baseUrl() + g.optString("big_photo_url"));
        return copy;
    }

    static LinkedHashMap<Integer, Integer> cartOf(String user) {
        return carts.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    static JSONObject cart(ReplacementServer s, String user) {
        JSONArray items = new JSONArray();
        for (Map.Entry<Integer, Integer> e : cartOf(user).entrySet()) {
            JSONObject g = goods.get(e.getKey());
            boolean canSale = g.optBoolean("can_sale");
            items.put(obj("id", e.getKey(), "goods_id", e.getKey(), "title", g.optString("title"),
                    "thumb_photo_url", s.baseUrl() + g.optString("thumb_photo_url"), "base_price", g.optDouble("base_price"),
                    "quantity", e.getValue(), "can_sale", canSale, "msg", canSale ? "" : "暂时缺货"));
        }
        return obj("item", items, "total", items.length());
    }

    /** The goods total of order items, or -1 when one cannot be sold. */
    static double amount(JSONArray items) {
        if (items == null || items.length() == 0) {
            return -1;
        }
        double sum = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject g = goods.get(items.optJSONObject(i).optInt("goods_id"));
            int quantity = items.optJSONObject(i).optInt("quantity", 1);
            if (g == null || !g.optBoolean("can_sale") || quantity < 1) {
                return -1;
            }
            sum += g.optDouble("base_price") * quantity;
        }
        return sum;
    }

    /** Free from 99 yuan of goods, else 10. */
    static int freight(double base) {
        return base >= 99 ? 0 : 10;
    }

    static JSONObject newOrder(String user, String type, double price) {
        int id = nextId++;
        JSONObject order = obj("id", id, "order_no", new SimpleDateFormat("yyyyMMdd").format(new Date()) + id,
                "type", type, "price", price, "state", "initial", "state_text", "待付款",
                "created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "order_items", new JSONArray(), "shipments", new JSONArray(), "unshipped_order_item_ids", new JSONArray());
        orders.put(id, order);
        orderOwners.put(id, user);
        return order;
    }

    static JSONObject orderOf(ReplacementServer.Call c) {
        int id = c.group(0);
        return user(c) != null && user(c).equals(orderOwners.get(id)) ? orders.get(id) : null;
    }

    static List<JSONObject> addressesOf(String user) {
        return addresses.computeIfAbsent(user, k -> new ArrayList<>());
    }

    static JSONObject find(List<JSONObject> list, Object id) {
        for (JSONObject o : list) {
            if (String.valueOf(id).equals(o.optString("id"))) {
                return o;
            }
        }
        return null;
    }

    static ReplacementServer.Reply saveAddress(ReplacementServer.Call c, Integer id) throws JSONException {
        String user = user(c);
        JSONObject a = c.body.optJSONObject("shipment_address");
        if (user == null) {
            return needLogin();
        } else if (a == null || empty(a.optString("real_name")) || empty(a.optString("street")) || empty(a.optString("province"))
                || empty(a.optString("city")) || !a.optString("cellphone").matches("1\\d{10}")) {
            return error(422, 422, "请完整填写收货地址");
        }
        List<JSONObject> list = addressesOf(user);
        JSONObject address = id == null ? new JSONObject().put("id", nextId++) : find(list, id);
        if (address == null) {
            return error(404, 404, "地址不存在");
        }
        for (String key : new String[]{"real_name", "email", "province", "city", "district", "street", "zipcode", "cellphone"}) {
            address.put(key, a.optString(key));
        }
        boolean makeDefault = a.optBoolean("default") || list.isEmpty() || (list.size() == 1 && id != null);
        if (makeDefault) {
            for (JSONObject other : list) {
                other.put("default", false);
            }
        }
        address.put("default", makeDefault);
        if (id == null) {
            list.add(address);
        }
        return ok(obj("address", address, "addresses", new JSONArray(list)));
    }

    static List<JSONObject> couponsOf(String user) {
        return coupons.computeIfAbsent(user, k -> {
            List<JSONObject> list = new ArrayList<>();
            list.add(obj("id", 1, "cut_off_weight", 10, "state", "initial", "validate_period_start_on", "2026-01-01",
                    "validate_period_end_on", "2027-12-31"));
            list.add(obj("id", 2, "cut_off_weight", 20, "state", "expired", "validate_period_start_on", "2025-01-01",
                    "validate_period_end_on", "2025-12-31"));
            return list;
        });
    }

    static JSONObject channelOf(String user) {
        return channels.computeIfAbsent(user, k -> obj("service_name", "营养师服务", "expire", false, "meiqia_id", "nutritionist_1",
                "email", "nutritionist@example.com", "name", "超模营养师", "service_channel_id", 1, "valid_days", 30,
                "expired_date", "", "avatar_url", "/images/nutritionist.png", "checkin", false));
    }

    static Set<Integer> readOf(String user) {
        return readBroadcasts.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet());
    }
}
