/*
 * Stand-in for the app's backend (stubs/server): the in-memory state every handler shares
 * (members, sessions, orders, the points/money ledger, uploads) and the seed data files.
 */
package com.zendavia.xingfupl.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public class Store {

    public static class Member {
        public int id;
        public String username = "";
        public String password = "";
        public String nickname = "";
        public String mobile = "";
        public String headpath = "";
        public String email = "";
        public String realName = "";
        public String addr = "";
        public String regionAddr = "";
        public String openid = "";
        public String loginip = "";
        public int groupId = 1;
        public int recommendid;
        public long addtime;
        public long logintime;
        /** End of the VIP membership, Unix seconds; 0 = none. */
        public long endtime;
        /** Balances by point type ("point", "money"). */
        public final Map<String, Double> balance = new ConcurrentHashMap<>();

        public double balance(String pointType) {
            return balance.getOrDefault(pointType, 0.0);
        }
    }

    /** One order: a course ("curriculum"), a membership ("group") or an event sign-up ("activity"). */
    public static class Order {
        public int id;
        public String orderSn;
        public int memberId;
        public String sign;
        public int targetId;
        public String title = "";
        public String thumb = "";
        public double amount;
        /** 1 = the order buys a gift for someone else. */
        public int isGive;
        public int paid;
        public long addtime;
        public long payTime;
        /** Redeem code of a paid gift order; "" until paid, then spent by one member. */
        public String code = "";
        public int usedBy;
        public long usetime;
        public final Map<String, Object> extra = new HashMap<>();
    }

    /** One change of a member's balance of a point type; positive = income. */
    public static class Entry {
        public int id;
        public int memberId;
        public String pointType;
        public double amount;
        public String title;
        public long addtime;
    }

    /** A comment on an article (signName "helper") or a daily-progress post ("invitation"). */
    public static class Comment {
        public int id;
        public int memberId;
        public String signName;
        public int signId;
        public String content;
        public long addtime;
    }

    public final List<Member> members = new CopyOnWriteArrayList<>();
    public final List<Comment> comments = new CopyOnWriteArrayList<>();
    public final Map<String, Member> sessions = new ConcurrentHashMap<>();
    public final List<Order> orders = new CopyOnWriteArrayList<>();
    public final List<Entry> ledger = new CopyOnWriteArrayList<>();
    /** Uploaded files by the name they are served under (/files/NAME). */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Called when test code marks an order paid, so each part can grant what was bought. */
    public final List<Consumer<Order>> paidHooks = new CopyOnWriteArrayList<>();
    /** The app version the update check announces; its file is uploads "xingfupl.apk". */
    public volatile String releaseVersion = "0.0.0";
    private final AtomicInteger ids = new AtomicInteger(1000);

    public int nextId() {
        return ids.incrementAndGet();
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The seed file stubs/server/seed/NAME.json. */
    public JsonObject seed(String name) {
        InputStream in = Store.class.getResourceAsStream("/seed/" + name + ".json");
        if (in == null) {
            throw new IllegalStateException("no seed file " + name);
        }
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public Member member(int id) {
        for (Member m : members) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    public Member memberByName(String username) {
        for (Member m : members) {
            if (m.username.equals(username)) {
                return m;
            }
        }
        return null;
    }

    /** Starts a session for the member and returns its auth token. */
    public String login(Member m) {
        String auth = UUID.randomUUID().toString().replace("-", "");
        sessions.put(auth, m);
        m.logintime = now();
        return auth;
    }

    public Order addOrder(Member m, String sign, int targetId, String title, double amount, int isGive) {
        Order o = new Order();
        o.id = nextId();
        o.orderSn = "SN" + System.currentTimeMillis() + o.id;
        o.memberId = m.id;
        o.sign = sign;
        o.targetId = targetId;
        o.title = title;
        o.amount = amount;
        o.isGive = isGive;
        o.addtime = now();
        orders.add(o);
        return o;
    }

    /** Whether the member holds a paid order (not a gift) for this thing. */
    public boolean hasPaid(Member m, String sign, int targetId) {
        for (Order o : orders) {
            if (o.memberId == m.id && o.sign.equals(sign) && o.targetId == targetId && o.paid == 1 && o.isGive == 0) {
                return true;
            }
        }
        return false;
    }

    /** Grants what an order test code marked paid bought: a gift's redeem code, the paid hooks. */
    public void paid(Order o) {
        if (o.isGive == 1) {
            o.code = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        }
        for (Consumer<Order> hook : paidHooks) {
            hook.accept(o);
        }
    }

    /** Adds (or with a negative amount takes) to a member's balance and records it in the ledger. */
    public Entry book(Member m, String pointType, double amount, String title) {
        m.balance.merge(pointType, amount, Double::sum);
        Entry e = new Entry();
        e.id = nextId();
        e.memberId = m.id;
        e.pointType = pointType;
        e.amount = amount;
        e.title = title;
        e.addtime = now();
        ledger.add(e);
        return e;
    }

    public List<Entry> ledger(Member m, String pointType) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : ledger) {
            if (e.memberId == m.id && e.pointType.equals(pointType)) {
                list.add(0, e);
            }
        }
        return list;
    }
}
