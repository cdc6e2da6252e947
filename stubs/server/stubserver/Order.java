// An order held by StubServer, a working replacement of the app's backend server for tests and
// the local start (not the real server). Created by a gold-coin exchange or by completing a prize's
// skin parts; status "1" = to receive, "2" = received.
package stubserver;

public final class Order {
    public final int id;
    public final int goodsId;
    /** "exchange" (gold coins) or "compound" (skin parts). */
    public final String source;
    public final String exchangeTime;
    public String status = "1";
    /** Videos of the goods' receive task still to watch (taskType "20"/"30"), else 0. */
    public int unCompletedNum;
    public final int totalNum;
    public String contactWay;

    Order(int id, int goodsId, String source, String exchangeTime, int totalNum) {
        this.id = id;
        this.goodsId = goodsId;
        this.source = source;
        this.exchangeTime = exchangeTime;
        this.totalNum = totalNum;
        this.unCompletedNum = totalNum;
    }
}
