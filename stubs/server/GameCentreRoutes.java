// Stand-in for the app's backend: the game-centre paths of unnamed.GameApi (index, lists, search, hot words, detail, tasks).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static server.StandInServer.Account;
import static server.StandInServer.Req;
import static server.StandInServer.addGold;
import static server.StandInServer.fail;
import static server.StandInServer.map;
import static server.StandInServer.ok;
import static server.StandInServer.plain;

final class GameCentreRoutes {
    private GameCentreRoutes() {
    }

    static void register(StandInServer s) {
        Map<String, StandInServer.Route> r = s.routes;
        r.put("app/index", q -> index(s));
        r.put("app/list", q -> ok(list(s, q)));
        r.put("app/search", q -> search(s, q));
        r.put("app/keyword", q -> ok(hotWords(s)));
        r.put("app/detail", q -> detail(s, q));
        r.put("app/recommened", q -> ok(recommended(s, q)));
        r.put("app/action", q -> AccountRoutes.withAccount(s, q, a -> action(s, a, q)));
        r.put("doTask", q -> AccountRoutes.withAccount(s, q, a -> doTask(s, a, q.get("task_id"))));
        r.put("doTask/doubleGold", q -> AccountRoutes.withAccount(s, q, a -> doubleGold(s, a, q)));
        for (Map.Entry<String, StandInServer.Route> e : new ArrayList<>(r.entrySet())) {
            if (e.getKey().startsWith("app/") || e.getKey().startsWith("doTask")) {
                e.setValue(typed(e.getValue()));
            }
        }
    }

    /** GameApi reads each answer as QdResponse of a bean: a refusal carries its text in msg alone, not as the result. */
    static StandInServer.Route typed(StandInServer.Route route) {
        return q -> {
            Object answer = route.handle(q);
            if (answer instanceof Map && ((Map<?, ?>) answer).get("result") instanceof String) {
                @SuppressWarnings("unchecked") Map<String, Object> refused = (Map<String, Object>) answer;
                refused.put("result", null);
            }
            return answer;
        };
    }

    static List<JsonObject> apps(StandInServer s) throws Exception {
        List<JsonObject> apps = new ArrayList<>();
        for (JsonElement e : s.data("games.json").getAsJsonArray("apps")) {
            apps.add(e.getAsJsonObject());
        }
        return apps;
    }

    static JsonObject app(StandInServer s, int id) throws Exception {
        for (JsonObject app : apps(s)) {
            if (app.get("id").getAsInt() == id) {
                return app;
            }
        }
        return null;
    }

    static Map<String, Object> gameList(List<JsonObject> apps) {
        List<Object> list = new ArrayList<>();
        for (JsonObject app : apps) {
            list.add(plain(app));
        }
        return map("list", list);
    }

    static Object index(StandInServer s) throws Exception {
        JsonObject games = s.data("games.json");
        List<JsonObject> apps = apps(s);
        int n = games.get("indexApps").getAsInt();
        return ok(map("banners", plain(games.get("banners")), "apps", gameList(apps.subList(0, Math.min(n, apps.size()))).get("list"),
                "cates", plain(games.get("cates"))));
    }

    /** A category (cate = a cates id), ranked by downloads when rank is "true", paged by pageNum/pageSize. */
    static Map<String, Object> list(StandInServer s, Req q) throws Exception {
        List<JsonObject> apps = new ArrayList<>();
        int cate = q.getInt("cate", -1);
        for (JsonObject app : apps(s)) {
            if (cate < 0 || app.get("cate").getAsInt() == cate) {
                apps.add(app);
            }
        }
        if ("true".equals(q.get("rank"))) {
            apps.sort((x, y) -> y.get("downloads").getAsInt() - x.get("downloads").getAsInt());
        }
        int size = Math.max(1, q.getInt("pageSize", StandInServer.PAGE_SIZE));
        int from = (Math.max(1, q.getInt("pageNum", 1)) - 1) * size;
        return gameList(apps.subList(Math.min(from, apps.size()), Math.min(from + size, apps.size())));
    }

