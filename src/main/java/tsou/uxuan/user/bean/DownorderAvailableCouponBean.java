/*
 * Extends BaseBean with its own type as the type argument and adds two int fields, serverCoupon
 * and shopCoupon, with plain accessors.
 */
package tsou.uxuan.user.bean;

public class DownorderAvailableCouponBean extends BaseBean<DownorderAvailableCouponBean> {
    private int serverCoupon;
    private int shopCoupon;

    public int getServerCoupon() {
        return serverCoupon;
    }

    public void setServerCoupon(int serverCoupon) {
        this.serverCoupon = serverCoupon;
    }

    public int getShopCoupon() {
        return shopCoupon;
    }

    public void setShopCoupon(int shopCoupon) {
        this.shopCoupon = shopCoupon;
    }
}
