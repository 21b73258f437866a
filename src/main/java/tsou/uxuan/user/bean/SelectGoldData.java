/*
 * Bundles one gold-coin deduction choice: the amount as a string, whether coins are used and how
 * many, all set in the constructor and changeable through setters.
 */
package tsou.uxuan.user.bean;

import java.io.Serializable;

/**
 * 下单时选择金币抵扣的结果，经 Utils 的传递缓存（"SELECT_GOLD_DATA"）带回下单页.
 */
public class SelectGoldData implements Serializable {

    // 抵扣金额
    private String money;
    // 是否使用金币
    private boolean isUsed;
    // 使用的金币个数
    private int number;

    /**
     * Nothing ties the three values together: isUsed can be false while number and money are
     * non-zero, so readers should test isUsed first.
     */
    public SelectGoldData(String money, boolean isUsed, int number) {
        this.money = money;
        this.isUsed = isUsed;
        this.number = number;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
