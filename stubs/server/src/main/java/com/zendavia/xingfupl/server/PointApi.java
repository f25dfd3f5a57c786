/*
 * Stand-in for the app's backend (stubs/server): the points mall (goods, categories, point balance)
 * and the points accounts (balance of a point type, ranking, ledger).
 * Goods, categories and member 1's first point entries come from seed/point.json.
 */
package com.zendavia.xingfupl.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class PointApi {
    private final List<JsonObject> goods = new ArrayList<>();
    private final List<JsonObject> categories = new ArrayList<>();

    private PointApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        JsonObject seed = store.seed("point");
        PointApi part = new PointApi();
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            part.goods.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            part.categories.add(e.getAsJsonObject());
        }
        // Member 1 (AccountApi's seed member) starts with a few point entries.
        Store.Member demo = store.member(1);
        if (demo != null) {
            for (JsonElement e : seed.getAsJsonArray("points")) {
                JsonObject p = e.getAsJsonObject();
                store.book(demo, "point", p.get("amount").getAsDouble(), p.get("title").getAsString());
            }
        }

        server.route("/index.php/accounts/Apipoint/member_point", req -> {
            Store.Member m = req.requireMember();
            return StubServer.map("point", StubServer.map("point", (int) m.balance("point")));
        });
        server.route("/index.php/goods/Apigoods/getList_buy", req -> {
            double points = req.requireMember().balance("point");
            List<Object> list = new ArrayList<>();
            for (JsonObject g : part.goods) {
                if (g.get("price").getAsDouble() <= points && list.size() < req.integer("num", 10)) {
                    list.add(goodsItem(req, g, false));
                }
            }
            return list;
        });
        server.route("/index.php/goods/Apigoods/getList", req -> {
            String keyword = req.str("keyword", "");
            int parentId = req.integer("parent_id", -1);
            List<Object> list = new ArrayList<>();
            for (JsonObject g : part.goods) {
                if (g.get("title").getAsString().contains(keyword)
                        && (parentId == -1 || g.get("parent_id").getAsInt() == parentId)) {
                    list.add(goodsItem(req, g, false));
                }
            }
            return req.page(list);
        });
        server.route("/index.php/goods/Apiclass/getTopMenuList", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject c : part.categories) {
                String ico = c.get("ico").getAsString();
                list.add(StubServer.map("id", c.get("id").getAsInt(), "title", c.get("title").getAsString(),
                        "en_title", c.get("en_title").getAsString(), "ico", ico.isEmpty() ? StubServer.image(req) : ico,
                        "order_num", c.get("order_num").getAsInt(), "parent_id", 0));
            }
            return list;
        });
        server.route("/index.php/goods/Apigoods/getInfo", req -> {
            int id = req.integer("id", 0);
            for (JsonObject g : part.goods) {
                if (g.get("id").getAsInt() == id) {
                    return goodsItem(req, g, true);
                }
            }
            throw new ApiError("商品不存在");
        });

        server.route("/index.php/accounts/Apipoint/member_point_single", req -> {
            Store.Member m = req.requireMember();
            String type = req.str("point_type", "point");
            return StubServer.map("point_type", type, "point_name", pointName(type), "point_unit", pointUnit(type),
                    "point", round(m.balance(type)), "ico", StubServer.image(req));
        });
        server.route("/index.php/accounts/Apipoint/member_point_ranking", req -> {
            Store.Member me = req.requireMember();
            String type = req.str("point_type", "point");
            int num = req.integer("num", 10);
            List<Store.Member> sorted = new ArrayList<>(store.members);
            sorted.sort(Comparator.comparingDouble((Store.Member m) -> -m.balance(type)).thenComparingInt(m -> m.id));
            List<Object> top = new ArrayList<>();
            String myRanking = "";
            for (int i = 0; i < sorted.size() && i < num; i++) {
                Store.Member m = sorted.get(i);
                top.add(StubServer.map("userid", m.id, "nickname", nickname(m), "point", (int) m.balance(type),
                        "headpath", headpath(req, m), "ranking", i + 1));
                if (m.id == me.id) {
                    myRanking = String.valueOf(i + 1);
                }
            }
            // The current member's point and ranking go as strings; ranking "" = not in the top num.
            Map<String, Object> current = StubServer.map("userid", me.id, "nickname", nickname(me),
                    "point", number(round(me.balance(type))), "headpath", headpath(req, me), "ranking", myRanking);
            return StubServer.map("point_type", type, "point_name", pointName(type), "point_unit", pointUnit(type),
                    "current_user", current, "data", top);
        });
        server.route("/index.php/accounts/Apiaccounts/member_income_expenditure_lists", req -> {
            Store.Member m = req.requireMember();
            int accType = req.integer("accType", 0);
            List<Object> list = new ArrayList<>();
            for (Store.Entry e : store.ledger(m, req.str("point_type", "point"))) {
                if (accType == 0 || (accType == 1 && e.amount > 0) || (accType == 2 && e.amount < 0)) {
                    list.add(record(store, m, e));
                }
            }
            return req.page(list);
        });
    }

    private static Map<String, Object> goodsItem(Req req, JsonObject g, boolean withContent) {
        String thumb = g.get("thumb").getAsString();
        Map<String, Object> item = StubServer.map("id", g.get("id").getAsInt(), "title", g.get("title").getAsString(),
                "thumb", thumb.isEmpty() ? StubServer.image(req) : thumb, "price", g.get("price").getAsDouble());
        if (withContent) {
            item.put("content", g.get("content").getAsString());
        }
        return item;
    }

    static String pointName(String type) {
        return type.equals("money") ? "奖学金" : "积分";
    }

    static String pointUnit(String type) {
        return type.equals("money") ? "元" : "分";
    }

    /** A ledger entry as the account screens read it, with type 1 income / 2 expense. */
    static Map<String, Object> record(Store store, Store.Member m, Store.Entry e) {
        // The balance right after this entry: today's balance less every later entry.
        double balance = m.balance(e.pointType);
        for (Store.Entry later : store.ledger) {
            if (later.id > e.id && later.memberId == e.memberId && later.pointType.equals(e.pointType)) {
                balance -= later.amount;
            }
        }
        boolean income = e.amount >= 0;
        return StubServer.map("type", income ? 1 : 2, "point_type", e.pointType, "point_name", pointName(e.pointType),
                "point_unit", pointUnit(e.pointType), "point", e.amount, "operation_type", income ? "1" : "2",
                "operation_type_name", income ? "收入" : "支出", "business_type", e.title, "business_type_name", e.title,
                "msg", e.title, "operation_user", nickname(m), "addtime", e.addtime,
                "balance", round(balance));
    }

    static String nickname(Store.Member m) {
        return m.nickname.isEmpty() ? m.username : m.nickname;
    }

    static String headpath(Req req, Store.Member m) {
        return m.headpath.isEmpty() ? StubServer.image(req) : m.headpath;
    }

    /** Money to the cent, so sums of decimals show as the app expects. */
    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A number as text without a needless ".0". */
    static String number(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
