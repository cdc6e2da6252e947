// State and rules of StubServer, a working replacement of the app's backend server for tests and
// the local start (not the real server). Every endpoint of the app (the paths in handle) is answered
// here from in-memory state seeded by seed.json; callers hold the lock (synchronized methods).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Answers each app endpoint from in-memory state. handle dispatches on the request path to one
 * handler. The handler resolves the caller from the account_code header through me or optMe,
 * checks the rules, mutates users, orders, super-task keys and the activity logs, and returns a
 * map built with ok or obj. Handlers abort by throwing Fail. Seed supplies prices, prize pools,
 * rewards and tasks, while clock, superTask, splashPlacement, updateVersionCode, updateForce and
 * banned are mutable settings that change later answers. Only handle is synchronized, so every
 * other method assumes it runs inside a handle call.
 */
final class Backend {

    // ---- seed (field names = keys of seed.json) ----
    static final class Seed {
        /**
         * Only the keys "goldCoins" and "fuCoins" are read, at account creation; a missing key
         * gives 0.
         */
        Map<String, Integer> newUser;
        EggCfg egg;
        /**
         * Gson builds Seed through its no-argument constructor, so this 2 stays when seed.json
         * omits the key; Prize's number and weight defaults work the same way.
         */
        int superMultiplier = 2;
        /**
         * adConfig() needs a "policyInfo" object here once splashPlacement is set; the constructor
         * also reads an optional "superTask" from it.
         */
        JsonObject adConfig;
        JsonObject appConfig;
        Map<String, String> configMap;
        List<Category> categories;
        List<Goods> goods;
        /**
         * Keyed by classify id as a string, because smash looks pools up with
         * String.valueOf(classifyId).
         */
        Map<String, List<Prize>> prizes;
        BoxCfg blindBox;
        /**
         * Needs seven entries: signList reads indices 0 to 6 and signIn reads signDays - 1.
         */
        List<Reward> sign;
        /**
         * Keyed by reward type, since drawCoins credits the request's type key directly, so keys
         * must be "goldCoin", "fuCoin", "blindBox" or "skinPart".
         */
        Map<String, Reward> draws;
        Tasks tasks;
        String inviteBackground;
    }
    /**
     * onePrice is charged for a single smash and ninePrice for nine; blindBoxOpenType is passed
     * through unchanged.
     */
    static final class EggCfg { int onePrice, ninePrice, blindBoxOpenType; }
    static final class Category { int id; String title; }
    static final class Goods {
        /**
         * totalTask is the number of skin parts that compound into an order; totalNum is the
         * number of videos an order needs when taskType is "20" or "30".
         */
        int id, classifyId, actualPrice, underlinedPrice, totalTask, totalNum;
        String name, picture, description, exchangeRequire, isSuperDiscounts;
        /**
         * taskType "10" means receiving by contact details and needs no videos; receiveMethod "10"
         * also requires a contact.
         */
        String taskType, receiveMethod, receiveMethodValue;
    }
    /**
     * weight drives draw; goodsId must name a goods for skinPart prizes; superDouble is honoured
     * only in smash results and never for skin parts.
     */
    static final class Prize { String type, name, icon; Integer goodsId; int number = 1, weight = 1; boolean superDouble; }
    static final class BoxCfg { String taskType; List<Prize> prizes; }
    /**
     * number is the fixed amount for sign-in and tasks; min to max (inclusive) is a draw's range;
     * dailyLimit caps video rewards and draws per day.
     */
    static final class Reward { String type, icon; int number, min, max, dailyLimit; boolean superDouble; }
    /**
     * smashTarget is how many smashes a day unlock the smash-task reward; a nine-smash counts as
     * nine.
     */
    static final class Tasks { Reward video, smash, invitee, inviter; int smashTarget; }

    /** A request as the handlers see it. */
    static final class Req {
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        JsonObject body = new JsonObject();

        String q(String k) { return query.get(k); }
        /**
         * An absent or blank value gives dflt, and the value is trimmed first, so " 3 " reads as
         * 3; a non-number such as "abc" aborts with a 500 Fail.
         */
        int qi(String k, int dflt) {
            try { return query.get(k) == null || query.get(k).isBlank() ? dflt : Integer.parseInt(query.get(k).trim()); }
            catch (NumberFormatException e) { throw new Fail(500, "参数错误: " + k); }
        }
        /**
         * Missing or JSON null gives null; a JSON number comes back in string form through
         * getAsString.
         */
        String bs(String k) { JsonElement e = body.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
        /**
         * Unlike bs, a missing key aborts the request; getAsInt also accepts a numeric string like
         * "12", while "x" aborts with a 500 Fail.
         */
        int bi(String k) {
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) throw new Fail(500, "缺少参数: " + k);
            try { return e.getAsInt(); } catch (RuntimeException x) { throw new Fail(500, "参数错误: " + k); }
        }
    }

