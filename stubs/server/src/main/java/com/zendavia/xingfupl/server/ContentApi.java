/*
 * Stand-in for the app's backend (stubs/server): help texts and articles, comments on articles and
 * daily posts, and the member's messages. Seed: seed/content.json.
 */
package com.zendavia.xingfupl.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the seed help texts, articles and messages in memory, sorting articles by order_num and
 * messages newest first. Looking up one item searches help texts, then articles, and raises its
 * browse_num inside a lock on that record. Comments go into the shared store, and are listed
 * newest first before paging. A "helper" comment needs an existing item, while an "invitation" one
 * only needs a positive id. Messages are filtered by member and kind, where kind 0 means all.
 */
final class ContentApi {
    private final Store store;
    /** Help texts (16 user agreement, 25 booking rules) and articles; browse_num counts reads. */
    private final List<JsonObject> help = new ArrayList<>();
    private final List<JsonObject> articles = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();

    private ContentApi(StubServer server) {
        store = server.store;
        JsonObject seed = store.seed("content");
        for (JsonElement e : seed.getAsJsonArray("help")) {
            help.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            articles.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            messages.add(e.getAsJsonObject());
        }
        articles.sort(Comparator.comparingInt(a -> a.get("order_num").getAsInt()));
        messages.sort(Comparator.comparingLong((JsonObject o) -> o.get("addtime").getAsLong()).reversed());
    }

    static void register(StubServer server) {
        ContentApi api = new ContentApi(server);
        server.route("/index.php/helper/Apihelper/getInfo", api::info);
        server.route("/index.php/helper/Apihelper/getList", api::list);
        server.route("/index.php/comment/Apicomment/getList", api::comments);
        server.route("/index.php/comment/Apicomment/member_submit", api::submit);
        server.route("/index.php/message/Apimessage/member_to_message_list", api::messages);
    }

    private JsonObject find(int id) {
        for (List<JsonObject> records : List.of(help, articles)) {
            for (JsonObject o : records) {
                if (o.get("id").getAsInt() == id) {
                    return o;
                }
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static int integer(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static String thumb(Req req, JsonObject o) {
        return str(o, "thumb").isEmpty() ? StubServer.image(req) : str(o, "thumb");
    }

    private Object info(Req req) throws ApiError {
        int id = req.integer("id", 0);
        JsonObject o = find(id);
        if (o == null) {
            throw new ApiError("内容不存在");
        }
        int browseNum;
        synchronized (o) {
            browseNum = integer(o, "browse_num") + 1;
            o.addProperty("browse_num", browseNum);
        }
        return StubServer.map(
                "id", id,
                "title", str(o, "title"),
                "content", str(o, "content"),
                "thumb", thumb(req, o),
                "addtime", o.get("addtime").getAsLong(),
                "describe", str(o, "describe"),
                "share_url", req.baseUrl + "/index.php/helper/Apihelper/getInfo?id=" + id,
                "browse_num", browseNum,
                "parent_title", StubServer.map("title", str(o, "parent_title")),
                "publisher", StubServer.map("name", str(o, "publisher")));
    }

    private Object list(Req req) {
        String keyword = req.str("keyword", "").trim();
        List<Object> list = new ArrayList<>();
        for (JsonObject o : articles) {
            if (!keyword.isEmpty() && !str(o, "title").contains(keyword)) {
                continue;
            }
            list.add(StubServer.map(
                    "id", integer(o, "id"),
                    "title", str(o, "title"),
                    "thumb", thumb(req, o),
                    "describe", str(o, "describe"),
                    "parent_id", integer(o, "parent_id"),
                    "order_num", integer(o, "order_num"),
                    "browse_num", integer(o, "browse_num"),
                    "addtime", o.get("addtime").getAsLong()));
        }
        return req.page(list);
    }

    private Map<String, Object> comment(Req req, Store.Comment c) {
        Store.Member m = store.member(c.memberId);
        String name = m == null ? "" : !m.nickname.isEmpty() ? m.nickname : m.username;
        String headpath = m == null || m.headpath.isEmpty() ? StubServer.image(req) : m.headpath;
        return StubServer.map(
                "id", c.id,
                "title", "",
                "content", c.content,
                "addtime", c.addtime,
                "userinfo", StubServer.map("id", c.memberId, "name", name, "headpath", headpath));
    }

    /** Comments on one article ("helper") or daily post ("invitation"), newest first. */
    private Object comments(Req req) {
        String signName = req.str("sign_name", "");
        int signId = req.integer("sign_id", 0);
        List<Store.Comment> found = new ArrayList<>();
        for (Store.Comment c : store.comments) {
            if (c.signName.equals(signName) && c.signId == signId) {
                found.add(0, c);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Store.Comment c : req.page(found)) {
            list.add(comment(req, c));
        }
        return list;
    }

    private Object submit(Req req) throws ApiError {
        Store.Member m = req.requireMember();
        String signName = req.str("sign_name", "");
        int signId = req.integer("sign_id", 0);
        String content = req.str("content", "").trim();
        if (!signName.equals("helper") && !signName.equals("invitation") || signId <= 0) {
            throw new ApiError("评论对象不存在");
        }
        if (signName.equals("helper") && find(signId) == null) {
            throw new ApiError("文章不存在");
        }
        if (content.isEmpty()) {
            throw new ApiError("请输入留言内容");
        }
        Store.Comment c = new Store.Comment();
        c.id = store.nextId();
        c.memberId = m.id;
        c.signName = signName;
        c.signId = signId;
        c.content = content;
        c.addtime = Store.now();
        store.comments.add(c);
        return comment(req, c);
    }

    /** The member's messages of one kind (1 系统通知, 2 活动消息, 3 课程消息), newest first. */
    private Object messages(Req req) throws ApiError {
        Store.Member m = req.requireMember();
        int systemType = req.integer("system_type", 0);
        List<Object> list = new ArrayList<>();
        for (JsonObject o : messages) {
            if (integer(o, "member_id") == m.id && (systemType == 0 || integer(o, "system_type") == systemType)) {
                list.add(StubServer.map(
                        "id", integer(o, "id"),
                        "title", str(o, "title"),
                        "content", str(o, "content"),
                        "addtime", o.get("addtime").getAsLong(),
                        "system_type", integer(o, "system_type")));
            }
        }
        return req.page(list);
    }
}
