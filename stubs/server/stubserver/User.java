// A user account held by StubServer, a working replacement of the app's backend server for tests
// and the local start (not the real server). Public fields are the read view tests use; the
// server mutates them under its own lock.
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class User {
    public final int id;
    public String accountCode;
    public String uuid;
    public String nickName;
    public String avatar;
    public String registerTime;
    public String wxOpenId;
    public String inviteCode;
    public Integer invitedBy;
    public final List<Integer> invitees = new ArrayList<>();
    public int goldCoins;
    public int fuCoins;
    public int blindBoxes;
    /** false after auth/quit until the next login of this account. */
    public boolean sessionActive = true;
    /** goodsId -> collection record id, in the order the goods were collected. */
    public final Map<Integer, Integer> collections = new LinkedHashMap<>();
    /** goodsId -> skin parts collected (completedTask of /egg/classify/myPrize). */
    public final Map<Integer, Integer> prizeParts = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    /** Sign-in: last signed day and days in the current 7-day cycle. */
    public LocalDate lastSignDate;
    public int signDays;

    // Daily counters; reset when day changes.
    LocalDate day;
    int videoRewards;
    int smashesToday;
    boolean smashTaskClaimed;
    final Map<String, Integer> drawsToday = new HashMap<>();
    /** type -> base amount of a draw/sign whose "super double" bonus is still to be claimed, oldest first. */
    final Map<String, Integer> pendingDouble = new LinkedHashMap<>();
    /** goodsId -> open single-use prize-task key; goodsId -> day that task was last done. */
    final Map<Integer, String> prizeTaskKeys = new HashMap<>();
    final Map<Integer, LocalDate> prizeTaskDone = new HashMap<>();

    User(int id) {
        this.id = id;
    }

    /** The newest order of goodsId, or null. */
    public Order order(int goodsId) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).goodsId == goodsId) return orders.get(i);
        }
        return null;
    }

    /** "0" not exchanged, "1" exchanged / to receive, "2" received. */
    public String exchangeStatus(int goodsId) {
        Order o = order(goodsId);
        return o == null ? "0" : o.status;
    }
}
