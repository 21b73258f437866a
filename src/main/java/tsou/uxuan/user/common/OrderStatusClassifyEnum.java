/*
 * Each constant carries an integer status code read through `getType`; `ALL` uses 40, so the codes
 * do not follow declaration order.
 */
package tsou.uxuan.user.common;

/**
 * 对应服务端的orderStatus
 */
public enum OrderStatusClassifyEnum {
    ALL(40),
    WAIT_PAY(10),
    UNDERWAY(20),
    COMPLETE(30);
    private int type;

    public int getType() {
        return type;
    }

    OrderStatusClassifyEnum(int type) {
        this.type = type;
    }
}
