/*
 * Stand-in for the app's backend (stubs/server): the scholarship ("money") wallet: income
 * summary, withdraw info / withdrawal request, withdrawal records.
 * Member 1's starting income and the withdrawal fee settings come from seed/wallet.json.
 */
package com.zendavia.xingfupl.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WalletApi {
    private static final Map<StubServer, WalletApi> PARTS = Collections.synchronizedMap(new WeakHashMap<>());

    /** One withdrawal request; status 1 done, 2 in progress, 3 refused. */
    private static class Withdrawal {
        int id;
        int memberId;
        String pointType;
        double amount;
        int type;
        String way;
        int status;
        long addtime;
    }

    private final List<Withdrawal> withdrawals = new CopyOnWriteArrayList<>();

    private WalletApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        JsonObject seed = store.seed("wallet");
        JsonObject fee = seed.getAsJsonObject("withdraw");
        WalletApi part = new WalletApi();
        PARTS.put(server, part);
        // Member 1 (AccountApi's seed member) starts with some scholarship income.
        Store.Member demo = store.member(1);
        if (demo != null) {
            for (JsonElement e : seed.getAsJsonArray("income")) {
                JsonObject p = e.getAsJsonObject();
                store.book(demo, "money", p.get("amount").getAsDouble(), p.get("title").getAsString());
            }
        }

        server.route("/index.php/accounts/Apiaccounts/member_income_list", req -> {
            Store.Member m = req.requireMember();
            String type = req.str("point_type", "money");
            // Day, week and month boundaries use the JVM's default time zone. Weeks start on
            // Monday.
            ZoneId zone = ZoneId.systemDefault();
            LocalDate today = LocalDate.now(zone);
            long dayStart = today.atStartOfDay(zone).toEpochSecond();
            long weekStart = today.with(DayOfWeek.MONDAY).atStartOfDay(zone).toEpochSecond();
            long monthStart = today.withDayOfMonth(1).atStartOfDay(zone).toEpochSecond();
            double total = 0;
            double todayTotal = 0;
            double weekTotal = 0;
            double monthTotal = 0;
            List<Object> income = new ArrayList<>();
            for (Store.Entry e : store.ledger(m, type)) {
                if (e.amount <= 0) {
                    continue;
                }
                total += e.amount;
                todayTotal += e.addtime >= dayStart ? e.amount : 0;
                weekTotal += e.addtime >= weekStart ? e.amount : 0;
                monthTotal += e.addtime >= monthStart ? e.amount : 0;
                income.add(PointApi.record(store, m, e));
            }
            StubServer.Top top = new StubServer.Top();
            top.put("total", PointApi.round(total));
            top.put("today_total", PointApi.round(todayTotal));
            top.put("week_total", PointApi.round(weekTotal));
            top.put("month_total", PointApi.round(monthTotal));
            top.put("balance", PointApi.round(m.balance(type)));
            top.put("pointInfo", StubServer.map("sign", type, "name", PointApi.pointName(type), "unit", PointApi.pointUnit(type)));
            top.put("data", req.page(income));
            return top;
        });

        server.route("/index.php/accounts/Apipoint/member_withdrawal_list", req -> {
            Store.Member m = req.requireMember();
            String type = req.str("point_type", "money");
            if (!req.has("point")) {
                // Withdraw info: the withdrawable balance and the fee (proceduresNum in %, 0 = none).
                List<Object> info = new ArrayList<>();
                info.add(StubServer.map("point_type", type, "point_name", PointApi.pointName(type),
                        "point_unit", PointApi.pointUnit(type), "point_decimal", fee.get("point_decimal").getAsInt(),
                        "point", PointApi.round(m.balance(type)), "proceduresType", fee.get("proceduresType").getAsInt(),
                        "proceduresNum", fee.get("proceduresNum").getAsDouble()));
                return info;
            }
            double amount = req.number("point", 0);
            synchronized (part) {
                // The fee announced in the withdraw info is never applied: the balance drops by
                // exactly the amount asked. The check compares against the rounded balance.
                if (amount <= 0 || amount > PointApi.round(m.balance(type))) {
                    throw new ApiError("余额不足");
                }
                Withdrawal w = new Withdrawal();
                w.id = store.nextId();
                w.memberId = m.id;
                w.pointType = type;
                w.amount = amount;
                w.type = req.integer("type", 1);
                w.way = req.str("way", "");
                // A request stays in progress (status 2) until test code calls settleWithdrawals.
                // Nothing here settles it on its own.
                w.status = 2;
                w.addtime = Store.now();
                part.withdrawals.add(w);
                store.book(m, type, -amount, "提现");
                List<Object> answer = new ArrayList<>();
                answer.add(record(req, w));
                return answer;
            }
        });

        server.route("/index.php/accounts/Apipoint/member_get_withdrawal_list", req -> {
            Store.Member m = req.requireMember();
            String type = req.str("point_type", "money");
            // Without a status field, only in-progress withdrawals are listed.
            int status = req.integer("status", 2);
            double sum = 0;
            List<Object> list = new ArrayList<>();
            for (Withdrawal w : part.withdrawals) {
                if (w.memberId == m.id && w.pointType.equals(type) && w.status == status) {
                    sum += w.amount;
                    list.add(0, record(req, w));
                }
            }
            StubServer.Top top = new StubServer.Top();
            top.put("count_num", list.size());
            top.put("num", PointApi.round(sum));
            top.put("data", req.page(list));
            return top;
        });
    }

    private static Object record(Req req, Withdrawal w) {
        return StubServer.map("point_type", w.pointType, "point_name", PointApi.pointName(w.pointType),
                "point_unit", PointApi.pointUnit(w.pointType), "point", w.amount, "ico", StubServer.image(req),
                "type", w.type, "way", w.way, "status", w.status,
                "msg", w.status == 1 ? "已到账" : w.status == 3 ? "已拒绝" : "提现中", "addtime", w.addtime);
    }

    /**
     * For tests: settles every pending withdrawal of the member with status 1 (done) or 3 (refused;
     * the amount goes back to the balance as "提现退回").
     */
    public static void settleWithdrawals(StubServer server, int memberId, int status) {
        Store.Member m = server.store.member(memberId);
        for (Withdrawal w : PARTS.get(server).withdrawals) {
            if (w.memberId == memberId && w.status == 2) {
                w.status = status;
                if (status == 3) {
                    server.store.book(m, w.pointType, w.amount, "提现退回");
                }
            }
        }
    }
}
