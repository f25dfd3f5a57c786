/*
 * Stand-in for the app's backend (stubs/server): the member's coupons, gifts (paid orders with
 * isGive 1, each with its redeem code) and redeeming a code. Seed: seed/gift.json (coupons, times
 * as day offsets from the server's start).
 */
package com.zendavia.xingfupl.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.zendavia.xingfupl.server.StubServer.map;

final class GiftApi {
    /** A gift code can be redeemed for a year after the gift was paid. */
    private static final long VALID = 365 * 86400L;

    private final Store store;
    private final JsonObject seed;
    private final long started = Store.now();

    private GiftApi(Store store) {
        this.store = store;
        seed = store.seed("gift");
    }

    static void register(StubServer server) {
        GiftApi api = new GiftApi(server.store);
        server.route("/index.php/coupon/Apicoupon/member_user_coupon_list", api::coupons);
        server.route("/index.php/giving/Apigiving/member_get_give_list", api::gifts);
        server.route("/index.php/giving/Apigiving/member_submit_code", api::redeem);
    }

    private Object coupons(Req req) throws ApiError {
        Store.Member m = req.requireMember();
        int status = req.integer("status", 4);
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("member_id").getAsInt() != m.id || c.get("status").getAsInt() != status) {
                continue;
            }
            list.add(map("id", c.get("id").getAsInt(), "title", c.get("title").getAsString(),
                    "type", c.get("type").getAsInt(), "discount", c.get("discount").getAsDouble(),
                    "full_reduction", c.get("full_reduction").getAsDouble(), "interval", c.get("interval").getAsInt(),
                    "interval_type", c.get("interval_type").getAsString(), "total", c.get("total").getAsInt(),
                    "user_grant", c.get("user_grant").getAsInt(), "use_scope", c.get("use_scope").getAsInt(),
                    "starttime", started + c.get("startDays").getAsLong() * 86400,
                    "endtime", started + c.get("endDays").getAsLong() * 86400,
                    "used", c.get("used").getAsInt(), "describe", c.get("describe").getAsString()));
        }
        return req.page(list);
    }

    private static Map<String, Object> userInfo(Store.Member m, Req req) {
        if (m == null) {
            return map("id", 0, "name", "", "username", "", "headpath", "");
        }
        return map("id", m.id, "name", CourseApi.name(m), "username", m.username, "headpath", CourseApi.head(m, req));
    }

    private Object gifts(Req req) throws ApiError {
        Store.Member m = req.requireMember();
        boolean received = req.integer("status", 2) == 1;
        List<Object> list = new ArrayList<>();
        for (Store.Order o : store.orders) {
            if (o.paid != 1 || o.isGive != 1) {
                continue;
            }
            // Can give: the member's own gifts not yet redeemed; received: gifts the member redeemed.
            if (received ? o.usedBy != m.id : o.memberId != m.id || o.usedBy != 0) {
                continue;
            }
            list.add(0, map("sign", o.sign, "overtime", String.valueOf(o.payTime + VALID),
                    "destructionkey", o.code, "usetime", String.valueOf(o.usetime),
                    "give_info", map("thumb", o.thumb.isEmpty() ? StubServer.image(req) : o.thumb,
                            "title", o.title, "price", String.valueOf(o.amount)),
                    "give_userInfo", userInfo(received ? store.member(o.memberId) : m, req)));
        }
        return req.page(list);
    }

    private Object redeem(Req req) throws ApiError {
        Store.Member m = req.requireMember();
        String code = req.str("code", "").trim();
        Store.Order gift = null;
        for (Store.Order o : store.orders) {
            if (o.paid == 1 && o.isGive == 1 && !o.code.isEmpty() && o.code.equalsIgnoreCase(code)) {
                gift = o;
            }
        }
        if (gift == null) {
            throw new ApiError("兑换码无效");
        }
        if (gift.usedBy != 0) {
            throw new ApiError("兑换码已使用");
        }
        gift.usedBy = m.id;
        gift.usetime = Store.now();
        // The redeemer now holds the thing as if bought: a paid order of its own, marked paid here
        // without the paid hooks, so nothing else (e.g. rebates) treats it as a payment.
        Store.Order own = store.addOrder(m, gift.sign, gift.targetId, gift.title, 0, 0);
        own.thumb = gift.thumb;
        own.extra.putAll(gift.extra);
        own.extra.put("goods_amount", gift.amount);
        own.paid = 1;
        own.payTime = gift.usetime;
        if (gift.sign.equals("group")) {
            CourseApi.grantGroup(m, own);
        }
        String thumb = gift.thumb.isEmpty() ? StubServer.image(req) : gift.thumb;
        return map("title", gift.title, "price", String.valueOf(gift.amount),
                "describe", String.valueOf(gift.extra.getOrDefault("describe", gift.title)), "thumb", thumb);
    }
}
