// Part of the replacement server: the content endpoints: homes, tabs, videos, stories, recommends, likes, favs, comments.
package com.veldatia.secret.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.veldatia.secret.server.ReplacementServer.error;
import static com.veldatia.secret.server.ReplacementServer.obj;
import static com.veldatia.secret.server.ReplacementServer.ok;

/**
 * Homes (videos and text stories) and recommender pages share one shape of state: per item the
 * users who liked it, the users who faved it (in fav order) and its comments. A like, a fav and a
 * comment like count once per user.
 */
final class ContentRoutes {
    static final List<JSONObject> homes = new ArrayList<>();
    static final List<JSONObject> pages = new ArrayList<>();
    static final List<JSONObject> stories = new ArrayList<>();
    static final Map<String, Set<String>> likes = new HashMap<>();
    static final Map<String, Set<String>> favs = new HashMap<>();
    static final Map<String, List<JSONObject>> comments = new HashMap<>();
    static final Map<Integer, Set<String>> commentLikes = new HashMap<>();
    static int nextCommentId = 1;

    static void install(ReplacementServer s) {
        seed(s.baseUrl());
        s.route("GET", "/pages/(\\w+)\\.html", c -> new ReplacementServer.Reply(200,
                ("<html><body><h1>" + c.groups[0] + "</h1></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));
        s.route("GET", "/videos/(\\w+)\\.mp4", c -> new ReplacementServer.Reply(200,
                new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'}, "video/mp4"));

        s.route("GET", "/secret/v1/homes/tabs", c -> {
            boolean fresh = ReplacementServer.empty(c.param("previous_request_at"));
            JSONArray tabs = new JSONArray();
            for (String[] t : new String[][]{{"视频", "video"}, {"故事", "text"}}) {
                tabs.put(obj("name", t[0], "type_tag", t[1], "refresh", fresh));
            }
            return ok("tabs", tabs);
        });
        s.route("GET", "/secret/v1/homes/keep", c -> {
            List<JSONObject> fitness = new ArrayList<>();
            for (JSONObject h : homes) {
                if (h.optBoolean("keep")) fitness.add(h);
            }
            JSONObject body = obj("fitness", page(c, fitness));
            if (pageNo(c) == 1) body.put("exercises", new JSONArray(fitness));
            return ok(body);
        });
        s.route("GET", "/secret/v1/homes/fav_list", c -> user(c) == null ? signIn() : ok("items", page(c, favList("homes", homes, user(c)))));
        s.route("GET", "/secret/v1/homes", c -> {
            JSONObject body = obj("items", page(c, homes));
            if (pageNo(c) == 1) body.put("advertisements", new JSONArray().put(obj("image_url", s.baseUrl() + "/images/ad.png", "url", "secret://video/1")));
            return ok(body);
        });
        s.route("GET", "/secret/v1/homes/([a-z_]+)", c -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject h : homes) {
                if (h.optString("item_type").equals(c.groups[0])) list.add(h);
            }
            return ok("items", page(c, list));
        });
        s.route("GET", "/secret/v1/videos/(\\d+)", c -> {
            JSONObject h = find(homes, c.group(0));
            return h == null ? error(404, 404, "视频不存在") : ok(h);
        });
        s.route("GET", "/secret/v1/recommender_pages/fav_list", c -> user(c) == null ? signIn() : ok("recommender_pages", page(c, favList("recommender_pages", pages, user(c)))));
        s.route("GET", "/secret/v1/recommender_pages", c -> ok("recommender_pages", page(c, pages)));
        s.route("GET", "/secret/v1/recommends", c -> ok("recommends", page(c, pages)));
        s.route("GET", "/secret/v1/stories", c -> ok("stories", new JSONArray(stories)));
        itemRoutes(s, "homes", homes);
        itemRoutes(s, "recommender_pages", pages);

        s.route("POST", "/secret/v1/comments/(\\d+)/like", c -> likeComment(c, true));
        s.route("DELETE", "/secret/v1/comments/(\\d+)/unlike", c -> likeComment(c, false));
    }

    /** like, unlike, fav, unfav, counts, comment_list and comment of one kind of item. */
    private static void itemRoutes(ReplacementServer s, String kind, List<JSONObject> items) {
        String base = "/secret/v1/" + kind + "/(\\d+)/";
        s.route("POST", base + "like", c -> mark(c, likes, kind, items, true));
        s.route("DELETE", base + "unlike", c -> mark(c, likes, kind, items, false));
        s.route("POST", base + "fav", c -> mark(c, favs, kind, items, true));
        s.route("DELETE", base + "unfav", c -> mark(c, favs, kind, items, false));
        s.route("GET", base + "counts", c -> {
            String key = kind + "/" + c.group(0);
            String user = user(c);
            return ok("counts", obj("id", c.group(0), "like_count", set(likes, key).size(), "fav_count", set(favs, key).size(),
                    "comment_count", list(key).size(), "liked", set(likes, key).contains(user), "faved", set(favs, key).contains(user)));
        });
        s.route("GET", base + "comment_list", c -> {
            String user = user(c);
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject comment : list(kind + "/" + c.group(0))) all.add(view(comment, user));
            JSONObject body = obj("comments", page(c, all));
            if (pageNo(c) == 1) {
                JSONArray top = new JSONArray();
                for (JSONObject comment : all) {
                    if (comment.optInt("like_count") > 0 && top.length() < 3) top.put(comment);
                }
                body.put("top_comments", top);
            }
            return ok(body);
        });
        s.route("POST", base + "comment", c -> {
            String user = user(c);
            if (user == null) return signIn();
            if (find(items, c.group(0)) == null) return error(404, 404, "内容不存在");
            JSONObject in = c.body.optJSONObject("comment");
            String body = (in != null ? in.optString("body") : String.valueOf(c.params.get("comment[body]"))).trim();
            if (body.isEmpty() || body.equals("null") || body.length() > 100) return error(422, 422, "评论需在1到100字之间");
            JSONObject comment = obj("id", nextCommentId++, "commentable_id", c.group(0), "user_id", Math.abs(user.hashCode()),
                    "body", body, "user_name", "用户" + user.substring(0, Math.min(6, user.length())), "avatar", "",
                    "created_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()), "user_key", user);
            list(kind + "/" + c.group(0)).add(0, comment);
            return ok("comment", view(comment, user));
        });
    }

    private static ReplacementServer.Reply mark(ReplacementServer.Call c, Map<String, Set<String>> marks, String kind, List<JSONObject> items, boolean on) {
        String user = user(c);
        if (user == null) return signIn();
        if (find(items, c.group(0)) == null) return error(404, 404, "内容不存在");
        Set<String> users = set(marks, kind + "/" + c.group(0));
        if (on) users.add(user);
        else users.remove(user);
        return ok("success", true);
    }

    private static ReplacementServer.Reply likeComment(ReplacementServer.Call c, boolean on) {
        String user = user(c);
        if (user == null) return signIn();
        Set<String> users = commentLikes.computeIfAbsent(c.group(0), k -> new HashSet<>());
        if (on) users.add(user);
        else users.remove(user);
        return ok("success", true);
    }

    /** A comment as the given user sees it. */
    private static JSONObject view(JSONObject comment, String user) throws Exception {
        Set<String> users = commentLikes.getOrDefault(comment.getInt("id"), new HashSet<>());
        JSONObject out = new JSONObject(comment.toString());
        out.remove("user_key");
        return out.put("like_count", users.size()).put("liked", users.contains(user));
    }

    /** The items the user faved, the latest first. */
    private static List<JSONObject> favList(String kind, List<JSONObject> items, String user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject item : items) {
            if (set(favs, kind + "/" + item.optInt("id")).contains(user)) out.add(item);
        }
        return out;
    }

    private static int pageNo(ReplacementServer.Call c) {
        String page = c.param("page");
        return ReplacementServer.empty(page) ? 1 : Integer.parseInt(page);
    }

    private static JSONArray page(ReplacementServer.Call c, List<JSONObject> all) {
        String per = c.param("per");
        int size = ReplacementServer.empty(per) ? 20 : Integer.parseInt(per);
        JSONArray out = new JSONArray();
        for (int i = (pageNo(c) - 1) * size; i >= 0 && i < all.size() && out.length() < size; i++) out.put(all.get(i));
        return out;
    }

    private static JSONObject find(List<JSONObject> items, int id) {
        for (JSONObject item : items) {
            if (item.optInt("id") == id) return item;
        }
        return null;
    }

    private static Set<String> set(Map<String, Set<String>> marks, String key) {
        return marks.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private static List<JSONObject> list(String key) {
        return comments.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** The signed-in user's key, or null. */
    private static String user(ReplacementServer.Call c) {
        return AccountRoutes.userOf(c);
    }

    private static ReplacementServer.Reply signIn() {
        return error(401, 401, "请先登录");
    }

    /**
     * Starts afresh for each server: videos (two of them VIP only, two fitness courses), text
     * stories, recommender pages and top-model stories.
     */
    private static void seed(String base) {
        for (Map<?, ?> m : new Map<?, ?>[]{likes, favs, comments, commentLikes}) m.clear();
        homes.clear();
        pages.clear();
        stories.clear();
        Object[][] seeds = {
                {"晨间拉伸", "video", false, true}, {"马甲线养成", "video", true, true}, {"超模的早餐", "text", false, false},
                {"蜜桃臀训练", "video", true, false}, {"办公室瑜伽", "video", false, false}, {"T台背后的故事", "text", false, false}};
        for (int i = 0; i < seeds.length; i++) {
            int id = i + 1;
            boolean video = "video".equals(seeds[i][1]);
            homes.add(obj("id", id, "title", seeds[i][0], "tag_name", video ? "健身" : "故事", "item_type", seeds[i][1],
                    "vip", seeds[i][2], "keep", seeds[i][3], "fresh", id <= 2, "video_time", video ? "05:00" : "",
                    "img_url", base + "/images/home" + id + ".png", "square_img_url", base + "/images/square" + id + ".png",
                    "banner_img_url", base + "/images/banner" + id + ".png", "cover_url", base + "/images/cover" + id + ".png",
                    "schema", "secret://" + ((Boolean) seeds[i][3] ? "fitness/" : video ? "video/" : "story/") + id,
                    "desc_url", base + "/pages/home" + id + ".html", "video_url", video ? base + "/videos/video" + id + ".mp4" : "",
                    "introduction", "动作简介", "advantage", "训练益处", "suggestion", "练习建议"));
        }
        String[][] vogue = {{"春季穿搭", "轻盈的一周"}, {"超模护肤", "早晚两步"}, {"包袋指南", "通勤与周末"}};
        for (int i = 0; i < vogue.length; i++) {
            int id = i + 1;
            pages.add(obj("id", id, "title", vogue[i][0], "subtitle", vogue[i][1], "square_img_url", base + "/images/vogue" + id + ".png",
                    "pic_url", base + "/images/vogue_pic" + id + ".png", "link", base + "/pages/vogue" + id + ".html"));
        }
        for (int i = 1; i <= 3; i++) {
            stories.add(obj("id", i, "img_url", base + "/images/story" + i + ".png", "content_url", base + "/pages/story" + i + ".html",
                    "publish_date", "2016-03-0" + i));
        }
    }
}
