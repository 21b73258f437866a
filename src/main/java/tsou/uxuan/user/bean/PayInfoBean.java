/*
 * Adds only a raw int fundStatus, with a plain getter and setter, to BaseBean.
 */
package tsou.uxuan.user.bean;

public class PayInfoBean extends BaseBean<PayInfoBean> {

    private int fundStatus;

    public int getFundStatus() {
        return fundStatus;
    }

    public void setFundStatus(int fundStatus) {
        this.fundStatus = fundStatus;
    }
}
