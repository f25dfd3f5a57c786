/*
 * Part of the stand-in for the app's backend (stubs/server), and a plain stand-in for WeChat's
 * OAuth (api.weixin.qq.com /sns/oauth2/access_token and /sns/userinfo), which cannot be reached
 * here. A code from the app is traded for an access token bound to an openid derived from the
 * code; the token gives that openid's profile; the backend's wx_login then signs the member in.
 */
package com.zendavia.xingfupl.server;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class WeChatApi {
    /** Openid of each access token this stand-in issued. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Store store;

    private WeChatApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        WeChatApi api = new WeChatApi(server.store);
        server.route("/sns/oauth2/access_token", api::accessToken);
        server.route("/sns/userinfo", api::userInfo);
        server.route("/index.php/member/Apinologin/wx_login", api::wxLogin);
    }

    /** WeChat's own answer shape: no "err", a failure is {errcode, errmsg}. */
    private static StubServer.Plain plain(Object... keysAndValues) {
        StubServer.Plain answer = new StubServer.Plain();
        answer.putAll(StubServer.map(keysAndValues));
        return answer;
    }

    private Object accessToken(Req req) {
        String code = req.str("code", "");
        if (code.isEmpty()) {
            return plain("errcode", 40029, "errmsg", "invalid code");
        }
        String openid = "wx" + code;
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, openid);
        return plain("access_token", token, "openid", openid);
    }

    private Object userInfo(Req req) {
        String openid = req.str("openid", "");
        if (!openid.equals(tokens.get(req.str("access_token", "")))) {
            return plain("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
        }
        return plain("openid", openid, "nickname", "微信用户" + openid.substring(Math.max(0, openid.length() - 4)),
                "headimgurl", StubServer.image(req));
    }

    /** Signs in the member of this openid, creating it on its first WeChat login. */
    private Object wxLogin(Req req) throws ApiError {
        String openid = req.str("openid", "");
        if (openid.isEmpty()) {
            throw new ApiError("微信登录失败,请重试");
        }
        Store.Member member = null;
        for (Store.Member m : store.members) {
            if (m.openid.equals(openid)) {
                member = m;
                break;
            }
        }
        if (member == null) {
            member = new Store.Member();
            member.id = store.nextId();
            member.username = "wx_" + openid;
            // No password: the password login refuses a member whose password is empty.
            member.nickname = req.str("nickname", "");
            member.headpath = req.str("headimgurl", "");
            member.openid = openid;
            member.addtime = Store.now();
            store.members.add(member);
        }
        // The server listens on 127.0.0.1 only.
        member.loginip = "127.0.0.1";
        String auth = store.login(member);
        return AccountApi.loginData(req, member, auth);
    }
}
