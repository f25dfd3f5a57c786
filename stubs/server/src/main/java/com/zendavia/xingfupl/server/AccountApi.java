/*
 * Stand-in for the app's backend (stubs/server): startup and account: version check, login, SMS
 * codes, avatar upload, register, personal data with the country list and the region of a mobile
 * number, classmates and the advisor's WeChat id. Seed: seed/account.json (the one member,
 * countries, regions by mobile number prefix, WeChat id).
 */
package com.zendavia.xingfupl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves the account routes from an in-memory store: the constructor copies the seed members into
 * the store, and register wires each path to a handler and records this part per server so
 * lastCode can read the issued codes. Either SMS route makes a random six-digit code, keeps it per
 * mobile and prints it to standard output, and registering or completing the personal data spends
 * it, so each code works once. Registering also needs an avatar uploaded first, since it checks
 * the file id against the store's uploads. Region lookups key the seed regions by the number's
 * first seven digits and match district codes inside them.
 */
public final class AccountApi {
    /** Each running server's part, so tests can read the codes it issued. */
    private static final Map<StubServer, AccountApi> PARTS = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    private final JsonObject seed;
    /** The last SMS code issued per mobile; spent by register / member_perfect_datum. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    private AccountApi(StubServer server) {
        store = server.store;
        seed = store.seed("account");
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject o = e.getAsJsonObject();
            Store.Member m = new Store.Member();
            m.id = o.get("id").getAsInt();
            m.username = o.get("username").getAsString();
            m.password = o.get("password").getAsString();
            m.nickname = o.get("nickname").getAsString();
            m.mobile = o.get("mobile").getAsString();
            m.headpath = o.get("headpath").getAsString();
            m.email = o.get("email").getAsString();
            m.loginip = o.get("loginip").getAsString();
            m.addtime = o.get("addtime").getAsLong();
            store.members.add(m);
        }
    }

    static void register(StubServer server) {
        AccountApi api = new AccountApi(server);
        PARTS.put(server, api);
        server.route("/index.php/index/Test/verify_app_versions", req -> StubServer.map(
                // "0.0.0" unless a newer release is published: no update is downloaded.
                "versionName", server.store.releaseVersion,
                "appName", "xingfupl.apk",
                "downloadAddr", req.baseUrl + "/files/xingfupl.apk"));
        server.route("/index.php/member/Apinologin/login", api::login);
        server.route("/index.php/member/Apinologin/register", api::registerMember);
        server.route("/index.php/verify/index/m_verify", req -> {
            String mobile = req.str("mobile", "").trim();
            if (!mobile.matches("1\\d{10}")) {
                throw new ApiError("请输入正确的手机号");
            }
            api.issueCode(mobile);
            return "";
        });
        server.route("/index.php/verify/index/message_foreign_verify", req -> {
            String mobile = req.str("mobile", "").trim();
            if (mobile.isEmpty() || !req.has("code")) {
                throw new ApiError("请输入手机号并选择国家");
            }
            api.issueCode(mobile);
            return "";
        });
        server.route("/index.php/upload/uploads/upload", api::upload);
        server.route("/index.php/member/Apimember/member_is_perfect_datum", api::isPerfect);
        server.route("/index.php/member/Apimember/get_region_addr", api::regionAddr);
        server.route("/index.php/member/Apimember/member_perfect_datum", api::perfect);
        server.route("/index.php/member/Apimember/member_recommend_member_level_listt", api::classmates);
        server.route("/index.php/member/Apimember/get_my_livehand_api", req -> {
            req.requireMember();
            return api.seed.get("livehand").getAsString();
        });
    }

    /** The SMS code this server last issued for the mobile, or null (for tests). */
    public static String lastCode(StubServer server, String mobile) {
        AccountApi api = PARTS.get(server);
        return api == null ? null : api.codes.get(mobile);
    }

    static String groupName(int groupId) {
        return groupId == 2 ? "VIP会员" : "普通会员";
    }

