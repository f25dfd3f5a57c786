/*
 * Stand-in for the app's backend (stubs/server): the daily-progress posts ("invitation"), their
 * likes and ranking, and follows, kept in memory; the first posts (all by member 1) come from
 * seed/daily.json. Comment counts come from server.store.comments.
 */
package com.zendavia.xingfupl.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DailyApi {
    private static final Map<StubServer, DailyApi> PARTS = Collections.synchronizedMap(new WeakHashMap<>());

    /** One post; privacy 1 = only its author sees it. */
    private static class Post {
        int id;
        int memberId;
        String content;
        int privacy;
        int viewNum;
        /** Likes given before the server started (seed); likedBy holds the ones given since. */
        int giveNum;
        final Set<Integer> likedBy = ConcurrentHashMap.newKeySet();
        List<String> thumb = new ArrayList<>();
        long addtime;
    }

    private final Store store;
    /** Newest last. */
    private final List<Post> posts = new CopyOnWriteArrayList<>();
    /** Member id -> ids of the members it follows. */
    private final Map<Integer, Set<Integer>> follows = new ConcurrentHashMap<>();

    private DailyApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        DailyApi part = new DailyApi(server.store);
        PARTS.put(server, part);
        if (server.store.member(1) != null) {
            for (JsonElement e : server.store.seed("daily").getAsJsonArray("posts")) {
                JsonObject p = e.getAsJsonObject();
                Post post = part.add(1, p.get("content").getAsString(), p.get("privacy").getAsInt(),
                        new ArrayList<>(), Store.now() - p.get("daysAgo").getAsLong() * 86400);
                post.viewNum = p.get("view_num").getAsInt();
                post.giveNum = p.get("give_num").getAsInt();
                for (JsonElement t : p.getAsJsonArray("thumb")) {
                    post.thumb.add(t.getAsString());
                }
            }
        }

        server.route("/index.php/invitation/Apiinvitation/member_invitation_ranking", req -> {
            Store.Member me = req.requireMember();
            int type = req.integer("type", 1);
            int num = req.integer("num", 10);
            List<Store.Member> ranked = new ArrayList<>();
            for (Store.Member m : server.store.members) {
                if (part.days(m.id, type) > 0) {
                    ranked.add(m);
                }
            }
            ranked.sort(Comparator.comparingInt((Store.Member m) -> -part.days(m.id, type)).thenComparingInt(m -> m.id));
            List<Object> list = new ArrayList<>();
            int myRanking = 0;
            for (int i = 0; i < ranked.size() && i < num; i++) {
                Store.Member m = ranked.get(i);
                list.add(StubServer.map("id", m.id, "userid", m.id, "cumulative_release", part.days(m.id, 2),
                        "continuous_release", part.days(m.id, 1), "lastime", part.lastime(m.id),
                        "nickname", PointApi.nickname(m), "headpath", PointApi.headpath(req, m)));
                if (m.id == me.id) {
                    myRanking = i + 1;
                }
            }
            Map<String, Object> userinfo = part.userinfo(req, me);
            userinfo.put("ranking", myRanking);
            return StubServer.map("count", ranked.size(), "userinfo", userinfo, "list", list);
        });

        server.route("/index.php/invitation/Apiinvitation/nvitation_indexshow", req -> {
            LocalDate today = LocalDate.now(ZoneId.systemDefault());
            Set<Integer> released = new HashSet<>();
            for (Post p : part.posts) {
                if (day(p.addtime).equals(today)) {
                    released.add(p.memberId);
                }
            }
            return StubServer.map("released", released.size(), "grade", part.posts.size());
        });

        server.route("/index.php/invitation/Apiinvitation/member_invitation_list", req -> {
            Store.Member me = req.requireMember();
            if (req.has("sign_id")) {
                // A like ("praise") of the post sign_id.
                Post p = part.post(req.integer("sign_id", 0));
                if (!p.likedBy.add(me.id)) {
                    throw new ApiError("已点赞");
                }
                return "";
            }
            int type = req.integer("type", 1);
            int userid = req.integer("userid", 0);
            Set<Integer> followed = part.followed(me.id);
            List<Post> list = new ArrayList<>();
            for (Post p : part.posts) {
                boolean visible = p.privacy == 0 || p.memberId == me.id;
                if (visible && (userid > 0 ? p.memberId == userid : type != 2 || followed.contains(p.memberId))) {
                    list.add(0, p);
                }
            }
            if (userid == 0 && type == 3) {
                list.sort(Comparator.comparingInt((Post p) -> -(p.giveNum + p.likedBy.size() + p.viewNum)));
            }
            List<Object> answer = new ArrayList<>();
            for (Post p : req.page(list)) {
                answer.add(part.postItem(req, me, p));
            }
            return answer;
        });

        server.route("/index.php/invitation/Apiinvitation/member_invitation_add", req -> {
            Store.Member me = req.requireMember();
            String content = req.str("content", "").trim();
            if (content.isEmpty()) {
                throw new ApiError("请输入内容");
            }
            List<String> thumb = new ArrayList<>();
            for (String fileid : req.list("thumb")) {
                if (!fileid.isEmpty()) {
                    thumb.add(fileid);
                }
            }
            part.add(me.id, content, req.integer("privacy", 0) == 1 ? 1 : 0, thumb, Store.now());
            return "";
        });

        server.route("/index.php/invitation/Apiinvitation/member_invitation_browse", req -> {
            Post p = part.post(req.integer("id", 0));
            synchronized (p) {
                p.viewNum++;
            }
            return "";
        });

        server.route("/index.php/invitation/Apiinvitation/member_invitation_memberinfo", req -> {
            Store.Member me = req.requireMember();
            Store.Member m = server.store.member(req.integer("id", 0));
            if (m == null) {
                throw new ApiError("用户不存在");
            }
            Map<String, Object> info = part.userinfo(req, m);
            info.put("id", String.valueOf(m.id));
            info.put("is_follow", part.followed(me.id).contains(m.id) ? 1 : 0);
            info.put("is_uservip", info.get("is_vip"));
            info.put("fans_num", part.fans(m.id));
            return info;
        });

        server.route("/index.php/follow/Apifollow/member_submit", req -> {
            Store.Member me = req.requireMember();
            int id = req.integer("sign_id", 0);
            if (server.store.member(id) == null) {
                throw new ApiError("用户不存在");
            }
            if (id == me.id) {
                throw new ApiError("不能关注自己");
            }
            Set<Integer> followed = part.followed(me.id);
            if (!followed.remove(id)) {
                followed.add(id);
            }
            return "";
        });
    }

    /** For tests: a public post by the member, daysAgo days back; returns its id. */
    public static int posted(StubServer server, int memberId, String content, int daysAgo) {
        return PARTS.get(server).add(memberId, content, 0, new ArrayList<>(), Store.now() - daysAgo * 86400L).id;
    }

    private Post add(int memberId, String content, int privacy, List<String> thumb, long addtime) {
        Post p = new Post();
        p.id = store.nextId();
        p.memberId = memberId;
        p.content = content;
        p.privacy = privacy;
        p.thumb = new ArrayList<>(thumb);
        p.addtime = addtime;
        posts.add(p);
        return p;
    }

    private Post post(int id) throws ApiError {
        for (Post p : posts) {
            if (p.id == id) {
                return p;
            }
        }
        throw new ApiError("内容不存在");
    }

    private Set<Integer> followed(int memberId) {
        return follows.computeIfAbsent(memberId, k -> ConcurrentHashMap.newKeySet());
    }

    private int fans(int memberId) {
        int n = 0;
        for (Set<Integer> s : follows.values()) {
            n += s.contains(memberId) ? 1 : 0;
        }
        return n;
    }

    /** Posting days of a member: type 1 in a row up to today, type 2 in all. */
    private int days(int memberId, int type) {
        Set<LocalDate> days = new HashSet<>();
        for (Post p : posts) {
            if (p.memberId == memberId) {
                days.add(day(p.addtime));
            }
        }
        return type == 2 ? days.size() : SignApi.streak(days, LocalDate.now(ZoneId.systemDefault()));
    }

    private long lastime(int memberId) {
        long last = 0;
        for (Post p : posts) {
            last = p.memberId == memberId ? Math.max(last, p.addtime) : last;
        }
        return last;
    }

    private static LocalDate day(long addtime) {
        return Instant.ofEpochSecond(addtime).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static int vip(Store.Member m) {
        return m.endtime > Store.now() ? 1 : 0;
    }

    /** A member as the posts, the ranking and the profile show it. */
    private Map<String, Object> userinfo(Req req, Store.Member m) {
        return StubServer.map("id", m.id, "nickname", PointApi.nickname(m), "focus_num", fans(m.id),
                "headpath", PointApi.headpath(req, m), "is_vip", vip(m), "continuous_release", days(m.id, 1),
                "cumulative_release", days(m.id, 2), "lastime", lastime(m.id), "follow_num", followed(m.id).size());
    }

    private Map<String, Object> postItem(Req req, Store.Member me, Post p) {
        Store.Member author = store.member(p.memberId);
        int comments = 0;
        for (Store.Comment c : store.comments) {
            comments += "invitation".equals(c.signName) && c.signId == p.id ? 1 : 0;
        }
        List<String> thumb = new ArrayList<>();
        for (String fileid : p.thumb) {
            thumb.add(fileid.isEmpty() ? StubServer.image(req) : req.baseUrl + "/files/" + fileid);
        }
        return StubServer.map("id", p.id, "uservip", vip(author), "content", p.content, "privacy", p.privacy,
                "view_num", p.viewNum, "comment_num", comments, "give_num", p.giveNum + p.likedBy.size(),
                "addtime", p.addtime, "status", 1, "is_follow", followed(me.id).contains(p.memberId) ? 1 : 0,
                "is_fabulous", p.likedBy.contains(me.id) ? 1 : 0, "thumb", thumb, "userinfo", userinfo(req, author));
    }
}
