/*
 * Holds a double usable amount and two int counts, appNum and cardNum, each read and written
 * through plain accessors without checks.
 */
package tsou.uxuan.user.bean;

public class AccountInfo {
	double usable;
	int appNum;
	int cardNum;

	public double getUsable() {
		return usable;
	}

	public void setUsable(double usable) {
		this.usable = usable;
	}

	public int getAppNum() {
		return appNum;
	}

	public void setAppNum(int appNum) {
		this.appNum = appNum;
	}

	public int getCardNum() {
		return cardNum;
	}

	public void setCardNum(int cardNum) {
		this.cardNum = cardNum;
	}
}
