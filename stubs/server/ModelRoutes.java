// Stand-in for the app's backend: the paths of the app's model layer (config, home lists, tasks, draws, ads).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StandInServer.Account;
import static server.StandInServer.Req;
import static server.StandInServer.addGold;
import static server.StandInServer.fail;
import static server.StandInServer.map;
import static server.StandInServer.now;
import static server.StandInServer.ok;
import static server.StandInServer.plain;

import unnamed.AdManager;
import unnamed.AdModelLoader;
import unnamed.AdTypeModel;
import unnamed.DailyBenefitsView;
import unnamed.GameCenterModel;
import unnamed.GuessIdiomPresenter;
import unnamed.LuckyFlopModel;
import unnamed.RewardPresenter;

final class ModelRoutes {
    private ModelRoutes() {
    }

    static final String NO_DRAWS = "本日次数已用尽";

    /** The paths are the PATH_ constants of the app's network classes that post to them. */
    static void register(StandInServer s) {
        Map<String, StandInServer.Route> r = s.routes;
        r.put(AdManager.PATH_CONFIG, q -> config(s, q));
        r.put(AdManager.PATH_HOME_MAIN, q -> on(s, q, a -> homeMain(s, a)));
        r.put(AdManager.PATH_HIGH_PROFIT, q -> on(s, q, a -> homeList(s, a, "highProfit")));
        r.put(AdManager.PATH_FOUND, q -> on(s, q, a -> homeList(s, a, "found")));
        r.put(AdManager.PATH_HEADER_TASKS, q -> on(s, q, a -> headerTasks(s, a)));
        r.put(AdManager.PATH_PAGE, q -> on(s, q, a -> mine(s, a, q.getInt("version", Integer.MAX_VALUE))));
        r.put(AdManager.PATH_RECHARGE_GOLD, q -> on(s, q, a -> charge(s, a, "check".equals(q.get("type")), q.getInt("electricity", 0))));
        r.put(AdManager.PATH_TASK_GOLD, q -> on(s, q, a -> taskGold(s, a, q.get("type"))));
        r.put(AdManager.PATH_GAME_REWARD, q -> on(s, q, a -> gameReward(s, a)));
        r.put(AdManager.PATH_AD_REPORT, q -> on(s, q, a -> adReport(a, q)));
        r.put(AdManager.PATH_BANNER_ADS, q -> on(s, q, a -> banners(s, a)));
        r.put(AdManager.PATH_CIRCLE_LOTTERY, q -> on(s, q, a -> circlePage(s, a)));
        r.put(AdManager.PATH_CIRCLE_DRAW, q -> on(s, q, a -> circleDraw(s, a)));
        r.put(AdModelLoader.PATH_LOTTERY_BOX, q -> on(s, q, a -> openBox(s, a, "circle")));
        r.put(AdModelLoader.PATH_RECHARGE_INFO, q -> on(s, q, a -> rechargeInfo(a, q.getInt("electricity", 0))));
        r.put(AdModelLoader.PATH_BOX_GOLD, q -> on(s, q, a -> boxGold(s, a)));
        r.put(AdManager.PATH_SQUARE_LOTTERY, q -> on(s, q, a -> squarePage(s, a)));
        r.put(AdManager.PATH_SQUARE_DRAW, q -> on(s, q, a -> squareGo(s, a)));
        r.put(AdManager.PATH_SQUARE_EXCHANGE, q -> on(s, q, a -> squareExchange(s, a, q)));
        r.put(LuckyFlopModel.PATH_FLOP, q -> on(s, q, a -> flopPage(s, a)));
        r.put(LuckyFlopModel.PATH_FLOP_DRAW, q -> on(s, q, a -> flop(s, a)));
        r.put(GuessIdiomPresenter.PATH_IDIOM, q -> on(s, q, a -> idiomPage(s, a)));
        r.put(GuessIdiomPresenter.PATH_IDIOM_QUESTION, q -> on(s, q, a -> idiomQuestion(s, a)));
        r.put(GuessIdiomPresenter.PATH_IDIOM_ANSWER, q -> on(s, q, a -> idiomAnswer(s, a, q)));
        r.put(AdTypeModel.PATH_AD_TYPE, q -> on(s, q, a -> ok(plain(s.pickByWeight(home(s).getAsJsonArray("adTypes"))))));
        r.put(GameCenterModel.PATH_WALK_GAME, q -> on(s, q, a -> walkGame(s, a)));
        r.put(GameCenterModel.PATH_WALK_APPLY, q -> on(s, q, a -> walkApply(s, a)));
        r.put(RewardPresenter.PATH_PAGE, q -> on(s, q, a -> sizePage(s, a)));
        r.put(RewardPresenter.PATH_GO, q -> on(s, q, a -> sizeGo(s, a)));
        r.put(RewardPresenter.PATH_BOX, q -> on(s, q, a -> openBox(s, a, "size")));
        r.put(DailyBenefitsView.PATH_PAGE, q -> on(s, q, a -> dailyBenefits(a)));
    }