    /** The password login answer's data object, also used by the WeChat sign-in. */
    static Map<String, Object> loginData(Req req, Store.Member m, String auth) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Loginip", m.loginip);
        data.put("addr", m.addr);
        data.put("addtime", m.addtime);
        data.put("auth", auth);
        data.put("birthday", 0);
        data.put("cowcms_userid", "");
        data.put("email", m.email);
        data.put("group_id", m.groupId);
        data.put("headpath", m.headpath.isEmpty() ? StubServer.image(req) : m.headpath);
        data.put("id", m.id);
        data.put("is_perfect", m.realName.isEmpty() ? "0" : "1");
        data.put("isdel", 0);
        data.put("istest", 0);
        data.put("label", "");
        data.put("login_type", m.openid.isEmpty() ? "account" : "wechat");
        data.put("logintime", m.logintime);
        data.put("mobile", m.mobile);
        data.put("nickname", m.nickname);
        data.put("pass_prefix", "");
        // The password is never sent back.
        data.put("password", "");
        data.put("real_name", m.realName);
        data.put("recommendid", m.recommendid);
        data.put("region_addr", m.regionAddr);
        data.put("status", 1);
        data.put("username", m.username);
        data.put("endtime", m.endtime);
        data.put("groupInfo", StubServer.map("id", m.groupId, "groupname", groupName(m.groupId),
                "status", 1, "level", m.groupId));
        return data;
    }

    private Object login(Req req) throws ApiError {
        Store.Member m = store.memberByName(req.str("username", ""));
        if (m == null || m.password.isEmpty() || !m.password.equals(req.str("password", ""))) {
            throw new ApiError("用户名或密码错误");
        }
        // The server listens on 127.0.0.1 only.
        m.loginip = "127.0.0.1";
        return loginData(req, m, store.login(m));
    }

    private void issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
    }

    /** Checks the code issued for the mobile and spends it. */
    private void spendCode(String mobile, String code) throws ApiError {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) {
            throw new ApiError("验证码错误");
        }
        codes.remove(mobile);
    }

    private Object registerMember(Req req) throws ApiError {
        String username = req.str("username", "").trim();
        String password = req.str("password", "");
        String mobile = req.str("mobile", "").trim();
        String fileid = req.str("headpath", "");
        if (username.isEmpty() || password.isEmpty() || mobile.isEmpty()) {
            throw new ApiError("请填写完整的注册信息");
        }
        if (!password.equals(req.str("affirmPassword", ""))) {
            throw new ApiError("两次输入的密码不一致");
        }
        if (fileid.isEmpty() || !store.uploads.containsKey(fileid)) {
            throw new ApiError("请上传头像");
        }
        if (store.memberByName(username) != null) {
            throw new ApiError("用户名已存在");
        }
        spendCode(mobile, req.str("code", ""));
        Store.Member m = new Store.Member();
        m.id = store.nextId();
        m.username = username;
        m.password = password;
        m.mobile = mobile;
        m.headpath = req.baseUrl + "/files/" + fileid;
        m.addtime = Store.now();
        store.members.add(m);
        return "";
    }

    private Object upload(Req req) throws ApiError {
        if (req.files.isEmpty()) {
            throw new ApiError("请选择要上传的图片");
        }
        Req.Upload file = req.files.values().iterator().next();
        int dot = file.fileName.lastIndexOf('.');
        String exp = dot < 0 ? "png" : file.fileName.substring(dot + 1).toLowerCase();
        String fileid = store.nextId() + "." + exp;
        store.uploads.put(fileid, file.bytes);
        StubServer.Top top = new StubServer.Top();
        top.put("content", StubServer.map(
                "addtime", Store.now(),
                "exp", exp,
                "fileid", fileid,
                "filename", fileid,
                "name", file.fileName,
                "parent_id", 0,
                "parent_path", "",
                "size", (double) file.bytes.length,
                "thumb", false,
                "upload_type", "image",
                "url", req.baseUrl + "/files/" + fileid,
                "userid", req.member == null ? 0 : req.member.id,
                "usertype", req.member == null ? "" : "member"));
        return top;
    }

    /** The seed region that holds this district code, or null. */
    private JsonObject regionOf(String code) {
        for (JsonElement r : seed.getAsJsonObject("regions").asMap().values()) {
            if (r.getAsJsonObject().getAsJsonObject("area").has(code)) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }

    private Object isPerfect(Req req) throws ApiError {
        Store.Member m = req.requireMember();
        JsonObject region = regionOf(m.regionAddr);
        Map<String, Object> userinfo = StubServer.map(
                "is_perfect", m.realName.isEmpty() ? 0 : 1,
                "real_name", m.realName,
                "mobile", m.mobile,
                "addr", m.addr,
                "addr_value", StubServer.map(
                        "province", region == null ? "" : region.get("province").getAsString(),
                        "city", region == null ? "" : region.get("city").getAsString(),
                        "arae", region == null ? "" : region.getAsJsonObject("area").get(m.regionAddr).getAsString()));
        // The app puts China first itself, so it is left out here.
        List<List<String>> countries = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("countries")) {
            JsonArray c = e.getAsJsonArray();
            if (!c.get(2).getAsString().equals("CN")) {
                countries.add(List.of(c.get(0).getAsString(), c.get(1).getAsString(), c.get(2).getAsString()));
            }
        }
        StubServer.Top top = new StubServer.Top();
        top.put("userinfo", userinfo);
        top.put("country", countries);
        return top;
    }

    /** The seed region of the mobile number's first 7 digits. */
    private Object regionAddr(Req req) throws ApiError {
        String mobile = req.str("mobile", "").trim();
        JsonObject region = mobile.matches("1\\d{10}")
                ? seed.getAsJsonObject("regions").getAsJsonObject(mobile.substring(0, 7)) : null;
        if (region == null) {
            throw new ApiError("未查询到该手机号的归属地");
        }
        Map<String, Object> area = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> d : region.getAsJsonObject("area").entrySet()) {
            area.put(d.getKey(), StubServer.map("name", d.getValue().getAsString(), "code", d.getKey()));
        }
        return StubServer.map(
                "province", region.get("province").getAsString(),
                "city", region.get("city").getAsString(),
                "data", StubServer.map("code", region.get("code").getAsString(), "area", area));
    }

    private Object perfect(Req req) throws ApiError {
        Store.Member m = req.requireMember();
        String realName = req.str("real_name", "").trim();
        String mobile = req.str("mobile", "").trim();
        String addr = req.str("addr", "").trim();
        String regionAddr = req.str("region_addr", "");
        if (realName.isEmpty() || mobile.isEmpty() || addr.isEmpty()) {
            throw new ApiError("请填写完整资料");
        }
        if (regionOf(regionAddr) == null) {
            throw new ApiError("请选择所在地区");
        }
        spendCode(mobile, req.str("code", ""));
        m.realName = realName;
        m.mobile = mobile;
        m.addr = addr;
        m.regionAddr = regionAddr;
        return "";
    }

    private Object classmates(Req req) throws ApiError {
        Store.Member me = req.requireMember();
        List<Object> list = new ArrayList<>();
        for (Store.Member m : store.members) {
            if (m.recommendid != me.id) {
                continue;
            }
            int invited = 0;
            for (Store.Member o : store.members) {
                if (o.recommendid == m.id) {
                    invited++;
                }
            }
            list.add(StubServer.map(
                    "count", invited,
                    "headpath", PointApi.headpath(req, m),
                    "id", m.id,
                    "leve", m.groupId,
                    "nickname", m.nickname.isEmpty() ? m.username : m.nickname,
                    "group_id", StubServer.map("id", m.groupId, "groupname", groupName(m.groupId))));
        }
        return list;
    }
}
