/*
 * Stand-in for the app's backend (stubs/server): events (activities), their sign-ups as orders of
 * sign "activity", the member's sign-ups and the share poster. Seed: seed/activity.json (times as
 * day offsets from the server's start).
 */
package com.zendavia.xingfupl.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static com.zendavia.xingfupl.server.StubServer.map;

/**
 * Loads the seed events with start and end times set as day offsets from construction time, the
 * end also gaining four hours, and puts a generated plain poster background into the store's
 * uploads. Sign-ups are store orders signed "activity", and only paid ones that are not gifts
 * count toward the sign-up number, the capacity check and the member's voucher. A sign-up is
 * refused once the event has ended, is already held or the event is full; otherwise an order is
 * added and handed to the course prepay answer.
 */
final class ActivityApi {

    /** Name the poster background is served under (/files/NAME). */
    private static final String POSTER_BG = "activity_poster_bg.png";

    static class Activity {
        int id;
        String title;
        String area;
        String thumb;
        long starttime;
        long endtime;
        int number;
        double price;
        String sponsor;
        String content;
        String remind;
    }

    private final Store store;
    private final List<Activity> activities = new ArrayList<>();

    private ActivityApi(Store store) {
        this.store = store;
        long now = Store.now();
        for (JsonElement e : store.seed("activity").getAsJsonArray("activities")) {
            JsonObject o = e.getAsJsonObject();
            Activity a = new Activity();
            a.id = o.get("id").getAsInt();
            a.title = o.get("title").getAsString();
            a.area = o.get("area").getAsString();
            a.thumb = o.get("thumb").getAsString();
            a.starttime = now + o.get("startDays").getAsLong() * 86400;
            a.endtime = now + o.get("endDays").getAsLong() * 86400 + 4 * 3600;
            a.number = o.get("number").getAsInt();
            a.price = o.get("price").getAsDouble();
            a.sponsor = o.get("sponsor").getAsString();
            a.content = o.get("content").getAsString();
            a.remind = o.get("remind").getAsString();
            activities.add(a);
        }
        store.uploads.put(POSTER_BG, posterBackground());
    }

    /** A plain 540x960 poster background, large enough for the app's 192px QR code and the avatar. */
    private static byte[] posterBackground() {
        BufferedImage image = new BufferedImage(540, 960, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(0xFFF3E0).getRGB();
        for (int x = 0; x < 540; x++) {
            for (int y = 0; y < 960; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static void register(StubServer server) {
        ActivityApi api = new ActivityApi(server.store);
        server.route("/index.php/activity/Apiactivity/activity_list", api::list);
        server.route("/index.php/activity/Apiactivity/activity_getInfo", api::info);
        server.route("/index.php/activity/Apiactivity/activity_get_signup", api::signups);
        server.route("/index.php/activity/Apiactivity/member_submit_signup", api::signup);
        server.route("/index.php/activity/Apiactivity/getPoster", api::poster);
        server.route("/index.php/activity/Apiactivity/member_activity_list", api::mine);
    }

    private Activity requireActivity(int id) throws ApiError {
        for (Activity a : activities) {
            if (a.id == id) {
                return a;
            }
        }
        throw new ApiError("活动不存在");
    }

    /** Paid sign-ups (not gifts) of the event, oldest first. */
    private List<Store.Order> paidSignups(Activity a) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : store.orders) {
            if (o.sign.equals("activity") && o.targetId == a.id && o.paid == 1 && o.isGive == 0) {
                list.add(o);
            }
        }
        return list;
    }

    /** The member's paid sign-up of the event, or null. */
    private Store.Order voucher(Store.Member m, Activity a) {
        for (Store.Order o : paidSignups(a)) {
            if (o.memberId == m.id) {
                return o;
            }
        }
        return null;
    }

    private Map<String, Object> item(Activity a, Req req) {
        // 0 shows the time, 2 shows it with the "closed" label.
        int status = a.endtime < Store.now() ? 2 : 0;
        return map("id", a.id, "title", a.title, "area", a.area,
                "thumb", a.thumb.isEmpty() ? StubServer.image(req) : a.thumb, "activitytime", a.starttime,
                "starttime", a.starttime, "endtime", a.endtime, "number", a.number, "price", a.price,
                "sponsor", a.sponsor, "status", status, "signup_num", paidSignups(a).size(), "content", a.content);
    }

    private Object list(Req req) {
        int status = req.integer("status", 1);
        String keyword = req.str("keyword", "");
        long now = Store.now();
        List<Activity> found = new ArrayList<>();
        for (Activity a : activities) {
            boolean wanted = status == 2 ? a.endtime < now : a.starttime > now;
            if (wanted && a.title.contains(keyword)) {
                found.add(a);
            }
        }
        // Upcoming: soonest first; previous: latest first.
        found.sort((x, y) -> status == 2 ? Long.compare(y.starttime, x.starttime) : Long.compare(x.starttime, y.starttime));
        List<Object> list = new ArrayList<>();
        for (Activity a : found) {
            list.add(item(a, req));
        }
        return req.page(list);
    }

    private Object info(Req req) throws ApiError {
        Store.Member m = req.requireMember();
        Activity a = requireActivity(req.integer("id", 0));
        Store.Order voucher = voucher(m, a);
        Map<String, Object> data = item(a, req);
        data.put("is_signup", voucher == null ? 0 : voucher.id);
        data.put("remind", a.remind);
        return data;
    }

    private Object signups(Req req) throws ApiError {
        Activity a = requireActivity(req.integer("id", 0));
        List<Object> list = new ArrayList<>();
        for (Store.Order o : paidSignups(a)) {
            Store.Member m = store.member(o.memberId);
            if (m != null) {
                list.add(map("signup_id", o.id, "addtime", o.payTime, "userid", m.id,
                        "name", CourseApi.name(m), "headPath", CourseApi.head(m, req)));
            }
        }
        return list;
    }

    private Object signup(Req req) throws ApiError {
        Store.Member m = req.requireMember();
        Activity a = requireActivity(req.integer("rid", 0));
        if (a.endtime < Store.now()) {
            throw new ApiError("活动已结束");
        }
        if (voucher(m, a) != null) {
            throw new ApiError("您已报名该活动");
        }
        if (paidSignups(a).size() >= a.number) {
            throw new ApiError("报名人数已满");
        }
        Store.Order o = store.addOrder(m, "activity", a.id, a.title, a.price, 0);
        o.thumb = a.thumb;
        o.extra.put("describe", a.area);
        return CourseApi.prepay(o);
    }

    private Object poster(Req req) throws ApiError {
        Store.Member m = req.requireMember();
        Activity a = requireActivity(req.integer("id", 0));
        return map("headpath", CourseApi.head(m, req), "nickname", CourseApi.name(m),
                "bj_img", req.baseUrl + "/files/" + POSTER_BG,
                "url", req.baseUrl + "/share/activity?id=" + a.id + "&recommendid=" + m.id);
    }

    private Object mine(Req req) throws ApiError {
        Store.Member m = req.requireMember();
        List<Object> list = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        // Newest sign-up first, each event once, paid or not.
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            Store.Order o = store.orders.get(i);
            if (o.memberId == m.id && o.sign.equals("activity") && o.isGive == 0 && seen.add(o.targetId)) {
                Activity a = requireActivity(o.targetId);
                Store.Order voucher = voucher(m, a);
                Map<String, Object> data = item(a, req);
                data.put("is_signup", voucher == null ? 0 : voucher.id);
                list.add(data);
            }
        }
        return req.page(list);
    }
}
