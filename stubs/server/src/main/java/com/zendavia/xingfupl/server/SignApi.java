/*
 * Stand-in for the app's backend (stubs/server): the daily sign-in. Sign-ins are kept per member
 * by date (the server's time zone); a sign-in adds the points of seed/point.json "signIn".
 */
package com.zendavia.xingfupl.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class SignApi {
    private static final Map<StubServer, SignApi> PARTS = Collections.synchronizedMap(new WeakHashMap<>());

    /** One day's sign-in of a member. */
    private static class Signed {
        int id;
        long addtime;
        double point;
    }

    /** Sign-ins by member id, then by day. */
    private final Map<Integer, TreeMap<LocalDate, Signed>> signed = new ConcurrentHashMap<>();
    private Store store;
    private double signPoint;

    private SignApi() {
    }

    static void register(StubServer server) {
        SignApi part = new SignApi();
        part.store = server.store;
        part.signPoint = server.store.seed("point").getAsJsonObject("signIn").get("point").getAsDouble();
        PARTS.put(server, part);

        server.route("/index.php/signed/Apisigned/member_signed_info", req -> {
            Store.Member m = req.requireMember();
            ZoneId zone = ZoneId.systemDefault();
            LocalDate today = LocalDate.now(zone);
            LocalDate from = req.has("startTime") ? day((long) req.number("startTime", 0), zone) : today.withDayOfMonth(1);
            LocalDate to = req.has("endTime") ? day((long) req.number("endTime", 0), zone) : today.withDayOfMonth(today.lengthOfMonth());
            Map<String, Object> data = new LinkedHashMap<>();
            TreeMap<LocalDate, Signed> days;
            synchronized (part) {
                days = new TreeMap<>(part.days(m.id));
            }
            for (Map.Entry<LocalDate, Signed> e : days.entrySet()) {
                LocalDate d = e.getKey();
                if (d.isBefore(from) || d.isAfter(to)) {
                    continue;
                }
                data.put(d.getYear() + "_" + d.getMonthValue() + "_" + d.getDayOfMonth(), StubServer.map(
                        "id", e.getValue().id, "userid", m.id, "addtime", e.getValue().addtime,
                        "point", e.getValue().point, "positionX", "", "positionY", ""));
            }
            StubServer.Top top = new StubServer.Top();
            top.put("days", data.size());
            top.put("current_time_total_days", streak(days.keySet(), today));
            top.put("todaySigned", days.containsKey(today) ? 1 : 0);
            top.put("total_day", days.size());
            top.put("points", StubServer.map("point", StubServer.map("point_type", "point",
                    "point_name", PointApi.pointName("point"), "point_unit", PointApi.pointUnit("point"),
                    "point", m.balance("point"), "ico", StubServer.image(req), "decimal", 0)));
            top.put("data", data);
            return top;
        });

        server.route("/index.php/signed/Apisigned/member_signed", req -> {
            Store.Member m = req.requireMember();
            LocalDate today = LocalDate.now(ZoneId.systemDefault());
            Signed s;
            synchronized (part) {
                if (part.days(m.id).containsKey(today)) {
                    throw new ApiError("今日已签到");
                }
                s = part.add(m.id, today, Store.now());
                part.store.book(m, "point", s.point, "签到");
            }
            return StubServer.map("point", s.point, "point_type", "point", "point_name", PointApi.pointName("point"),
                    "point_unit", PointApi.pointUnit("point"), "addtime", s.addtime);
        });
    }

    /** For tests: marks a (past) day as signed by the member, without adding points. */
    public static void signedOn(StubServer server, int memberId, LocalDate day) {
        SignApi part = PARTS.get(server);
        synchronized (part) {
            part.add(memberId, day, day.atTime(9, 0).atZone(ZoneId.systemDefault()).toEpochSecond());
        }
    }

    private TreeMap<LocalDate, Signed> days(int memberId) {
        return signed.computeIfAbsent(memberId, k -> new TreeMap<>());
    }

    private Signed add(int memberId, LocalDate day, long addtime) {
        Signed s = new Signed();
        s.id = store.nextId();
        s.addtime = addtime;
        s.point = signPoint;
        days(memberId).put(day, s);
        return s;
    }

    /** The date of a Unix-seconds stamp in the given zone. */
    private static LocalDate day(long stamp, ZoneId zone) {
        return Instant.ofEpochSecond(stamp).atZone(zone).toLocalDate();
    }

    /**
     * Days in a row up to today (or up to yesterday while today is not yet done); a missed day
     * starts the count again. DailyApi counts posting days the same way.
     */
    static int streak(Set<LocalDate> days, LocalDate today) {
        LocalDate d = days.contains(today) ? today : today.minusDays(1);
        int n = 0;
        while (days.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }
}
