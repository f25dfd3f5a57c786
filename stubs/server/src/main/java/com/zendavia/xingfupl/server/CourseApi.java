/*
 * Stand-in for the app's backend (stubs/server): home adverts and sections, course categories,
 * courses and chapters, watch history, course and membership orders and the member's order list.
 * Seed: seed/course.json.
 */
package com.zendavia.xingfupl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.zendavia.xingfupl.server.StubServer.map;

final class CourseApi {
    private static final long DAY = 86400;

    static class Course {
        int id;
        String title;
        int categoryId;
        int type;
        int lecturerId;
        double price;
        double marketPrice;
        double groupPrice;
        int activityType;
        String description;
        String content;
        int status;
        int sort;
        int viewNum;
        int buyNum;
        long addtime;
        final List<Chapter> chapters = new ArrayList<>();
    }

    static class Chapter {
        int id;
        String title;
        String content;
        int sort;
        boolean free;
    }

    /** One watch-history entry: the last chapter a member played of a course. */
    static class Record {
        int memberId;
        int courseId;
        int chapterId;
        long addtime;
    }

    private final Store store;
    private final JsonObject seed;
    private final List<Course> courses = new ArrayList<>();
    private final List<Record> records = new CopyOnWriteArrayList<>();

    private CourseApi(Store store) {
        this.store = store;
        seed = store.seed("course");
        long now = Store.now();
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject o = e.getAsJsonObject();
            Course c = new Course();
            c.id = o.get("id").getAsInt();
            c.title = o.get("title").getAsString();
            c.categoryId = o.get("coursetypeid").getAsInt();
            c.type = o.get("type").getAsInt();
            c.lecturerId = o.get("lecturer").getAsInt();
            c.price = o.get("price").getAsDouble();
            c.marketPrice = o.get("market_price").getAsDouble();
            c.groupPrice = o.get("group_price").getAsDouble();
            c.activityType = o.get("activity_type").getAsInt();
            c.description = o.get("description").getAsString();
            c.content = o.get("content").getAsString();
            c.status = o.get("status").getAsInt();
            c.sort = o.get("sort").getAsInt();
            c.viewNum = o.get("view_num").getAsInt();
            c.buyNum = o.get("buy_num").getAsInt();
            c.addtime = now + o.get("addDays").getAsLong() * DAY;
            int sort = 1;
            for (JsonElement ce : o.getAsJsonArray("chapters")) {
                JsonObject co = ce.getAsJsonObject();
                Chapter ch = new Chapter();
                ch.id = co.get("id").getAsInt();
                ch.title = co.get("title").getAsString();
                ch.content = co.get("content").getAsString();
                ch.sort = sort++;
                ch.free = co.get("free").getAsInt() == 1;
                c.chapters.add(ch);
            }
            courses.add(c);
        }
    }

    static void register(StubServer server) {
        CourseApi api = new CourseApi(server.store);
        server.store.paidHooks.add(o -> {
            if (o.sign.equals("group") && o.isGive == 0) {
                grantGroup(server.store.member(o.memberId), o);
            }
        });
        server.route("/index.php/advert/Apiadvert/getInfo", api::adverts);
        server.route("/index.php/index/Apiindex/special", api::special);
        server.route("/index.php/curriculum/Apiclass/getTopMenuList", api::categories);
        server.route("/index.php/curriculum/Apicurriculum/getList", api::list);
        server.route("/index.php/curriculum/Apicurriculum/getInfo", api::info);
        server.route("/index.php/curriculum/Apicurriculum/getList_chapter", api::chapters);
        server.route("/index.php/curriculum/Apicurriculum/getList_relevant", api::related);
        server.route("/index.php/curriculum/Apicurriculum/member_browse_records", api::browse);
        server.route("/index.php/curriculum/Apicurriculum/member_get_browse_records", api::history);
        server.route("/index.php/order/Apiorder/member_order_submits", api::submitOrder);
        server.route("/index.php/order/Apiorder/member_order_list", api::orderList);
        server.route("/index.php/member/Apimember/member_group_list", api::groups);
        server.route("/index.php/member/Apimember/member_group_pays", api::groupPay);
    }

    /** Makes the member a member of the order's group and extends the membership by its interval. */
    static void grantGroup(Store.Member m, Store.Order o) {
        if (m == null) {
            return;
        }
        int interval = (int) o.extra.getOrDefault("interval", 1);
        String unit = (String) o.extra.getOrDefault("interval_unit", "year");
        long days = unit.equals("month") ? 30 : unit.equals("day") ? 1 : 365;
        m.groupId = o.targetId;
        m.endtime = Math.max(Store.now(), m.endtime) + interval * days * DAY;
    }

    /** WeChat prepay fields for an unpaid order (no payment reaches this stand-in). */
    static Map<String, Object> prepay(Store.Order o) {
        // The prepay id and sign are made here from the order number, and the partner id is a
        // fixed value; none of them comes from WeChat Pay. WeChat Pay issues the prepay id itself
        // and expects a sign computed over these fields with the merchant's key, so these fields
        // cannot open a real WeChat payment.
        return map("returnData", map(
                "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "package", "Sign=WXPay",
                "partnerid", "1900000000",
                "prepayid", "wx" + o.orderSn,
                "timestamp", String.valueOf(Store.now()),
                "sign", Integer.toHexString(o.orderSn.hashCode()).toUpperCase()));
    }

    /** Display name of a member: the nickname, else the user name. */
    static String name(Store.Member m) {
        return m.nickname.isEmpty() ? m.username : m.nickname;
    }

    /** The member's avatar URL, or the placeholder image when the member has none. */
    static String head(Store.Member m, Req req) {
        return orImage(m.headpath, req);
    }

    private static String orImage(String url, Req req) {
        return url.isEmpty() ? StubServer.image(req) : url;
    }

    Course course(int id) {
        for (Course c : courses) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private Course requireCourse(int id) throws ApiError {
        Course c = course(id);
        if (c == null) {
            throw new ApiError("课程不存在");
        }
        return c;
    }

    private int buyNum(Course c) {
        int n = c.buyNum;
        for (Store.Order o : store.orders) {
            if (o.sign.equals("curriculum") && o.targetId == c.id && o.paid == 1) {
                n++;
            }
        }
        return n;
    }

    private Map<String, Object> lecturer(Course c, Req req) {
        for (JsonElement e : seed.getAsJsonArray("lecturers")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("id").getAsInt() == c.lecturerId) {
                return map("id", c.lecturerId, "name", l.get("name").getAsString(),
                        "describe", l.get("describe").getAsString(),
                        "headPath", orImage(l.get("headPath").getAsString(), req));
            }
        }
        return map("id", 0, "name", "", "describe", "", "headPath", "");
    }

    private Object adverts(Req req) {
        List<Object> list = new ArrayList<>();
        JsonArray slot = seed.getAsJsonObject("adverts").getAsJsonArray(String.valueOf(req.integer("id", 0)));
        if (slot != null) {
            for (JsonElement e : slot) {
                JsonObject a = e.getAsJsonObject();
                list.add(map("url", a.get("url").getAsString(), "content", orImage(a.get("content").getAsString(), req)));
            }
        }
        return list;
    }

    private Object special(Req req) {
        List<Object> sections = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject();
            List<Course> picked = new ArrayList<>();
            if (s.has("category")) {
                for (Course c : courses) {
                    if (c.categoryId == s.get("category").getAsInt()) {
                        picked.add(c);
                    }
                }
            } else {
                for (JsonElement id : s.getAsJsonArray("courses")) {
                    picked.add(course(id.getAsInt()));
                }
            }
            List<Object> items = new ArrayList<>();
            for (Course c : picked) {
                items.add(map("id", c.id, "title", c.title, "addtime", c.addtime, "endtime", 0,
                        "price", c.price, "market_price", c.marketPrice, "activity_type", c.activityType,
                        "thumb", StubServer.image(req), "description", c.description,
                        "group_price", c.groupPrice, "type", c.type));
            }
            sections.add(map("title", s.get("title").getAsString(), "subtitle", s.get("subtitle").getAsString(),
                    "count", items.size(), "showType", s.get("showType").getAsInt(), "data", items));
        }
        return sections;
    }

    private Object categories(Req req) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            list.add(map("id", c.get("id").getAsInt(), "title", c.get("title").getAsString(),
                    "en_title", c.get("en_title").getAsString(), "ico", orImage(c.get("ico").getAsString(), req),
                    "order_num", c.get("order_num").getAsInt(), "parent_id", 0));
        }
        return list;
    }

    private Map<String, Object> listItem(Course c, Req req) {
        return map("id", c.id, "title", c.title, "thumb", StubServer.image(req), "videopath", StubServer.media(req),
                "price", c.price, "market_price", c.marketPrice, "group_price", c.groupPrice,
                "coursetypeid", c.categoryId, "description", c.description, "type", c.type, "sort", c.sort,
                "status", c.status, "view_num", c.viewNum, "chapter_num", c.chapters.size(),
                "buy_num", buyNum(c), "addtime", c.addtime, "rebate", "0", "lecturer", lecturer(c, req));
    }

    private Object list(Req req) {
        String keyword = req.str("keyword", "");
        int category = req.integer("special_id", -1);
        List<Object> list = new ArrayList<>();
        for (Course c : courses) {
            if ((category == -1 || c.categoryId == category) && c.title.contains(keyword)) {
                list.add(listItem(c, req));
            }
        }
        return req.page(list);
    }

    private boolean paid(Req req, Course c) {
        return req.member != null && store.hasPaid(req.member, "curriculum", c.id);
    }

    private Object info(Req req) throws ApiError {
        Course c = requireCourse(req.integer("id", 0));
        c.viewNum++;
        Map<String, Object> m = listItem(c, req);
        int isPay = paid(req, c) ? 1 : 0;
        m.put("content", c.content);
        m.put("see_status", isPay);
        List<Object> vipprice = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            // Groups that are bought pay the group price.
            vipprice.add(map("group_id", g.get("id").getAsInt(), "group_name", g.get("groupname").getAsString(),
                    "price", g.getAsJsonArray("buy_price").size() > 0 ? c.groupPrice : c.price));
        }
        m.put("vipprice", vipprice);
        m.put("deductionpoint", new ArrayList<>());
        m.put("is_pay", isPay);
        m.put("share_url", req.baseUrl + "/share/course?id=" + c.id);
        return m;
    }

    private Object chapters(Req req) throws ApiError {
        Course c = requireCourse(req.integer("courseid", 0));
        boolean paid = paid(req, c);
        List<Object> list = new ArrayList<>();
        for (Chapter ch : c.chapters) {
            list.add(map("id", ch.id, "title", ch.title, "courseid", c.id, "content", ch.content,
                    "sort", ch.sort, "status", 1, "paytype", ch.free || paid ? 1 : 0,
                    "mediapath", StubServer.media(req), "point", new ArrayList<>()));
        }
        return req.page(list);
    }

    private Object related(Req req) throws ApiError {
        Course c = requireCourse(req.integer("id", 0));
        List<Object> list = new ArrayList<>();
        for (Course other : courses) {
            if (other.categoryId == c.categoryId && other.id != c.id) {
                list.add(map("id", other.id, "title", other.title, "thumb", StubServer.image(req),
                        "buy_num", buyNum(other), "addtime", other.addtime, "type", other.type));
            }
        }
        return req.page(list);
    }

    private Object browse(Req req) throws ApiError {
        Store.Member m = req.requireMember();
        Course c = requireCourse(req.integer("id", 0));
        Chapter chapter = null;
        for (Chapter ch : c.chapters) {
            if (ch.id == req.integer("chapter_id", 0)) {
                chapter = ch;
            }
        }
        if (chapter == null) {
            throw new ApiError("章节不存在");
        }
        records.removeIf(r -> r.memberId == m.id && r.courseId == c.id);
        Record r = new Record();
        r.memberId = m.id;
        r.courseId = c.id;
        r.chapterId = chapter.id;
        r.addtime = Store.now();
        records.add(r);
        return "";
    }

    private Object history(Req req) throws ApiError {
        Store.Member m = req.requireMember();
        List<Object> list = new ArrayList<>();
        for (Record r : records) {
            if (r.memberId != m.id) {
                continue;
            }
            Course c = course(r.courseId);
            String chapterTitle = "";
            for (Chapter ch : c.chapters) {
                if (ch.id == r.chapterId) {
                    chapterTitle = ch.title;
                }
            }
            // Records are kept oldest first, so adding at the front gives newest first.
            list.add(0, map("id", c.id, "title", c.title, "thumb", StubServer.image(req),
                    "chapter_title", chapterTitle, "price", c.price, "lecturer", lecturer(c, req),
                    "addtime", r.addtime));
        }
        return req.page(list);
    }

    private Object submitOrder(Req req) throws ApiError {
        Store.Member m = req.requireMember();
        if (!req.str("order_sign", "").equals("curriculum")) {
            throw new ApiError("订单类型错误");
        }
        Course c = requireCourse(req.integer("id", 0));
        int isGive = req.integer("isGive", 0) == 1 ? 1 : 0;
        if (isGive == 0 && store.hasPaid(m, "curriculum", c.id)) {
            throw new ApiError("您已购买该课程");
        }
        boolean vip = m.groupId == 2 && m.endtime > Store.now();
        Store.Order o = store.addOrder(m, "curriculum", c.id, c.title, vip ? c.groupPrice : c.price, isGive);
        o.extra.put("goods_amount", c.price);
        o.extra.put("describe", c.description);
        return prepay(o);
    }

    private Object orderList(Req req) throws ApiError {
        Store.Member m = req.requireMember();
        int payStatus = req.integer("pay_status", -1);
        List<Object> list = new ArrayList<>();
        for (Store.Order o : store.orders) {
            if (o.memberId != m.id || (payStatus != -1 && o.paid != payStatus)) {
                continue;
            }
            double goodsAmount = (double) o.extra.getOrDefault("goods_amount", o.amount);
            Map<String, Object> goods = map("id", o.targetId, "title", o.title, "thumb", orImage(o.thumb, req),
                    "price", goodsAmount, "order_num", 1, "mall_model_id", 0);
            // Nothing here ships or is a mall item.
            list.add(0, map("id", o.id, "order_sn", o.orderSn, "order_amount", o.amount,
                    "goods_amount", goodsAmount, "discount", goodsAmount - o.amount, "order_status", o.paid,
                    "pay_status", o.paid, "pay_time", o.payTime, "finish_time", o.payTime, "ship_time", 0,
                    "mall_model_id", 0, "is_expense", 0, "order_come", 0, "operation_type", 0,
                    "consignee", name(m), "status", 1, "addtime", o.addtime, "goods", List.of(goods)));
        }
        return req.page(list);
    }

    private Object groups(Req req) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            List<Object> prices = new ArrayList<>();
            for (JsonElement pe : g.getAsJsonArray("buy_price")) {
                JsonObject p = pe.getAsJsonObject();
                prices.add(map("type", p.get("type").getAsString(), "num", p.get("num").getAsInt(),
                        "point_type", p.get("point_type").getAsString(), "point", p.get("point").getAsDouble(),
                        "point_name", p.get("point_name").getAsString(), "point_unit", p.get("point_unit").getAsString()));
            }
            list.add(map("id", g.get("id").getAsInt(), "groupname", g.get("groupname").getAsString(),
                    "describe", g.get("describe").getAsString(), "level", g.get("level").getAsInt(),
                    "maxnum", g.get("maxnum").getAsInt(), "buy_price", prices));
        }
        return list;
    }

    private Object groupPay(Req req) throws ApiError {
        Store.Member m = req.requireMember();
        int interval = Math.max(1, req.integer("interval", 1));
        String unit = req.str("interval_unit", "year");
        for (JsonElement e : seed.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("id").getAsInt() != req.integer("id", 0)) {
                continue;
            }
            for (JsonElement pe : g.getAsJsonArray("buy_price")) {
                JsonObject p = pe.getAsJsonObject();
                if (p.get("type").getAsString().equals(unit)) {
                    String title = g.get("groupname").getAsString() + " " + interval + (unit.equals("year") ? "年" : unit);
                    Store.Order o = store.addOrder(m, "group", g.get("id").getAsInt(), title,
                            p.get("point").getAsDouble() * interval, req.integer("isGive", 0) == 1 ? 1 : 0);
                    o.extra.put("interval", interval);
                    o.extra.put("interval_unit", unit);
                    o.extra.put("describe", title);
                    return prepay(o);
                }
            }
        }
        throw new ApiError("会员等级不存在");
    }
}