    /** Aborts a request with an error envelope (HTTP 200, code != 200, msg shown by the app). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }
    /**
     * Shorthand for the general error code 500, used by every rule check except the 401 in me.
     */
    static Fail fail(String msg) { return new Fail(500, msg); }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final Seed seed;
    final Random random = new Random();
    /**
     * Replaceable, so a test can move the date; today() and now() both read it, and the daily
     * roll-over in me follows it.
     */
    Clock clock = Clock.systemDefaultZone();
    /**
     * Prefix of every asset and APK URL; it must end with "/" because asset appends "files/"
     * directly.
     */
    String baseUrl = "http://127.0.0.1/";
    /**
     * Seeded from adConfig's "superTask" or 1, and written back into every adConfig() copy.
     */
    int superTask;
    /**
     * When non-null, replaces both splash placement ids in adConfig().
     */
    String splashPlacement;
    /**
     * The value "9" yields an empty upgradeContent; any other value yields "新版本 " plus it.
     */
    String updateVersionCode = "9";
    /**
     * Device ids refused at login, including those of existing accounts.
     */
    final Set<String> banned = new HashSet<>();
    boolean updateForce;

    /**
     * Insertion-ordered, so invitation scans users in creation order.
     */
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> byCode = new HashMap<>();
    /**
     * A device id can be repointed to another account by bindWeChat, so several entries may share
     * one user.
     */
    final Map<String, User> byUuid = new HashMap<>();
    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    /** Single-use super-task keys: key -> what redeeming it does. */
    final Map<String, Key> keys = new HashMap<>();
    final List<String> exchangeTips = new ArrayList<>();
    /**
     * Per classify id; each list is capped at 200 lines through log.
     */
    final Map<Integer, List<String>> eggLines = new HashMap<>();
    final List<String> boxLines = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    /**
     * Keeps only the newest 500 request bodies.
     */
    final List<JsonObject> adLogs = new ArrayList<>();
    /**
     * The first user gets id 10001; order and collect numbers are shared by all users.
     */
    private int userSeq = 10000, orderSeq = 1, collectSeq = 1;

    /**
     * kind "smashDouble" uses type and number; kind "prizeTask" uses goodsId; userId ties the key
     * to its owner.
     */
    static final class Key {
        final int userId; final String kind; final String type; final int number; final int goodsId;
        Key(int userId, String kind, String type, int number, int goodsId) {
            this.userId = userId; this.kind = kind; this.type = type; this.number = number; this.goodsId = goodsId;
        }
    }

    Backend(Seed seed) {
        this.seed = seed;
        // A duplicate goods id in the seed keeps the later entry.
        for (Goods g : seed.goods) goods.put(g.id, g);
        superTask = seed.adConfig.has("superTask") ? seed.adConfig.get("superTask").getAsInt() : 1;
    }

    static Backend fromJson(String json) {
        return new Backend(new Gson().fromJson(json, Seed.class));
    }

