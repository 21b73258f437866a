/*
 * Holds a user's summary figures: the counts evaluateNum, minusNum, serviceCollectNum,
 * shopCollectNum and couponNum, plus an account money string and a customer service phone. The
 * class has no parsing method, so values arrive only through its setters; unset ints stay 0 and
 * unset strings stay null.
 */
package tsou.uxuan.user.bean;

public class MyColEvaMinCountBean extends BaseBean<MyColEvaMinCountBean> {


	private static final long serialVersionUID = 1928527921797547640L;

	/**
	 * 评价数量
	 */
	private int evaluateNum;
	/**
	 * 减数量
	 */
	private int minusNum;
	/**
	 * 服务收藏数量
	 */
	private int serviceCollectNum;
	/**
	 * 店铺收藏数量
	 */
	private int shopCollectNum;
	
	/**
	 * Account money is kept as a string, unlike the int counts, so its formatting is whatever the
	 * setter was given.
	 */
	private String accountMoney;
	
	private int couponNum;
	
	private String customServicePhone;



	public int getEvaluateNum() {
		return evaluateNum;
	}

	public void setEvaluateNum(int evaluateNum) {
		this.evaluateNum = evaluateNum;
	}



	public int getMinusNum() {
		return minusNum;
	}

	public void setMinusNum(int minusNum) {
		this.minusNum = minusNum;
	}

	public int getServiceCollectNum() {
		return serviceCollectNum;
	}

	public void setServiceCollectNum(int serviceCollectNum) {
		this.serviceCollectNum = serviceCollectNum;
	}

	public int getShopCollectNum() {
		return shopCollectNum;
	}

	public void setShopCollectNum(int shopCollectNum) {
		this.shopCollectNum = shopCollectNum;
	}

	public String getAccountMoney() {
		return accountMoney;
	}

	public void setAccountMoney(String accountMoney) {
		this.accountMoney = accountMoney;
	}

	public int getCouponNum() {
		return couponNum;
	}

	public void setCouponNum(int couponNum) {
		this.couponNum = couponNum;
	}

	public String getCustomServicePhone() {
		return customServicePhone;
	}

	public void setCustomServicePhone(String customServicePhone) {
		this.customServicePhone = customServicePhone;
	}



}