    static Object on(StandInServer s, Req q, AccountRoutes.AccountRoute route) throws Exception {
        return AccountRoutes.withAccount(s, q, route);
    }

    /** A refusal to a request whose result the app reads into a bean: the reason is in msg only. */
    static Map<String, Object> refuse(int code, String text) {
        Map<String, Object> m = fail(code, text);
        m.put("result", null);
        return m;
    }

    // ---- draws: a prize picked by weight from prizes.json, counted against the draws of the day

    static JsonObject game(StandInServer s, String game) throws Exception {
        return s.data("prizes.json").getAsJsonObject(game);
    }

    static int used(Account a, String game) {
        return a.usedToday.getOrDefault("draw-" + game, 0);
    }

    /** One draw of a game: the prize, with its gold credited and kept for a double; null when none is left today. */
    static JsonObject draw(StandInServer s, Account a, String game) throws Exception {
        JsonObject g = game(s, game);
        if (!StandInServer.useToday(a, "draw-" + game, g.get("perDay").getAsInt())) {
            return null;
        }
        JsonObject prize = s.pickByWeight(g.getAsJsonArray("prizes")).deepCopy();
        long gold = prize.get("gold").getAsLong();
        String did = "";
        if (gold > 0) {
            addGold(a, gold, prize.has("record") ? prize.get("record").getAsString() : g.get("name").getAsString());
            did = s.keepForDouble(a, gold);
        }
        prize.addProperty("did", did);
        return prize;
    }

    /** The fields every draw result carries for the client's dialogs and ads (gift = art 1, gold = grt 1). */
    static Map<String, Object> result(JsonObject prize, String game) {
        boolean gift = "2".equals(prize.get("type").getAsString());
        long gold = prize.get("gold").getAsLong();
        return map("id", prize.get("id").getAsString(), "type", prize.get("type").getAsString(),
                "dname", prize.get("dname").getAsString(), "link", prize.has("link") ? prize.get("link").getAsString() : "",
                "gold", gold, "did", prize.get("did").getAsString(), "taskid", game, "ad_gold", String.valueOf(gold),
                "wtimes", 2, "grt", gift ? 0 : 1, "art", gift ? 1 : 0, "gvt", gold > 0 ? 1 : 0, "avt", 0, "apt", 0, "ert", 0);
    }