    /** Apps whose name or introduction holds the word; each search counts for the hot words. */
    static Object search(StandInServer s, Req q) throws Exception {
        String word = q.get("word").trim();
        if (word.isEmpty()) {
            return fail(300, "请输入搜索内容");
        }
        s.searchCounts.merge(word, 1, Integer::sum);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject app : apps(s)) {
            if (app.get("appName").getAsString().contains(word) || app.get("introduce").getAsString().contains(word)) {
                found.add(app);
            }
        }
        return ok(gameList(found));
    }

    /** The hot words of games.json, the most searched first. */
    static Map<String, Object> hotWords(StandInServer s) throws Exception {
        List<JsonObject> words = new ArrayList<>();
        for (JsonElement e : s.data("games.json").getAsJsonArray("hotWords")) {
            words.add(e.getAsJsonObject());
        }
        words.sort((x, y) -> s.searchCounts.getOrDefault(y.get("name").getAsString(), 0)
                - s.searchCounts.getOrDefault(x.get("name").getAsString(), 0));
        return gameList(words);
    }

    static Object detail(StandInServer s, Req q) throws Exception {
        JsonObject app = app(s, q.getInt("id", -1));
        return app == null ? fail(300, "应用不存在") : ok(plain(app));
    }

    /** Other apps, those of the same category first. */
    static Map<String, Object> recommended(StandInServer s, Req q) throws Exception {
        int id = q.getInt("id", q.getInt("appId", -1));
        JsonObject app = app(s, id);
        List<JsonObject> same = new ArrayList<>(), other = new ArrayList<>();
        for (JsonObject each : apps(s)) {
            if (each.get("id").getAsInt() != id) {
                (app != null && each.get("cate").getAsInt() == app.get("cate").getAsInt() ? same : other).add(each);
            }
        }
        same.addAll(other);
        return gameList(same.subList(0, Math.min(8, same.size())));
    }

    /**
     * A download (type 1, the report the app sends) or install (type 2) of an app; the first report of an app for an
     * account pays its coinNum, once.
     */
    static Object action(StandInServer s, Account a, Req q) throws Exception {
        JsonObject app = app(s, q.getInt("appId", -1));
        if (app == null) {
            return fail(300, "应用不存在");
        }
        String type = q.get("type");
        String key = "app-" + type + "-" + app.get("id").getAsInt();
        a.extra.merge(key, 1, (x, y) -> (Integer) x + 1);
        long gold = 0;
        if (a.extra.putIfAbsent("app-paid-" + app.get("id").getAsInt(), 1) == null) {
            gold = app.get("coinNum").getAsLong();
            addGold(a, gold, "下载" + app.get("appName").getAsString());
        }
        return ok(map("gold", gold, "times", a.extra.get(key)));
    }

    /** A task of games.json (16 = the game-centre sign-in): its gold, as often a day as its perDay allows. */
    static Object doTask(StandInServer s, Account a, String taskId) throws Exception {
        JsonObject task = s.data("games.json").getAsJsonObject("tasks").getAsJsonObject(taskId);
        if (task == null) {
            return fail(300, "任务不存在");
        }
        int perDay = task.get("perDay").getAsInt();
        if (!StandInServer.useToday(a, "task-" + taskId, perDay)) {
            return fail(300, "今日任务已完成");
        }
        long gold = task.get("gold").getAsLong();
        addGold(a, gold, task.get("name").getAsString());
        if ("16".equals(taskId)) {
            a.continuedSign = yesterday().equals(a.lastSignDay) ? a.continuedSign + 1 : 1;
            a.signed++;
            a.lastSignDay = StandInServer.today();
        }
        int times = a.usedToday.get("task-" + taskId);
        return ok(map("doubleRecordId", s.keepForDouble(a, gold), "awardGold", gold, "nextGold", gold,
                "remainingSecond", secondsToTomorrow(), "maxTimes", perDay, "times", times, "state", times < perDay ? 0 : 1));
    }

    static Object doubleGold(StandInServer s, Account a, Req q) {
        Object answer = AccountRoutes.doubleGold(s, a, q.get("doubleRecordId"));
        if (answer instanceof Map && Integer.valueOf(200).equals(((Map<?, ?>) answer).get("code"))) {
            Map<?, ?> result = (Map<?, ?>) ((Map<?, ?>) answer).get("result");
            return ok(map("doubleRecordId", "", "awardGold", result.get("awardGold"), "state", 1));
        }
        return answer;
    }

    static String yesterday() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() - 24L * 3600 * 1000));
    }

    static int secondsToTomorrow() {
        Calendar c = Calendar.getInstance();
        int passed = c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
        return 24 * 3600 - passed;
    }
}