    // ---- envelopes and small helpers ----
    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "操作成功");
        m.put("data", data);
        return m;
    }
    /**
     * Takes alternating keys and values and keeps their order, e.g. obj("a", 1, "b", null) gives
     * {a=1, b=null}; a non-String key throws ClassCastException.
     */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    String asset(String p) {
        return p == null || p.startsWith("http://") || p.startsWith("https://") ? p : baseUrl + "files/" + p;
    }
    String apkUrl() { return baseUrl + "files/app-release.apk"; }
    LocalDate today() { return LocalDate.now(clock); }
    String now() { return LocalDateTime.now(clock).format(TIME); }
    /**
     * Keeps at most 200 lines, dropping the oldest first.
     */
    static void log(List<String> lines, String line) {
        lines.add(line);
        if (lines.size() > 200) lines.remove(0);
    }
    static List<String> last(List<String> lines, int n) {
        // Newest first: for lines [a, b, c] and n = 2 the result is [c, b]; an n above the size
        // returns all lines.
        List<String> out = new ArrayList<>(lines.subList(Math.max(0, lines.size() - n), lines.size()));
        java.util.Collections.reverse(out);
        return out;
    }
    Goods goodsOf(int id) {
        Goods g = goods.get(id);
        if (g == null) throw fail("商品不存在");
        return g;
    }

    /**
     * Every logged-in handler goes through here, so the daily counters reset on the first call of
     * a new day, whatever the endpoint.
     */
    User me(Req r) {
        User u = optMe(r);
        if (u == null) throw new Fail(401, "登录已失效，请重新登录");
        if (!u.day.equals(today())) { // roll the daily counters over
            u.day = today();
            // signDays and lastSignDate are not reset here, because streak derives the cycle from
            // the dates; prizeTaskDone holds dates and is compared with today.
            u.videoRewards = 0; u.smashesToday = 0; u.smashTaskClaimed = false;
            u.drawsToday.clear(); u.pendingDouble.clear();
        }
        return u;
    }
    User optMe(Req r) {
        String code = r.headers.get("account_code");
        User u = code == null ? null : byCode.get(code);
        // null for no header, an unknown code, or a user who called auth/quit; optional-login
        // endpoints then answer as anonymous.
        return u != null && u.sessionActive ? u : null;
    }

    // ---- dispatch ----
    synchronized Object handle(Req r) {
        switch (r.path) {
            case "auth/login": return login(r);
            case "auth/quit": { User u = me(r); u.sessionActive = false; return ok(true); } // the app reads data as non-null
            case "auth/destroy": return destroy(r);
            case "paradise/bind/weChat": return bindWeChat(r);
            case "api/channel_config": return ok(adConfig());
            case "api/advert_log": {
                adLogs.add(r.body);
                if (adLogs.size() > 500) adLogs.remove(0);
                return ok(obj("uuid", UUID.randomUUID().toString()));
            }
            case "sys/config/appKeys": return ok(seed.appConfig);
            case "sys/configMap/Key": {
                // A missing configKey becomes the key "", and an unknown key maps to "".
                String k = r.q("configKey") == null ? "" : r.q("configKey");
                return ok(obj(k, seed.configMap.getOrDefault(k, "")));
            }
            case "sys/app/latest":
                return ok(obj("apkUrl", apkUrl(), "isForce", updateForce ? "Y" : "N",
                        "upgradeContent", "9".equals(updateVersionCode) ? "" : "新版本 " + updateVersionCode,
                        "versionCode", updateVersionCode));
            // shop
            case "mall/classify/list": {
                List<Object> l = new ArrayList<>();
                for (Category c : seed.categories) l.add(obj("id", c.id, "title", c.title));
                return ok(l);
            }
            case "mall/goods/page": return goodsPage(r);
            // A missing id reads as -1 and fails with "商品不存在"; login is optional, and anonymous
            // callers get neutral status fields.
            case "mall/goods/info": return ok(goodsJson(goodsOf(r.qi("id", -1)), optMe(r)));
            case "mall/exchange/tips": return ok(last(exchangeTips, r.qi("limit", 10)));
            case "mall/exchange/goldCoin": return exchange(r);
            case "mall/exchange/receivePreCheck": return ok(preCheck(me(r), r.bi("goodsId")));
            case "mall/exchange/executeVideo": return executeVideo(r);
            case "mall/exchange/receive": return receive(r);
            case "mall/goods/collection": return collection(r);
            // egg
            case "egg/config/info": {
                User u = me(r);
                return ok(obj("onePrice", seed.egg.onePrice, "ninePrice", seed.egg.ninePrice, "fuCoin", u.fuCoins,
                        "blindBoxOpenType", seed.egg.blindBoxOpenType, "adConfig", adConfig()));
            }
            case "egg/compound/list":
                // An unknown classify id yields an empty list.
                return ok(last(eggLines.getOrDefault(r.qi("classifyId", 0), List.of()), 20));
            case "egg/classify/myPrize": return myPrize(r);
            // The single smash returns the prize object itself; the nine-smash returns the list.
            case "egg/smash/one": return ok(smash(r, 1).get(0));
            case "egg/smash/nine": return ok(smash(r, 9));
            case "egg/completed/superTask": return completeSuperTask(r);
            // blind boxes
            case "blindBox/collection/my": {
                User u = me(r);
                return ok(obj("number", u.blindBoxes, "openMethod", seed.egg.blindBoxOpenType));
            }
            case "blindBox/view/config":
                return ok(obj("openMethod", seed.egg.blindBoxOpenType, "taskType", seed.blindBox.taskType));
            case "blindBox/compound/list": return ok(last(boxLines, r.qi("limit", 20)));
            case "blindBox/treasure/openRequire": {
                if (me(r).blindBoxes <= 0) throw fail("暂无盲盒，快去砸金蛋吧");
                // Always reports one open task of the box's taskType; openBox does not check it.
                return ok(obj("taskType", seed.blindBox.taskType, "status", 10, "receiveMethod", null,
                        "receiveMethodValue", null, "totalNum", 1, "unCompletedNum", 1));
            }
            case "blindBox/treasure/open": return openBox(r);
            case "blindBox/completed/superTask": return boxSuperTask(me(r));
            case "blindBox/task/list": return taskList(r);
            case "blindBox/draw/coins": return drawCoins(r);
            case "blindBox/dailyTask/getVideoReword": return videoReward(r);
            case "blindBox/dailyTask/invitationCode": return invitation(r);
            case "blindBox/dailyTask/receive": return smashTaskReward(r);
            // eden
            case "paradise/sign/list": return signList(r);
            case "paradise/sign/in": return signIn(r);
            case "paradise/invite/config": {
                User u = me(r);
                return ok(obj("backgroundUrl", asset(seed.inviteBackground), "apkUrl", apkUrl(), "inviteCode", u.inviteCode));
            }
            case "paradise/invite/myFriend": {
                List<String> l = new ArrayList<>();
                for (int id : me(r).invitees) if (users.containsKey(id)) l.add(users.get(id).nickName);
                return ok(l);
            }
            case "paradise/collect/list": return collectList(r);
            case "paradise/order/list": return orderList(r);
            case "paradise/feedback/add": return addFeedback(r);
            default: return obj("code", 404, "msg", "接口不存在: /" + r.path, "data", null);
        }
    }

    // ---- account ----
    Object login(Req r) {
        String uuid = r.headers.get("uuid");
        // The device id comes from the uuid header, then device_id, then the body's androidid; the
        // first non-blank one wins.
        if (uuid == null || uuid.isBlank()) uuid = r.headers.get("device_id");
        if (uuid == null || uuid.isBlank()) uuid = r.bs("androidid");
        if (uuid == null || uuid.isBlank()) throw fail("缺少设备标识");
        if (banned.contains(uuid)) throw fail("该设备已被禁止登录");
        User u = byUuid.get(uuid);
        boolean created = u == null;
        if (created) {
            u = new User(++userSeq);
            u.uuid = uuid;
            u.accountCode = UUID.randomUUID().toString().replace("-", "");
            u.nickName = "游客" + u.id;
            u.registerTime = now();
            // For example, id 10001 gives 10001*7+13 = 70020, which is "1i10" in base 36, so the
            // code is "QV1I10"; distinct ids give distinct codes.
            u.inviteCode = "QV" + Integer.toString(u.id * 7 + 13, 36).toUpperCase();
            u.goldCoins = seed.newUser.getOrDefault("goldCoins", 0);
            u.fuCoins = seed.newUser.getOrDefault("fuCoins", 0);
            u.day = today();
            users.put(u.id, u);
            byUuid.put(uuid, u);
            byCode.put(u.accountCode, u);
        }
        // The account code never changes, so logging in again after auth/quit reactivates the same
        // code.
        u.sessionActive = true;
        return ok(loginJson(u, created));
    }
    Map<String, Object> loginJson(User u, boolean register) {
        return obj("accountCode", u.accountCode, "avatar", u.avatar, "fuCoins", u.fuCoins, "goldCoins", u.goldCoins,
                "id", u.id, "registerTime", u.registerTime, "register", register, "wxOpenId", u.wxOpenId,
                "nickName", u.nickName);
    }
    Object destroy(Req r) {
        User u = me(r);
        users.remove(u.id);
        byCode.remove(u.accountCode);
        // Removes every device entry pointing at this user, including entries repointed by
        // bindWeChat.
        byUuid.values().removeIf(x -> x == u);
        // Other users may still list the id as an invitee; myFriend skips ids no longer in users.
        keys.values().removeIf(k -> k.userId == u.id);
        return ok(true);
    }
    Object bindWeChat(Req r) {
        User u = me(r);
        String auth = r.bs("authCode");
        if (auth == null || auth.isBlank()) throw fail("微信授权失败");
        // Derived from authCode with a name-based UUID, so the same authCode always yields the
        // same openId.
        String openId = "wx_" + UUID.nameUUIDFromBytes(auth.getBytes(java.nio.charset.StandardCharsets.UTF_8))
                .toString().replace("-", "").substring(0, 20);
        for (User other : users.values()) {
            if (other != u && openId.equals(other.wxOpenId)) { // this WeChat already has an account: log into it
                // Later logins from this device reach the other account; the current account keeps
                // its data and session.
                byUuid.put(u.uuid, other);
                other.sessionActive = true;
                return ok(loginJson(other, false));
            }
        }
        // Binding the same WeChat again passes and only resets the nickname and avatar.
        if (u.wxOpenId != null && !u.wxOpenId.equals(openId)) throw fail("该账号已绑定其他微信");
        u.wxOpenId = openId;
        u.nickName = "微信用户" + u.id;
        u.avatar = asset("img/avatar.png");
        return ok(loginJson(u, false));
    }
    JsonObject adConfig() {
        // Deep copy, so the overrides below never change the seed.
        JsonObject a = seed.adConfig.deepCopy();
        a.addProperty("superTask", superTask);
        if (splashPlacement != null) {
            a.getAsJsonObject("policyInfo").addProperty("openScreen", splashPlacement);
            a.getAsJsonObject("policyInfo").addProperty("nOpenScreen", splashPlacement);
        }
        return a;
    }

    // ---- shop ----
    Map<String, Object> goodsJson(Goods g, User u) {
        // With u null every per-user field is neutral: "N", "0" and 0; the receive button shows
        // only when u.exchangeStatus gives "1".
        return obj("id", g.id, "name", g.name, "classifyId", g.classifyId, "underlinedPrice", g.underlinedPrice,
                "actualPrice", g.actualPrice, "isSuperDiscounts", g.isSuperDiscounts, "picture", asset(g.picture),
                "description", g.description, "exchangeRequire", g.exchangeRequire,
                "collectStatus", u != null && u.collections.containsKey(g.id) ? "Y" : "N",
                "exchangeStatus", u == null ? "0" : u.exchangeStatus(g.id),
                "completedTask", u == null ? 0 : u.prizeParts.getOrDefault(g.id, 0), "totalTask", g.totalTask,
                "isShowReceiveBtn", u != null && "1".equals(u.exchangeStatus(g.id)) ? "Y" : "N");
    }
    /**
     * Returns its own envelope with total and rows rather than ok; classifyId 0 means all classes,
     * and the keyword is a case-sensitive substring of the name.
     */
    Object goodsPage(Req r) {
        User u = optMe(r);
        int classifyId = r.qi("classifyId", 0), pageNum = Math.max(1, r.qi("pageNum", 1)), size = Math.max(1, r.qi("pageSize", 15));
        String kw = r.q("keyword") == null ? "" : r.q("keyword").trim();
        List<Goods> hits = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (classifyId > 0 && g.classifyId != classifyId) continue;
            if (!kw.isEmpty() && !g.name.contains(kw)) continue;
            hits.add(g);
        }
        List<Object> rows = new ArrayList<>();
        // For example, 20 hits, pageNum 2 and pageSize 15 give hits 15 to 19; a page past the end
        // gives no rows.
        for (int i = (pageNum - 1) * size; i < Math.min(hits.size(), pageNum * size); i++) rows.add(goodsJson(hits.get(i), u));
        return obj("code", 200, "msg", "查询成功", "total", hits.size(), "rows", rows);
    }
    Order newOrder(User u, Goods g, String source) {
        // Only video-task goods get a video count; other orders start with 0 open videos, so
        // receive needs none.
        boolean videos = "20".equals(g.taskType) || "30".equals(g.taskType);
        Order o = new Order(orderSeq++, g.id, source, now(), videos ? g.totalNum : 0);
        u.orders.add(o);
        return o;
    }
    Object exchange(Req r) {
        User u = me(r);
        Goods g = goodsOf(r.bi("goodsId"));
        // Checked before the balance, e.g. price 500 with 300 coins fails with "还差200金币".
        if (!"0".equals(u.exchangeStatus(g.id))) throw fail("您已兑换过该商品");
        if (u.goldCoins < g.actualPrice) throw fail("金币不足，还差" + (g.actualPrice - u.goldCoins) + "金币");
        u.goldCoins -= g.actualPrice;
        newOrder(u, g, "exchange");
        log(exchangeTips, "用户" + u.nickName + " 兑换了 " + g.name);
        return ok(obj("status", "1"));
    }
    /**
     * Requires an order from exchange or compounding, and refuses once it is received (status
     * "2").
     */
    Order openOrder(User u, int goodsId) {
        Order o = u.order(goodsId);
        if (o == null) throw fail("请先兑换该商品");
        if ("2".equals(o.status)) throw fail("该商品已领取");
        return o;
    }
    Map<String, Object> preCheck(User u, int goodsId) {
        Goods g = goodsOf(goodsId);
        Order o = openOrder(u, goodsId);
        // 10 while the goods needs contact details or videos remain, else 20; e.g. taskType "20"
        // with 0 videos left gives 20.
        int status = "10".equals(g.taskType) || o.unCompletedNum > 0 ? 10 : 20;
        return obj("status", status, "taskType", g.taskType, "receiveMethod", g.receiveMethod,
                "receiveMethodValue", g.receiveMethodValue, "unCompletedNum", o.unCompletedNum, "totalNum", o.totalNum);
    }
    Object executeVideo(Req r) {
        User u = me(r);
        Goods g = goodsOf(r.bi("goodsId"));
        Order o = openOrder(u, g.id);
        if ("10".equals(g.taskType)) throw fail("该商品无需观看视频");
        if (o.unCompletedNum <= 0) throw fail("视频任务已完成，请直接领取");
        // Each call counts one watched video; receive is refused until this reaches 0.
        o.unCompletedNum--;
        return ok(true);
    }
    Object receive(Req r) {
        User u = me(r);
        Goods g = goodsOf(r.bi("goodsId"));
        Order o = openOrder(u, g.id);
        if (o.unCompletedNum > 0) throw fail("还需要看 " + o.unCompletedNum + " 个视频");
        String contact = r.bs("contactWay");
        // Contact may stay null for video goods whose receiveMethod is not "10".
        boolean needContact = "10".equals(g.taskType) || "10".equals(g.receiveMethod);
        if (needContact && (contact == null || contact.isBlank())) throw fail("请填写联系方式");
        // From now on openOrder refuses this goods for preCheck, executeVideo and receive.
        o.status = "2";
        o.contactWay = contact;
        log(exchangeTips, "用户" + u.nickName + " 领取了 " + g.name);
        return ok(true);
    }
    Object collection(Req r) {
        User u = me(r);
        Goods g = goodsOf(r.bi("goodsId"));
        String flag = r.bs("collectStatus");
        // When several body values are "Y" or "N", the last one in iteration order wins; with
        // none, the call toggles.
        if (flag == null) { // the JSON name of the flag is not fixed by the app: take any "Y"/"N" value
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
                if (v.equals("Y") || v.equals("N")) flag = v;
            }
        }
        boolean add = flag == null ? !u.collections.containsKey(g.id) : flag.equals("Y");
        // collectSeq advances even for an already collected goods, since the argument is evaluated
        // before putIfAbsent, which keeps the first number.
        if (add) u.collections.putIfAbsent(g.id, collectSeq++);
        else u.collections.remove(g.id);
        return ok(true);
    }

    // ---- egg ----
    Prize draw(List<Prize> pool) {
        int total = 0;
        for (Prize p : pool) total += p.weight;
        int x = random.nextInt(total);
        for (Prize p : pool) if ((x -= p.weight) < 0) return p;
        return pool.get(pool.size() - 1);
    }
    /** Credits a prize or reward server-side; a completed set of skin parts becomes an order. */
    void credit(User u, String type, int n, Integer goodsId) {
        switch (type) {
            case "goldCoin": u.goldCoins += n; break;
            case "fuCoin": u.fuCoins += n; break;
            case "blindBox": u.blindBoxes += n; break;
            case "skinPart": {
                Goods g = goodsOf(goodsId);
                int parts = Math.min(g.totalTask, u.prizeParts.getOrDefault(g.id, 0) + n);
                u.prizeParts.put(g.id, parts);
                if (parts >= g.totalTask && "0".equals(u.exchangeStatus(g.id))) {
                    newOrder(u, g, "compound");
                    log(eggLines.computeIfAbsent(g.classifyId, k -> new ArrayList<>()), "用户" + u.nickName + " 合成了 " + g.name);
                    log(exchangeTips, "用户" + u.nickName + " 合成了 " + g.name);
                }
                break;
            }
            default: throw fail("未知奖励类型 " + type);
        }
    }
    Map<String, Object> prizeJson(User u, Prize p, boolean smash) {
        Goods g = p.goodsId == null ? null : goodsOf(p.goodsId);
        String key = null;
        // Only smash results of coin or box prizes can be doubled; the key lets completeSuperTask
        // pay the prize once more.
        boolean dbl = smash && p.superDouble && !"skinPart".equals(p.type);
        if (dbl) {
            key = UUID.randomUUID().toString();
            keys.put(key, new Key(u.id, "smashDouble", p.type, p.number, 0));
        }
        // Skin parts take the goods' picture and its name plus " 碎片".
        return obj("icon", asset(g != null ? g.picture : p.icon), "isSuperDouble", dbl ? "Y" : "N",
                "name", g != null ? g.name + " 碎片" : p.name, "number", p.number, "relationId", p.goodsId,
                "superTaskKey", key, "type", p.type, "superTaskStatus", "N", "superTaskMultiplier", null);
    }
    List<Object> smash(Req r, int times) {
        User u = me(r);
        int classifyId = r.bi("classifyId");
        List<Prize> pool = seed.prizes.get(String.valueOf(classifyId));
        if (pool == null) throw fail("分类不存在");
        // Each pull draws and credits on its own, and smashesToday grows by all pulls, so a
        // nine-smash adds 9.
        int price = times == 1 ? seed.egg.onePrice : seed.egg.ninePrice;
        if (u.fuCoins < price) throw fail("福币不足");
        u.fuCoins -= price;
        u.smashesToday += times;
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            Prize p = draw(pool);
            credit(u, p.type, p.number, p.goodsId);
            Map<String, Object> j = prizeJson(u, p, true);
            out.add(j);
            log(eggLines.computeIfAbsent(classifyId, k -> new ArrayList<>()), "用户" + u.nickName + " 砸中了 " + j.get("name") + "×" + p.number);
        }
        return out;
    }
    /**
     * Lists goods of the class that compound from parts; a partly collected goods offers a key
     * unless today's task is done, reusing its key while still redeemable.
     */
    Object myPrize(Req r) {
        User u = me(r);
        int classifyId = r.qi("classifyId", 0);
        List<Object> out = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.classifyId != classifyId || g.totalTask <= 0) continue;
            int parts = u.prizeParts.getOrDefault(g.id, 0);
            String key = null;
            if (parts > 0 && parts < g.totalTask && !today().equals(u.prizeTaskDone.get(g.id))) {
                key = u.prizeTaskKeys.get(g.id);
                if (key == null || !keys.containsKey(key)) {
                    key = UUID.randomUUID().toString();
                    keys.put(key, new Key(u.id, "prizeTask", "skinPart", 1, g.id));
                    u.prizeTaskKeys.put(g.id, key);
                }
            }
            Map<String, Object> j = goodsJson(g, u);
            j.put("isShowReceiveBtn", key != null ? "Y" : "N");
            j.put("superTaskKey", key);
            out.add(j);
        }
        return ok(out);
    }
    Object completeSuperTask(Req r) {
        User u = me(r);
        String k = r.bs("superTaskKey");
        Key key = k == null ? null : keys.get(k);
        if (key == null || key.userId != u.id) throw fail("任务已失效");
        // Removed before crediting, so a key pays once even if it is sent again.
        keys.remove(k);
        if (key.kind.equals("smashDouble")) {
            credit(u, key.type, key.number, null); // the prize, credited at the smash, once more: twice in all
        } else {
            u.prizeTaskKeys.remove(key.goodsId);
            u.prizeTaskDone.put(key.goodsId, today());
            credit(u, "skinPart", 1, key.goodsId);
        }
        // number reports the total for a double, e.g. a 50-coin prize shows 100, and 1 part for a
        // prize task.
        return ok(obj("superTaskKey", k, "type", key.type, "number", key.kind.equals("smashDouble") ? 2 * key.number : 1));
    }
    Object openBox(Req r) {
        User u = me(r);
        if (u.blindBoxes <= 0) throw fail("暂无盲盒，快去砸金蛋吧");
        u.blindBoxes--;
        Prize p = draw(seed.blindBox.prizes);
        credit(u, p.type, p.number, p.goodsId);
        Map<String, Object> j = prizeJson(u, p, false);
        log(boxLines, "用户" + u.nickName + " 开启盲盒获得 " + j.get("name") + "×" + p.number);
        return ok(List.of(j));
    }

    // ---- daily tasks, draws, sign-in, invitations ----
    Map<String, Object> reward(String type, int n, String icon, boolean superDouble) {
        // isSuperDouble is always "N" here; superTaskStatus "Y" shows the multiplier, e.g. "x2".
        // Every type but goldCoin is named "福币".
        return obj("icon", asset(icon), "isSuperDouble", "N", "name", "goldCoin".equals(type) ? "金币" : "福币",
                "number", n, "relationId", null, "type", type, "superTaskStatus", superDouble ? "Y" : "N",
                "superTaskMultiplier", superDouble ? "x" + seed.superMultiplier : null);
    }
    Object taskList(Req r) {
        User u = me(r);
        Tasks t = seed.tasks;
        List<Object> l = new ArrayList<>();
        // taskStatus "0" is open, "1" claimable (smash task only), "2" done today.
        l.add(obj("id", 1, "type", "1", "name", "每日签到", "description", "签到直接领皮肤", "icon", asset("img/task_sign.png"),
                "taskStatus", today().equals(u.lastSignDate) ? "2" : "0", "superTaskMultiplier", null));
        l.add(obj("id", 2, "type", "2", "name", "观看视频", "description", "看视频领" + t.video.number + "金币（" + u.videoRewards + "/" + t.video.dailyLimit + "）",
                "icon", asset(t.video.icon), "taskStatus", u.videoRewards >= t.video.dailyLimit ? "2" : "0", "superTaskMultiplier", null));
        l.add(obj("id", 3, "type", "3", "name", "砸金蛋", "description", "今日砸蛋 " + Math.min(u.smashesToday, t.smashTarget) + "/" + t.smashTarget + " 次",
                "icon", asset(t.smash.icon), "taskStatus", u.smashTaskClaimed ? "2" : u.smashesToday >= t.smashTarget ? "1" : "0", "superTaskMultiplier", null));
        l.add(obj("id", 5, "type", "5", "name", "填写邀请码", "description", "填写好友邀请码领奖励", "icon", asset(t.invitee.icon),
                "taskStatus", u.invitedBy != null ? "2" : "0", "superTaskMultiplier", null));
        return ok(l);
    }
    /** A repeat call while a "super double" is pending pays the bonus: total = base × multiplier. */
    Map<String, Object> claimBonus(User u, String pendingKey, String type, String icon) {
        // Callers check pendingDouble first, since a missing key would unbox null. E.g. base 30
        // with multiplier 2 credits 30 more, 60 in all.
        int base = u.pendingDouble.remove(pendingKey);
        int bonus = base * (seed.superMultiplier - 1);
        credit(u, type, bonus, null);
        return reward(type, bonus, icon, false);
    }
    /** The blind-box reward dialog's super task (no body): pays the super double offered last; data = the bonus. */
    Object boxSuperTask(User u) {
        String pk = null;
        // Takes the last key in pendingDouble's iteration order.
        for (String k : u.pendingDouble.keySet()) pk = k;
        if (pk == null) throw fail("任务已失效");
        // "sign" takes the type of the current sign day's reward; draw keys carry the type after
        // "draw:".
        String type = pk.equals("sign") ? seed.sign.get(u.signDays - 1).type : pk.substring("draw:".length());
        return ok(String.valueOf(claimBonus(u, pk, type, null).get("number")));
    }
    Object drawCoins(Req r) {
        User u = me(r);
        String type = r.bs("type");
        Reward cfg = type == null ? null : seed.draws.get(type);
        if (cfg == null) throw fail("不支持的类型");
        String pk = "draw:" + type;
        // A pending double is paid instead of a new draw and does not count toward the daily
        // limit.
        if (u.pendingDouble.containsKey(pk)) return ok(claimBonus(u, pk, type, cfg.icon));
        int done = u.drawsToday.getOrDefault(type, 0);
        if (done >= cfg.dailyLimit) throw fail("今日领取次数已用完");
        u.drawsToday.put(type, done + 1);
        // Uniform over min to max inclusive, e.g. 10 and 20 give 11 possible values; max below min
        // makes nextInt throw.
        int n = cfg.min + random.nextInt(cfg.max - cfg.min + 1);
        credit(u, type, n, null);
        boolean dbl = cfg.superDouble && done == 0; // the first draw of the day can be doubled
        if (dbl) u.pendingDouble.put(pk, n);
        return ok(reward(type, n, cfg.icon, dbl));
    }
    Object videoReward(Req r) {
        User u = me(r);
        Reward v = seed.tasks.video;
        // Counts claims since the last daily reset in me.
        if (u.videoRewards >= v.dailyLimit) throw fail("今日视频奖励已领完");
        u.videoRewards++;
        credit(u, v.type, v.number, null);
        return ok(reward(v.type, v.number, v.icon, false));
    }
    Object smashTaskReward(Req r) {
        User u = me(r);
        Tasks t = seed.tasks;
        if (u.smashTaskClaimed) throw fail("今日任务奖励已领取");
        // Checks the claim flag first, then the day's smash count against smashTarget.
        if (u.smashesToday < t.smashTarget) throw fail("需要完成任务噢~");
        u.smashTaskClaimed = true;
        credit(u, t.smash.type, t.smash.number, null);
        return ok(reward(t.smash.type, t.smash.number, t.smash.icon, false));
    }
    Object invitation(Req r) {
        User u = me(r);
        String code = r.bs("invitationCode");
        // A blank code matches no user and fails with "邀请码不存在"; the match ignores case.
        code = code == null ? "" : code.trim();
        if (u.invitedBy != null) throw fail("您已填写过邀请码");
        if (code.equalsIgnoreCase(u.inviteCode)) throw fail("不能填写自己的邀请码");
        User inviter = null;
        for (User x : users.values()) if (code.equalsIgnoreCase(x.inviteCode)) inviter = x;
        if (inviter == null) throw fail("邀请码不存在");
        u.invitedBy = inviter.id;
        inviter.invitees.add(u.id);
        Tasks t = seed.tasks;
        credit(u, t.invitee.type, t.invitee.number, null);
        // Both sides are credited at once, each with its own seed reward.
        credit(inviter, t.inviter.type, t.inviter.number, null);
        return ok(reward(t.invitee.type, t.invitee.number, t.invitee.icon, false));
    }
    /** Days signed in the current cycle, as seen today (0 after a missed day or a finished cycle). */
    int streak(User u) {
        // E.g. signed yesterday on day 3 gives 3, so today becomes day 4; yesterday on day 7 gives
        // 0, restarting at day 1; two days back gives 0.
        if (u.lastSignDate == null) return 0;
        if (u.lastSignDate.equals(today())) return u.signDays;
        if (u.lastSignDate.equals(today().minusDays(1)) && u.signDays < 7) return u.signDays;
        return 0;
    }
    Object signList(Req r) {
        User u = me(r);
        int s = streak(u);
        List<Object> l = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            Reward d = seed.sign.get(i - 1);
            // Dates count back from the last sign-in: with s = 3 and a sign-in today, day 1 is
            // today minus 2 and day 3 is today.
            LocalDate date = (u.lastSignDate == null || s == 0) ? null : u.lastSignDate.minusDays(s - i);
            l.add(obj("continuousDays", i, "picUrl", asset(d.icon), "prizeNUmber", d.number, "prizeType", d.type,
                    "signDate", date == null || i > s ? null : date.toString(), "status", i <= s ? "Y" : "N",
                    "superTaskMultiplier", d.superDouble ? "x" + seed.superMultiplier : null,
                    "superTaskStatus", d.superDouble ? "Y" : "N"));
        }
        return ok(l);
    }
    Object signIn(Req r) {
        User u = me(r);
        // A second call on the same day pays a pending double once, then fails.
        if (today().equals(u.lastSignDate)) {
            Reward d = seed.sign.get(u.signDays - 1);
            if (u.pendingDouble.containsKey("sign")) return ok(claimBonus(u, "sign", d.type, d.icon));
            throw fail("今日已签到");
        }
        // signDays stays within 1 to 7 because streak returns 0 after a seventh day.
        u.signDays = streak(u) + 1;
        u.lastSignDate = today();
        Reward d = seed.sign.get(u.signDays - 1);
        credit(u, d.type, d.number, null);
        if (d.superDouble) u.pendingDouble.put("sign", d.number);
        return ok(reward(d.type, d.number, d.icon, d.superDouble));
    }

    // ---- eden lists ----
    static <T> List<T> page(List<T> all, Req r) {
        // Clamps both values to at least 1; e.g. 25 items, page 3, size 10 give items 20 to 24,
        // and page 5 gives none.
        int n = Math.max(1, r.qi("pageNum", 1)), size = Math.max(1, r.qi("pageSize", 10));
        // Copies the subList, so the returned page is not a view of all.
        return new ArrayList<>(all.subList(Math.min(all.size(), (n - 1) * size), Math.min(all.size(), n * size)));
    }
    static Map<String, Object> okPage(List<Object> rows, int total) {
        Map<String, Object> m = ok(rows);
        m.put("total", total);
        return m;
    }
    Object collectList(Req r) {
        User u = me(r);
        List<Object> all = new ArrayList<>();
        // id is the collect number from collectSeq; the list follows the map's order reversed.
        for (Map.Entry<Integer, Integer> e : u.collections.entrySet()) {
            Goods g = goodsOf(e.getKey());
            all.add(obj("goodsId", g.id, "goodsName", g.name, "goodsPicture", asset(g.picture), "id", e.getValue(), "userId", u.id));
        }
        java.util.Collections.reverse(all);
        return okPage(page(all, r), all.size());
    }
    Object orderList(Req r) {
        User u = me(r);
        List<Object> all = new ArrayList<>();
        // Newest order first; completedTask is the number of videos already watched.
        for (int i = u.orders.size() - 1; i >= 0; i--) {
            Order o = u.orders.get(i);
            Goods g = goodsOf(o.goodsId);
            all.add(obj("completedTask", o.totalNum - o.unCompletedNum, "exchangeTime", o.exchangeTime, "goodsId", g.id,
                    "goodsName", g.name, "goodsPicture", asset(g.picture), "id", o.id,
                    "receiveRule", "10".equals(g.taskType) ? "填写联系方式领取" : "观看" + o.totalNum + "个视频后领取",
                    "status", o.status, "totalTask", o.totalNum, "userId", u.id, "userNick", u.nickName));
        }
        return okPage(page(all, r), all.size());
    }
    Object addFeedback(Req r) {
        User u = me(r);
        String content = r.bs("content");
        if (content == null || content.isBlank()) throw fail("请填写反馈内容");
        // The limit counts Java chars, i.e. UTF-16 units.
        if (content.length() > 100) throw fail("反馈内容不能超过100字");
        feedback.add(obj("userId", u.id, "content", content, "mobile", r.bs("mobile"), "time", now()));
        return ok(true);
    }
}
