// Stand-in for the app's backend: the account paths (Users/..., Share/..., Index/update), the WeChat OAuth and IP lookup.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static server.StandInServer.Account;
import static server.StandInServer.Req;
import static server.StandInServer.addGold;
import static server.StandInServer.fail;
import static server.StandInServer.map;
import static server.StandInServer.now;
import static server.StandInServer.ok;
import static server.StandInServer.page;
import static server.StandInServer.plain;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static final String NO_ACCOUNT = "用户不存在，请重新登录";

    static void register(StandInServer s) {
        Map<String, StandInServer.Route> r = s.routes;
        r.put("Users/wxLogin", q -> wxLogin(s, q));
        r.put("Users/info", q -> withAccount(s, q, a -> ok(info(s, a))));
        r.put("Users/withdraw", q -> withAccount(s, q, a -> withdraw(s, a, q)));
        r.put("Users/bindWx", q -> withAccount(s, q, a -> bindWx(s, a, q)));
        r.put("Users/withdrawList", q -> withAccount(s, q, a -> ok(page(a.withdrawLog, Math.max(1, q.getInt("page", 1))))));
        r.put("Users/moneyList", q -> withAccount(s, q, a -> ok(page(a.goldLog, Math.max(1, q.getInt("page", 1))))));
        r.put("Users/friends", q -> withAccount(s, q, a -> ok(friends(a, Math.max(1, q.getInt("page", 1))))));
        r.put("Share/index", q -> withAccount(s, q, a -> ok(share(s, a, q))));
        r.put("Share/invite", q -> invite(s, q));
        r.put("users/feedback", q -> withAccount(s, q, a -> feedback(s, q)));
        r.put("Users/sendCode", q -> withAccount(s, q, a -> sendCode(s, a, q)));
        r.put("Users/bindPhone", q -> withAccount(s, q, a -> bindPhone(s, a, q)));
        r.put("Users/clearUser", q -> withAccount(s, q, a -> clearUser(s, a)));
        r.put("Users/wgold", q -> withAccount(s, q, a -> doubleGold(s, a, "")));
        r.put("Users/sign", q -> withAccount(s, q, a -> sign(s, a)));
        r.put("Index/update", q -> update(s, q));
        r.put("sns/oauth2/access_token", q -> wxToken(s, q));
        r.put("sns/userinfo", q -> wxUserInfo(s, q));
        // The city code and name are fixed here, whatever the address; the public IP lookup this
        // answers for resolves the city from the caller's address.
        r.put("cityjson", q -> new StandInServer.Answer(200, "text/javascript; charset=utf-8",
                ("var returnCitySN = {\"cip\": \"" + q.remote + "\", \"cid\": \"000000\", \"cname\": \"本机\"};")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    interface AccountRoute {
        Object handle(Account a) throws Exception;
    }

    static Object withAccount(StandInServer s, Req q, AccountRoute route) throws Exception {
        Account a = s.account(q);
        return a == null ? fail(300, NO_ACCOUNT) : route.handle(a);
    }

    /** Signs in with a WeChat openid: the account of that openid, or a new one with the new-user gift. */
    static Object wxLogin(StandInServer s, Req q) throws Exception {
        String openid = q.get("openid");
        if (openid.isEmpty()) {
            return fail(300, "登录失败，缺少openid");
        }
        Account a = null;
        for (Account each : s.accounts.values()) {
            if (openid.equals(each.openid)) {
                a = each;
            }
        }
        boolean isNew = a == null;
        if (isNew) {
            a = s.newAccount(q.get("uname"));
            a.openid = openid;
            a.unionid = q.get("unionid");
            a.pic = q.get("pic");
            a.gender = "2".equals(q.get("sex")) ? "女" : "男";
            a.province = q.get("dizhi");
            a.bindWx = true;
        }
        JsonObject gift = s.data("account.json").getAsJsonObject("newUserGift");
        if (isNew) {
            addGold(a, gift.get("first_gift_gold").getAsLong(), "新人礼包");
        }
        return ok(map("uid", a.uid, "gold", a.gold, "uname", a.uname, "is_new", isNew ? 1 : 0, "gift", plain(gift)));
    }

    static Map<String, Object> info(StandInServer s, Account a) throws Exception {
        JsonObject acc = s.data("account.json");
        Map<String, Object> m = map("uid", a.uid, "uname", a.uname, "gold", String.valueOf(a.gold),
                "money", s.money(a.gold), "phone", a.phone, "pic", a.pic,
                "is_signed", StandInServer.today().equals(a.lastSignDay) ? "1" : "0",
                "continued_sign", a.continuedSign, "signed", a.signed, "today_gold", String.valueOf(todayGold(a)),
                "is_tx", a.withdrawn ? "1" : "0", "status", a.status, "bind_wx", a.bindWx, "gender", a.gender,
                "friends_count", a.friends.size(), "isOldUser", a.withdrawn);
        m.put("daily_gold", plain(acc.get("daily_gold")));
        m.put("withdraw_note_rules", plain(acc.get("withdraw_note_rules")));
        m.put("withdraw_note_item_title", acc.get("withdraw_note_item_title").getAsString());
        m.put("withdraw_note_item_content", acc.get("withdraw_note_item_content").getAsString());
        return m;
    }

    /** The daily sign-in: the gold of the day in a row (daily_gold, a week round), once a day. */
    static Object sign(StandInServer s, Account a) throws Exception {
        if (StandInServer.today().equals(a.lastSignDay)) {
            return fail(300, "今日已签到");
        }
        a.continuedSign = GameCentreRoutes.yesterday().equals(a.lastSignDay) ? a.continuedSign + 1 : 1;
        a.signed++;
        a.lastSignDay = StandInServer.today();
        JsonArray daily = s.data("account.json").getAsJsonArray("daily_gold");
        long gold = daily.get((a.continuedSign - 1) % daily.size()).getAsLong();
        addGold(a, gold, "每日签到");
        return ok(map("gold", gold, "continued_sign", a.continuedSign));
    }

    /** Gold earned today, from the gold list. */
    static long todayGold(Account a) {
        long sum = 0;
        for (Map<String, Object> rec : a.goldLog) {
            long g = Long.parseLong((String) rec.get("money"));
            if (g > 0 && String.valueOf(rec.get("create_time")).startsWith(StandInServer.today())) {
                sum += g;
            }
        }
        return sum;
    }

    /** Takes the gold of a withdrawal rule from the balance and lists the withdrawal as under review. */
    static Object withdraw(StandInServer s, Account a, Req q) throws Exception {
        JsonObject acc = s.data("account.json");
        JsonObject rule = null;
        for (JsonElement e : acc.getAsJsonArray("withdraw_note_rules")) {
            if (e.getAsJsonObject().get("money").getAsString().equals(q.get("money"))) {
                rule = e.getAsJsonObject();
            }
        }
        if (rule == null) {
            return fail(300, "提现金额不存在");
        }
        if (a.status == 0) {
            return fail(300, "你账号异常，已被限制提现");
        }
        if (!a.bindWx) {
            return fail(300, "微信未绑定");
        }
        if ("1".equals(rule.get("is_nuser").getAsString()) && a.withdrawn) {
            return fail(300, "新用户专享，仅限一次");
        }
        long gold = Math.round(Double.parseDouble(q.get("money")) * acc.get("goldPerYuan").getAsDouble());
        if (gold > a.gold) {
            return fail(300, rule.get("money_not_enough_tips").getAsString());
        }
        addGold(a, -gold, "提现");
        a.withdrawn = true;
        a.withdrawLog.add(0, map("money", q.get("money"), "status", "审核中", "gold", String.valueOf(gold),
                "create_time", now()));
        return ok("提交成功");
    }

    static Object bindWx(StandInServer s, Account a, Req q) {
        String openid = q.get("openid");
        for (Account each : s.accounts.values()) {
            if (each != a && !openid.isEmpty() && openid.equals(each.openid)) {
                return fail(300, "该微信已绑定其他账号");
            }
        }
        if (openid.isEmpty()) {
            return fail(300, "绑定失败");
        }
        a.openid = openid;
        a.unionid = q.get("unionid");
        a.uname = q.get("nickName").isEmpty() ? a.uname : q.get("nickName");
        a.pic = q.get("avatarUrl");
        a.gender = q.get("gender").isEmpty() ? a.gender : q.get("gender");
        a.province = q.get("province");
        a.city = q.get("city");
        a.bindWx = true;
        return ok("绑定成功");
    }

    static Map<String, Object> friends(Account a, int page) {
        long sum = 0;
        for (Map<String, Object> f : a.friends) {
            sum += Long.parseLong((String) f.get("money"));
        }
        return map("num", a.friends.size(), "moneys", String.valueOf(sum), "friends", page(a.friends, page));
    }

    static Map<String, Object> share(StandInServer s, Account a, Req q) throws Exception {
        JsonObject share = s.data("account.json").getAsJsonObject("share");
        Map<String, Object> f = friends(a, 1);
        return map("title", share.get("title").getAsString(), "content", share.get("content").getAsString(),
                "link", q.base + "Share/invite?type=" + (q.get("type").isEmpty() ? "1" : q.get("type")),
                "TotleSy", f.get("moneys"), "friendNum", String.valueOf(f.get("num")));
    }

    /** The share link opened by a friend: a new account invited by uid, and the invite reward for the inviter. */
    static Object invite(StandInServer s, Req q) throws Exception {
        Account inviter = s.account(q);
        if (inviter == null) {
            return fail(300, NO_ACCOUNT);
        }
        Account friend = s.newAccount(q.get("uname"));
        friend.inviter = inviter.uid;
        long reward = s.data("account.json").getAsJsonObject("share").get("inviteGold").getAsLong();
        addGold(inviter, reward, "邀请好友");
        inviter.friends.add(0, map("uname", friend.uname, "money", String.valueOf(reward), "bind_date", now(),
                "headUrl", friend.pic));
        return ok(map("uid", friend.uid, "inviter", inviter.uid));
    }

    static Object feedback(StandInServer s, Req q) {
        if (q.get("content").isEmpty() || q.get("contact").isEmpty()) {
            return fail(300, "请填写反馈内容和联系方式");
        }
        s.feedback.add(new java.util.LinkedHashMap<>(q.form));
        return ok("提交成功");
    }

    static Object sendCode(StandInServer s, Account a, Req q) {
        String phone = q.get("phone");
        if (!phone.matches("1\\d{10}")) {
            return fail(300, "手机号格式不正确");
        }
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.phoneCodes.put(a.uid + ":" + phone, code);
        System.out.println("stand-in server: code " + code + " for " + phone);
        return ok("发送验证码成功");
    }

    static Object bindPhone(StandInServer s, Account a, Req q) {
        String phone = q.get("phone");
        String code = s.phoneCodes.get(a.uid + ":" + phone);
        if (code == null || !code.equals(q.get("yzm"))) {
            return fail(300, "验证码错误");
        }
        for (Account each : s.accounts.values()) {
            if (each != a && phone.equals(each.phone)) {
                return fail(300, "该手机号已绑定其他账号");
            }
        }
        s.phoneCodes.remove(a.uid + ":" + phone);
        a.phone = phone;
        return ok(map("uid", a.uid, "phone", phone));
    }

    static Object clearUser(StandInServer s, Account a) {
        s.accounts.remove(a.uid);
        for (Iterator<String> it = s.wxTokens.values().iterator(); it.hasNext(); ) {
            if (it.next().equals(a.openid)) {
                it.remove();
            }
        }
        return ok("注销成功");
    }

    /** Grants once more the reward kept under did (the latest kept one when did is empty). */
    static Object doubleGold(StandInServer s, Account a, String did) {
        if (did.isEmpty()) {
            for (String each : a.pendingDouble.keySet()) {
                did = each;
            }
        }
        Long gold = a.pendingDouble.remove(did);
        if (gold == null) {
            return fail(300, "没有可翻倍的奖励");
        }
        addGold(a, gold, "奖励翻倍");
        return ok(map("gold", String.valueOf(gold), "awardGold", gold));
    }

    /** The update of update.json when it is newer than the version sent, else "no update" under code 201. */
    static Object update(StandInServer s, Req q) throws Exception {
        JsonObject u = s.data("update.json");
        if (q.getInt("version", 0) >= u.get("versionCode").getAsInt()) {
            return map("code", 201, "msg", "没有新版本");
        }
        JsonObject result = u.deepCopy();
        result.remove("versionCode");
        return map("code", 200, "msg", "ok", "result", plain(result));
    }

    /** WeChat: an authorization code gives an access token for the WeChat user of that code. */
    static Object wxToken(StandInServer s, Req q) {
        String code = q.get("code");
        // Any non-empty code is taken, as often as it is sent, and the appid and secret are never
        // read; WeChat takes a code only once and checks the app's credentials.
        if (code.isEmpty() || "null".equals(code)) {
            return map("errcode", 40029, "errmsg", "invalid code");
        }
        // The openid follows from the code's hash, so resending one code always gives the same
        // user and a new code gives another; a WeChat openid belongs to the signed-in user,
        // whatever code they came with.
        String openid = "o" + Integer.toHexString(code.hashCode());
        String token = "tk" + Long.toHexString(s.random.nextLong());
        // Tokens stay in wxTokens until clearUser removes them, whatever expires_in says; WeChat
        // tokens lapse after that many seconds.
        s.wxTokens.put(token, openid);
        return map("access_token", token, "expires_in", 7200, "refresh_token", "r" + token, "openid", openid,
                "scope", "snsapi_userinfo", "unionid", "u" + openid);
    }

    static Object wxUserInfo(StandInServer s, Req q) {
        String openid = s.wxTokens.get(q.get("access_token"));
        if (openid == null || !openid.equals(q.get("openid"))) {
            return map("errcode", 40001, "errmsg", "invalid credential");
        }
        List<String> privilege = new ArrayList<>();
        // Every user gets the same sex, province, city, country and picture here; WeChat returns
        // the user's own profile.
        return map("openid", openid, "nickname", "微信用户" + openid.substring(1, 5), "sex", 1, "province", "广东",
                "city", "深圳", "country", "中国", "headimgurl", "{host}img/placeholder.png", "privilege", privilege,
                "unionid", "u" + openid);
    }

    /** Files named by the data files (images, the APK, the H5 pages), from the www folder of the data directory. */
    static Object file(StandInServer s, Req q) throws Exception {
        java.io.File root = new java.io.File(s.dir, "www").getCanonicalFile();
        java.io.File f = new java.io.File(root, q.path).getCanonicalFile();
        if (!f.isFile()) {
            f = new java.io.File(root, q.path + ".html").getCanonicalFile();
        }
        if (!f.getPath().startsWith(root.getPath()) || !f.isFile()) {
            return new StandInServer.Answer(404, "text/plain", "not found".getBytes());
        }
        String name = f.getName();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        byte[] bytes = java.nio.file.Files.readAllBytes(f.toPath());
        if (type.startsWith("text/html")) {
            bytes = new String(bytes, java.nio.charset.StandardCharsets.UTF_8).replace("{host}", q.base)
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        return new StandInServer.Answer(200, type, bytes);
    }
}