    static List<Object> drawsList(StandInServer s, String game) throws Exception {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : game(s, game).getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            list.add(map("id", p.get("id").getAsString(), "dname", p.get("dname").getAsString(),
                    "type", p.get("type").getAsString(), "link", p.has("link") ? p.get("link").getAsString() : "",
                    "gold", p.get("gold").getAsString()));
        }
        return list;
    }

    /** The boxes of a game: open once a day each, when the draws of the day reach the box's num. */
    static List<Object> boxes(StandInServer s, Account a, String game) throws Exception {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : game(s, game).getAsJsonArray("boxes")) {
            JsonObject b = e.getAsJsonObject();
            String key = "box-" + game + "-" + b.get("num").getAsString();
            list.add(map("gold", b.get("gold").getAsString(), "num", b.get("num").getAsString(),
                    "msg", b.get("msg").getAsString(), "is_open", a.usedToday.containsKey(key) ? 1 : 0));
        }
        return list;
    }

    /** Opens the first box that the draws of the day reached and that is still closed. */
    static Object openBox(StandInServer s, Account a, String game) throws Exception {
        JsonArray boxes = game(s, game).getAsJsonArray("boxes");
        for (int i = 0; i < boxes.size(); i++) {
            JsonObject b = boxes.get(i).getAsJsonObject();
            String key = "box-" + game + "-" + b.get("num").getAsString();
            if (!a.usedToday.containsKey(key) && used(a, game) >= b.get("num").getAsInt()) {
                a.usedToday.put(key, 1);
                addGold(a, b.get("gold").getAsLong(), b.get("msg").getAsString());
                return ok(map("gold", b.get("gold").getAsInt(), "box", i, "num", b.get("num").getAsString()));
            }
        }
        return refuse(300, "次数不足，还不能开启宝箱");
    }

    static Map<String, Object> counts(StandInServer s, Account a, String game) throws Exception {
        return map("day_draws_num", String.valueOf(game(s, game).get("perDay").getAsInt()),
                "user_draws_num", String.valueOf(used(a, game)));
    }

    // circle wheel
    static Object circlePage(StandInServer s, Account a) throws Exception {
        JsonObject g = game(s, "circle");
        return ok(map("user_draws_num", used(a, "circle"), "day_draws_num", g.get("perDay").getAsInt(),
                "rotary_table_tips", g.get("tips").getAsString(), "boxs", boxes(s, a, "circle"),
                "draws_list", drawsList(s, "circle")));
    }

    static Object circleDraw(StandInServer s, Account a) throws Exception {
        JsonObject prize = draw(s, a, "circle");
        if (prize == null) {
            return refuse(302, "本日抽奖次数已用尽");
        }
        Map<String, Object> r = result(prize, "circle");
        r.put("isBox", false);
        r.put("boxPosition", 0);
        r.put("wtimes", "2");
        return ok(r);
    }

    // lucky flop
    static Object flopPage(StandInServer s, Account a) throws Exception {
        Map<String, Object> m = counts(s, a, "flop");
        m.put("draws_list", drawsList(s, "flop"));
        return ok(m);
    }

    static Object flop(StandInServer s, Account a) throws Exception {
        JsonObject prize = draw(s, a, "flop");
        return prize == null ? refuse(302, NO_DRAWS) : ok(result(prize, "flop"));
    }

    // guess big or small: the draw decides win (type 1, its gold) or lose (type 0); the guess itself is not sent
    static Object sizePage(StandInServer s, Account a) throws Exception {
        Map<String, Object> m = counts(s, a, "size");
        m.put("boxs", boxes(s, a, "size"));
        m.put("draws_list", drawsList(s, "size"));
        return ok(m);
    }

    static Object sizeGo(StandInServer s, Account a) throws Exception {
        JsonObject prize = draw(s, a, "size");
        return prize == null ? fail(302, NO_DRAWS) : ok(result(prize, "size"));
    }

    // daily benefits: a step red packet of N steps (task type dailyStep<N>) pays once a day when today's steps reach N
    static Object dailyBenefits(Account a) {
        List<Object> got = new ArrayList<>();
        for (String key : a.usedToday.keySet()) {
            if (key.startsWith("task-" + DailyBenefitsView.TYPE_PACKET)) {
                got.add(Integer.parseInt(key.substring(("task-" + DailyBenefitsView.TYPE_PACKET).length())));
            }
        }
        return ok(map("steps", a.extra.getOrDefault("steps", 0), "got", got));
    }

    static Object stepPacket(StandInServer s, Account a, String task) throws Exception {
        int need;
        try {
            need = Integer.parseInt(task.substring(DailyBenefitsView.TYPE_PACKET.length()));
        } catch (NumberFormatException e) {
            return fail(301, "close");
        }
        if ((Integer) a.extra.getOrDefault("steps", 0) < need) {
            return fail(300, "步数不足" + need + "步");
        }
        if (!StandInServer.useToday(a, "task-" + task, 1)) {
            return fail(302, "done");
        }
        JsonObject g = game(s, DailyBenefitsView.TYPE_PACKET);
        long gold = s.pickByWeight(g.getAsJsonArray("prizes")).get("gold").getAsLong();
        addGold(a, gold, g.get("name").getAsString());
        return ok(map("gold", gold, "did", s.keepForDouble(a, gold), "gvt", 1, "ad_gold", String.valueOf(gold),
                "nextTip", "", "type", 0));
    }

    // guess the idiom: the question of the day's next draw, checked against its answer
    static JsonObject question(StandInServer s, Account a) throws Exception {
        JsonArray qs = game(s, "idiom").getAsJsonArray("questions");
        return qs.get(used(a, "idiom") % qs.size()).getAsJsonObject();
    }

    static Object idiomPage(StandInServer s, Account a) throws Exception {
        return ok(counts(s, a, "idiom"));
    }

    static Object idiomQuestion(StandInServer s, Account a) throws Exception {
        JsonObject q = question(s, a);
        List<Object> options = new ArrayList<>();
        JsonArray values = q.getAsJsonArray("options");
        for (int i = 0; i < values.size(); i++) {
            options.add(map("id", String.valueOf(i + 1), "value", values.get(i).getAsString()));
        }
        Map<String, Object> m = counts(s, a, "idiom");
        m.put("id", q.get("id").getAsString());
        m.put("idions", q.get("idions").getAsString());
        m.put("options", options);
        return ok(m);
    }

    /** Checks the option id (qaid) of question qid; a right answer pays the idiom gold. */
    static Object idiomAnswer(StandInServer s, Account a, Req r) throws Exception {
        JsonObject q = question(s, a);
        if (!q.get("id").getAsString().equals(r.get("qid"))) {
            return refuse(300, "题目已过期，请刷新");
        }
        JsonObject g = game(s, "idiom");
        if (!StandInServer.useToday(a, "draw-idiom", g.get("perDay").getAsInt())) {
            return refuse(302, "今天答题次数已用完");
        }
        JsonArray options = q.getAsJsonArray("options");
        int right = 0;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getAsString().equals(q.get("answer").getAsString())) {
                right = i + 1;
            }
        }
        boolean ok = String.valueOf(right).equals(r.get("qaid"));
        long gold = ok ? g.get("gold").getAsLong() : 0;
        String did = "";
        if (ok) {
            addGold(a, gold, g.get("name").getAsString());
            did = s.keepForDouble(a, gold);
        }
        Map<String, Object> m = map("type", ok ? "1" : "2", "gold", gold, "id", q.get("id").getAsString(),
                "rightid", String.valueOf(right), "rightword", q.get("answer").getAsString(), "did", did, "taskid", "idiom",
                "dname", ok ? gold + "金币" : "", "ad_gold", String.valueOf(gold), "link", "", "wtimes", 2,
                "answer_note", q.has("note") ? q.get("note").getAsString() : "",
                "grt", ok ? 1 : 0, "gvt", ok ? 1 : 0, "art", 0, "avt", 0, "apt", 0, "ert", ok ? 0 : 1);
        m.putAll(counts(s, a, "idiom"));
        return ok(m);
    }

    // square nine-cell lottery: free draws first, then each draw costs need_gold; chips add up to a phone
    static Object squarePage(StandInServer s, Account a) throws Exception {
        JsonObject g = game(s, "square");
        List<Object> prizes = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            prizes.add(map("id", p.get("index").getAsInt(), "name", p.get("dname").getAsString(),
                    "type", p.get("kind").getAsString(), "src", p.get("src").getAsString()));
        }
        List<Object> hints = new ArrayList<>();
        for (Map<String, Object> rec : a.goldLog) {
            if (hints.size() < 5 && "九宫格抽奖".equals(rec.get("type"))) {
                hints.add(map("uname", a.uname, "prize_name", rec.get("money") + "金币"));
            }
        }
        int used = used(a, "square");
        return ok(map("title", g.get("name").getAsString(), "free_num", g.get("free").getAsString(),
                "max_num", g.get("perDay").getAsString(), "use_num", String.valueOf(used),
                "surplus_num", g.get("perDay").getAsInt() - used, "need_gold", g.get("needGold").getAsString(),
                "need_chip", g.get("needChip").getAsString(), "phone_chip", String.valueOf(chips(a)),
                "is_exchange", a.extra.containsKey("phone") ? 1 : 0, "gold", String.valueOf(a.gold),
                "chip_name", g.get("chipName").getAsString(), "prize_list", prizes, "reward_msg", hints));
    }

    static int chips(Account a) {
        return (Integer) a.extra.getOrDefault("chips", 0);
    }

    static Object squareGo(StandInServer s, Account a) throws Exception {
        JsonObject g = game(s, "square");
        boolean free = used(a, "square") < g.get("free").getAsInt();
        long cost = free ? 0 : g.get("needGold").getAsLong();
        if (cost > a.gold) {
            return refuse(300, "金币不足");
        }
        JsonObject prize = draw(s, a, "square");
        if (prize == null) {
            return refuse(302, NO_DRAWS);
        }
        if (cost > 0) {
            addGold(a, -cost, "九宫格抽奖消耗");
        }
        int chip = prize.has("chip") ? prize.get("chip").getAsInt() : 0;
        a.extra.put("chips", chips(a) + chip);
        boolean gift = "gift".equals(prize.get("kind").getAsString());
        return ok(map("index", prize.get("index").getAsInt(), "type", prize.get("kind").getAsString(),
                "name", prize.get("dname").getAsString(), "gold", prize.get("gold").getAsString(),
                "phone_chip", String.valueOf(chips(a)), "need_gold", g.get("needGold").getAsString(),
                "need_chip", g.get("needChip").getAsString(), "ad_gold", prize.get("gold").getAsString(),
                "is_free", free ? 1 : 0, "art", gift ? 1 : 0, "avt", 0, "apt", 0, "gvt", 0, "grt", gift ? 0 : 1));
    }

    /** Exchanges need_chip chips for the phone, to the address given. */
    static Object squareExchange(StandInServer s, Account a, Req r) throws Exception {
        int need = game(s, "square").get("needChip").getAsInt();
        if (chips(a) < need) {
            return fail(300, "碎片不足");
        }
        if (r.get("name").isEmpty() || r.get("phone").isEmpty() || r.get("address").isEmpty()) {
            return fail(300, "请填写完整的收货信息");
        }
        a.extra.put("chips", chips(a) - need);
        a.extra.put("phone", map("name", r.get("name"), "phone", r.get("phone"), "address", r.get("address")));
        return ok("兑换成功");
    }


    // ---- config, home lists, header tasks, "me" page, banners, task gold, charging gold, ad reports

    /** The config of config.json with the account of uid, or a new account with the new-user gift when uid names none. */
    static Object config(StandInServer s, Req r) throws Exception {
        Account a = s.account(r);
        boolean isNew = a == null;
        if (isNew) {
            a = s.newAccount("");
            addGold(a, s.data("account.json").getAsJsonObject("newUserGift").get("first_gift_gold").getAsLong(), "新人礼包");
        }
        JsonObject config = s.data("config.json");
        Map<String, Object> user = map("uid", a.uid, "id", a.uid, "uname", a.uname, "pic", a.pic,
                "gold", String.valueOf(a.gold), "money", Float.parseFloat(s.money(a.gold)), "is_new", isNew ? 1 : 0,
                "is_old", a.withdrawn, "gift", plain(s.data("account.json").get("newUserGift")));
        config.add("user_data", StandInServer.GSON.toJsonTree(user));
        return ok(config);
    }

    static JsonObject home(StandInServer s) throws Exception {
        return s.data("home.json");
    }

    static int times(Account a, String task) {
        return a.usedToday.getOrDefault("task-" + task, 0);
    }

    /** Seconds until a timed task (limitSignVideo, limitSqhb) may be done again. */
    static int residue(StandInServer s, Account a, String task) throws Exception {
        JsonObject t = home(s).getAsJsonObject("tasks").getAsJsonObject(task);
        Object last = a.extra.get("last-" + task);
        if (last == null || !t.has("cooldown")) {
            return 0;
        }
        long left = (Long) last + t.get("cooldown").getAsLong() * 1000 - System.currentTimeMillis();
        return (int) Math.max(0, left / 1000);
    }

    static Object homeMain(StandInServer s, Account a) throws Exception {
        Map<String, Object> data = map("gold", a.gold, "nickname", a.uname, "userhead", a.pic,
                "residuetime", residue(s, a, "limitSignVideo"), "sqhb_residuetime", residue(s, a, "limitSqhb"),
                "recharge_process_reward", 1, "recharge_finish_reward", a.usedToday.containsKey("charge-full") ? 1 : 0,
                "recharge_status", a.extra.containsKey("chargeLevel") ? 1 : 0, "isOldUser", a.withdrawn,
                "steps", a.extra.getOrDefault("steps", 0));
        List<Object> list = new ArrayList<>();
        list.add(map("type", 1, "data", data));
        return ok(map("list", list));
    }

    /** A home list of home.json (highProfit, found, mine) with the times of each task done today. */
    static List<Object> items(StandInServer s, Account a, String which) throws Exception {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : home(s).getAsJsonArray(which)) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("type").getAsInt() == 4) {
                for (JsonElement t : item.getAsJsonObject("data").getAsJsonArray("list")) {
                    JsonObject task = t.getAsJsonObject();
                    task.addProperty("times", times(a, task.get("task_id").getAsString()));
                }
            }
            list.add(item);
        }
        return list;
    }

    static Object homeList(StandInServer s, Account a, String which) throws Exception {
        return ok(map("list", items(s, a, which)));
    }

    static Object headerTasks(StandInServer s, Account a) throws Exception {
        JsonArray tasks = home(s).getAsJsonArray("headerTasks");
        for (JsonElement e : tasks) {
            JsonObject t = e.getAsJsonObject();
            int times = times(a, t.get("task_id").getAsString());
            t.addProperty("times", times);
            t.addProperty("hasGot", times >= t.get("maxTimes").getAsInt());
        }
        return ok(map("task_list", tasks));
    }

    static Object mine(StandInServer s, Account a, int version) throws Exception {
        long withdrawn = 0;
        for (Map<String, Object> w : a.withdrawLog) {
            withdrawn += Math.round(Double.parseDouble((String) w.get("money")) * 100);
        }
        // the card's steps view (total_step) shows recharge_time: the account's steps
        Map<String, Object> user = map("city", a.province + a.city, "gold", a.gold, "money", s.money(a.gold),
                "netflow", "0", "nickname", a.uname, "recharge_time", String.valueOf(a.extra.getOrDefault("steps", 0)), "reg_time", a.created,
                "steps", a.extra.getOrDefault("steps", 0), "total_steps", "0", "userhead", a.pic, "username", a.uname,
                "withdraw", String.format(java.util.Locale.US, "%.2f", withdrawn / 100.0));
        List<Object> list = new ArrayList<>();
        list.add(map("type", 2, "data", user));
        list.addAll(items(s, a, "mine"));
        // The update row's notice names the newer version when the client's version is older.
        JsonObject update = s.data("update.json");
        for (Object item : list) {
            if (item instanceof JsonObject && ((JsonObject) item).get("type").getAsInt() == 5
                    && version < update.get("versionCode").getAsInt()) {
                for (JsonElement row : ((JsonObject) item).getAsJsonObject("data").getAsJsonArray("list")) {
                    if (row.getAsJsonObject().get("url").getAsString().endsWith("task=appUpgrade")) {
                        row.getAsJsonObject().addProperty("notice", update.get("versionname").getAsString());
                    }
                }
            }
        }
        return ok(map("list", list));
    }

    /** The banner ads of home.json with the times each was rewarded today. */
    static Object banners(StandInServer s, Account a) throws Exception {
        JsonArray ads = home(s).getAsJsonArray("banners");
        for (JsonElement e : ads) {
            JsonObject ad = e.getAsJsonObject();
            int times = times(a, ad.get("task_id").getAsString());
            ad.addProperty("times", times);
            ad.addProperty("hasGot", times >= ad.get("maxTimes").getAsInt());
        }
        return ok(ads);
    }

    /** The gold of a task of home.json, as often a day as its perDay allows (301 unknown task, 302 done). */
    static Object taskGold(StandInServer s, Account a, String task) throws Exception {
        if (task.startsWith(DailyBenefitsView.TYPE_PACKET)) {
            return stepPacket(s, a, task);
        }
        JsonObject t = home(s).getAsJsonObject("tasks").getAsJsonObject(task);
        if (t == null) {
            return fail(301, "close");
        }
        if (residue(s, a, task) > 0 || !StandInServer.useToday(a, "task-" + task, t.get("perDay").getAsInt())) {
            return fail(302, "done");
        }
        a.extra.put("last-" + task, System.currentTimeMillis());
        long gold = t.get("gold").getAsLong();
        addGold(a, gold, t.get("name").getAsString());
        return ok(map("gold", gold, "did", s.keepForDouble(a, gold), "gvt", 1, "ad_gold", String.valueOf(gold),
                "nextTip", "", "type", times(a, task) < t.get("perDay").getAsInt() ? 1 : 0));
    }

    /**
     * Charging: "check" adds goldPerLevel for each battery level gained since the last check to the gold waiting
     * on the battery; the other form credits the waiting gold, up to perDay a day.
     */
    static Object charge(StandInServer s, Account a, boolean check, int level) throws Exception {
        JsonObject c = home(s).getAsJsonObject("charge");
        long waiting = (Long) a.extra.getOrDefault("chargeGold", 0L);
        if (check) {
            Object last = a.extra.get("chargeLevel");
            if (last != null && level > (Integer) last) {
                waiting += (level - (Integer) last) * c.get("goldPerLevel").getAsLong();
            }
            a.extra.put("chargeLevel", level);
            a.extra.put("chargeGold", waiting);
            return ok(map("gold", (double) waiting, "reward_status", waiting > 0 ? 1 : 0, "recharge_status", 1,
                    "recharge_process_reward", 1, "msg", ""));
        }
        long paid = a.usedToday.getOrDefault("charge-gold", 0);
        long gold = Math.min(waiting, c.get("perDay").getAsLong() - paid);
        if (waiting == 0) {
            return fail(300, "暂无充电奖励");
        }
        if (gold <= 0) {
            return fail(302, "今日充电奖励已领完");
        }
        a.usedToday.put("charge-gold", (int) (paid + gold));
        a.extra.put("chargeGold", waiting - gold);
        if (level >= 100) {
            a.usedToday.put("charge-full", 1);
        }
        addGold(a, gold, c.get("name").getAsString());
        return ok(map("gold", (double) gold, "reward_status", 1, "recharge_status", 1, "recharge_process_reward", 1,
                "msg", "充电奖励+" + gold));
    }

    /** An ad event: counted per report type, platform and ad type; no gold. */
    static Object adReport(Account a, Req r) {
        String key = "ad-" + r.get("aid") + "-" + r.get("big_type") + "-" + r.get("small_type");
        a.extra.merge(key, 1, (x, y) -> (Integer) x + 1);
        return ok(map("times", a.extra.get(key)));
    }

    /** The game reward (gameReward of home.json tasks); 304 when it is done for today. */
    static Object gameReward(StandInServer s, Account a) throws Exception {
        Object answer = taskGold(s, a, "gameReward");
        return Integer.valueOf(302).equals(((Map<?, ?>) answer).get("code")) ? fail(304, "done") : answer;
    }

    /** The charging state: the first level reported is where the charging gold starts counting; 100 fills the box. */
    static Object rechargeInfo(Account a, int level) {
        a.extra.putIfAbsent("chargeLevel", level);
        if (level >= 100) {
            a.usedToday.put("charge-full", 1);
        }
        return ok(map("gvt", 1, "recharge_process_reward", 1));
    }

    /** The full-charge box: its gold once a day, after a level of 100 was reported. */
    static Object boxGold(StandInServer s, Account a) throws Exception {
        if (!a.usedToday.containsKey("charge-full")) {
            return fail(300, "充满电后可领取");
        }
        if (!StandInServer.useToday(a, "charge-box", 1)) {
            return fail(302, "今日已领取");
        }
        long gold = home(s).getAsJsonObject("charge").get("boxGold").getAsLong();
        addGold(a, gold, "充满电宝箱");
        return ok(map("gold", gold, "gvt", 1, "ad_gold", String.valueOf(gold)));
    }

    // walk race: apply today (paying needGold) for tomorrow's race; the pot goes to those who reach needStep

    static String day(int offset) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() + offset * 24L * 3600 * 1000));
    }

    static long endOfToday() {
        return (System.currentTimeMillis() / 1000) + GameCentreRoutes.secondsToTomorrow();
    }

    static int applicants(StandInServer s, String day) {
        int n = 0;
        for (Account each : s.accounts.values()) {
            n += each.extra.containsKey("walk-" + day) ? 1 : 0;
        }
        return n;
    }

    static Object walkGame(StandInServer s, Account a) throws Exception {
        JsonObject w = home(s).getAsJsonObject("walk");
        long need = w.get("needGold").getAsLong();
        String today = day(0), tomorrow = day(1);
        int steps = (Integer) a.extra.getOrDefault("steps", 0);
        boolean finished = a.extra.containsKey("walk-" + today) && steps >= w.get("needStep").getAsInt();
        int racers = applicants(s, today);
        Map<String, Object> apply = map("day", endOfToday(), "is_apply", a.extra.containsKey("walk-" + tomorrow) ? 1 : 0,
                "apply_num", String.valueOf(applicants(s, tomorrow)), "need_gold", String.valueOf(need),
                "need_step", w.get("needStep").getAsString(), "user_gold", String.valueOf(a.gold),
                "total_gold", (double) applicants(s, tomorrow) * need, "avt", w.get("avt").getAsInt());
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> race = map("day", now, "is_apply", a.extra.containsKey("walk-" + today) ? 1 : 0,
                "apply_num", String.valueOf(racers), "finish_num", finished ? 1 : 0, "total_gold", (double) racers * need,
                "expect_income", finished ? (int) (racers * need) : 0);
        List<Object> history = new ArrayList<>();
        for (int back = 1; back <= 7; back++) {
            if (a.extra.containsKey("walk-" + day(-back))) {
                history.add(map("day", now - back * 24L * 3600, "finish_num", 0,
                        "total_gold", (double) applicants(s, day(-back)) * need, "user_gold", 0));
            }
        }
        return ok(map("apply", apply, "race", race, "history_data", history));
    }

    static Object walkApply(StandInServer s, Account a) throws Exception {
        String tomorrow = "walk-" + day(1);
        long need = home(s).getAsJsonObject("walk").get("needGold").getAsLong();
        if (a.extra.containsKey(tomorrow)) {
            return fail(300, "已报名");
        }
        if (a.gold < need) {
            return fail(300, "金币不足");
        }
        addGold(a, -need, "步数挑战赛报名");
        a.extra.put(tomorrow, now());
        return ok("报名成功");
    }
}
