/*
 * Carries an account's balance, total income, total spending and a withdrawal flag, all read
 * straight from JSON by Gson with no conversion or checks in this class.
 */
package tsou.uxuan.user.bean;

/**
 * 我的余额统计（app/account/1.0/myAccountAddUp），由 Gson 解析，字段名即 JSON 键名；
 * 自身也是 data 的类型.
 */
public class YXMyBalanceBean extends BaseBean<YXMyBalanceBean> {
    // 账户余额
    private double accountMoney;
    // 累计收入
    private double totalIncome;
    // 累计支出
    private double totalExpenditure;
    // 是否可提现 0 账户已冻结
    private int moneyExtractAble;

    /**
     * If the key is missing from the JSON, the value is left at 0.0, which cannot be told apart
     * from a real zero balance.
     */
    public double getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(double accountMoney) {
        this.accountMoney = accountMoney;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public double getTotalExpenditure() {
        return totalExpenditure;
    }

    public void setTotalExpenditure(double totalExpenditure) {
        this.totalExpenditure = totalExpenditure;
    }

    /**
     * A missing key also leaves 0, so a response without the key reads the same as a frozen
     * account.
     */
    public int getMoneyExtractAble() {
        return moneyExtractAble;
    }

    public void setMoneyExtractAble(int moneyExtractAble) {
        this.moneyExtractAble = moneyExtractAble;
    }
}
