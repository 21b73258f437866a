package tsou.uxuan.user.bean;

/**
 * Holds the wallet. The key list gives double for the amounts, but the fields are float, so large
 * or precise amounts can lose digits.
 */
public class MyWalletBean extends BaseBean<MyWalletBean> {
	// id	int	钱包id
	// userId	int	用户id
	// accountMoney	double	余额
	// usableMoney	double	可用余额
	// isHaveCmoneyAccount	Integer	是否已开通天宝账户(0 否 1是)
	// profit	double	累计收益
	// profitSum	double	累计

	int id;// int 钱包id
	int userId;// int 用户id
	float account_money;// double 余额
	float usable;// double 可用余额
	AccountInfo accountInfo;
	boolean bool;
	float profit;
	float profitSum;
	int isHaveCmoneyAccount;

	/**
	 * True only when the stored value is exactly 1. The default of 0, or any other value, reads as
	 * false.
	 */
	public boolean getIsHaveCmoneyAccount() {
		return 1 == isHaveCmoneyAccount;
	}

	public void setIsHaveCmoneyAccount(int isHaveCmoneyAccount) {
		this.isHaveCmoneyAccount = isHaveCmoneyAccount;
	}

	public float getProfit() {
		return profit;
	}

	public void setProfit(float profit) {
		this.profit = profit;
	}

	public float getProfitSum() {
		return profitSum;
	}

	public void setProfitSum(float profitSum) {
		this.profitSum = profitSum;
	}

	public boolean isBool() {
		return bool;
	}

	public void setBool(boolean bool) {
		this.bool = bool;
	}

	public AccountInfo getAccountInfo() {
		return accountInfo;
	}

	public void setAccountInfo(AccountInfo accountInfo) {
		this.accountInfo = accountInfo;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public float getAccount_money() {
		return account_money;
	}

	public void setAccount_money(float account_money) {
		this.account_money = account_money;
	}

	public float getUsable() {
		return usable;
	}

	public void setUsable(float usable) {
		this.usable = usable;
	}

}
