/*
 * Holds one bound bank card as parsed from a server JSON object, and produces a masked card number
 * for display. The static fill copies each key that is present into the matching field through its
 * setter, so absent keys leave fields at Java defaults (0 or null). fillList runs fill on every
 * element of an array. getCartNumberPublic reads both cardNumber and accountType, so an instance
 * should be filled before it is called.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 银行卡信息
 */

public class MineBindingBankCardInfo {

    /*
    id	int	银行卡id
userId	int	用户id
bankId	string	银行id
cardTypeId	string	银行卡类型id  1：信用卡  2：借记卡/储蓄卡
accountType	int	账户类型id  1：个人 2：公户 3：暂未定义 4暂未定
accountName	string	账户名
cardNumber	string	银行卡号
bankName	string	银行名
bankBranchName	string	银行支行名
bindingTime	string	绑定时间
noticeCellphone	string	通知短信手机号
bankLogo    银行logo
accountTypeStr    账户类型字符串
bankColor   银行卡底色
accountType 1,2,3显示  4,5,6不显示  10余额单独处理
    * */

	/**
	 * 银行卡id
	 */
	private int id;

	/**
	 * 用户id
	 */
	private int userId;

	/**
	 * 银行id
	 */
	private String bankId;

	/**
	 * 银行卡类型id  1：信用卡  2：借记卡/储蓄卡
	 */
	private String cardTypeId;

	/**
	 * 账户类型id  1：个人 2：公户 3：暂未定义 4暂未定
	 */
	private int accountType;

	/**
	 * 账户名
	 */
	private String accountName;

	/**
	 * 银行卡号
	 */
	private String cardNumber;

	/**
	 * 银行名
	 */
	private String bankName;

	/**
	 * 银行支行名
	 */
	private String bankBranchName;

	/**
	 * 绑定时间
	 */
	private String bindingTime;

	/**
	 * 通知短信手机号
	 */
	private String noticeCellphone;

    /**
     * Bank logo value from the bankLogo key, stored as the raw string.
     */
    private String bankLogo;


    /**
     * Display text for the account type, copied verbatim from accountTypeStr; nothing in this
     * class keeps it consistent with the numeric accountType.
     */
    private String accountTypeStr;

    /**
     * Card background colour string from bankColor; this class never parses it.
     */
    private String bankColor;


    public void setId(int id) {
        this.id = id;
    }

	public int getId() {
        return id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

	public int getUserId() {
        return userId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

	public String getBankId() {
        return bankId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

	public String getCardTypeId() {
        return cardTypeId;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

	public int getAccountType() {
        return accountType;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

	public String getAccountName() {
        return accountName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

	public String getCardNumber() {
        return cardNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

	public String getBankName() {
        return bankName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

	public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBindingTime(String bindingTime) {
        this.bindingTime = bindingTime;
    }

	public String getBindingTime() {
        return bindingTime;
    }

    public void setNoticeCellphone(String noticeCellphone) {
        this.noticeCellphone = noticeCellphone;
    }

	public String getNoticeCellphone() {
        return noticeCellphone;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

	public String getBankLogo() {
        return bankLogo;
    }

    public void setAccountTypeStr(String accountTypeStr) {
        this.accountTypeStr = accountTypeStr;
    }

	public String getAccountTypeStr() {
        return accountTypeStr;
    }

    public void setBankColor(String bankColor) {
        this.bankColor = bankColor;
    }

	public String getBankColor() {
        return bankColor;
    }

    /**
     * Builds a new card from one JSON object. Every key is guarded by has(), so a missing key
     * leaves that field at its default instead of being read. The keys id, userId and accountType
     * are read with getInt, and all others with getString. jsonObject must be non-null, since
     * has() is called on it directly.
     */
    public static MineBindingBankCardInfo fill(BaseJSONObject jsonObject) {
		MineBindingBankCardInfo mineBindingBankCardInfo = new MineBindingBankCardInfo();

		if (jsonObject.has("id")) {
			mineBindingBankCardInfo.setId(jsonObject.getInt("id"));
		}

		if (jsonObject.has("userId")) {
			mineBindingBankCardInfo.setUserId(jsonObject.getInt("userId"));
		}

		if (jsonObject.has("bankId")) {
			mineBindingBankCardInfo.setBankId(jsonObject.getString("bankId"));
		}

		if (jsonObject.has("cardTypeId")) {
			mineBindingBankCardInfo.setCardTypeId(jsonObject.getString("cardTypeId"));
		}

		if (jsonObject.has("accountType")) {
			mineBindingBankCardInfo.setAccountType(jsonObject.getInt("accountType"));
		}

		if (jsonObject.has("accountName")) {
			mineBindingBankCardInfo.setAccountName(jsonObject.getString("accountName"));
		}

		if (jsonObject.has("cardNumber")) {
			mineBindingBankCardInfo.setCardNumber(jsonObject.getString("cardNumber"));
		}

		if (jsonObject.has("bankName")) {
			mineBindingBankCardInfo.setBankName(jsonObject.getString("bankName"));
		}

		if (jsonObject.has("bankBranchName")) {
			mineBindingBankCardInfo.setBankBranchName(jsonObject.getString("bankBranchName"));
		}

		if (jsonObject.has("bindingTime")) {
			mineBindingBankCardInfo.setBindingTime(jsonObject.getString("bindingTime"));
		}

		if (jsonObject.has("noticeCellphone")) {
			mineBindingBankCardInfo.setNoticeCellphone(jsonObject.getString("noticeCellphone"));
		}

        if (jsonObject.has("bankLogo")) {
            mineBindingBankCardInfo.setBankLogo(jsonObject.getString("bankLogo"));
        }

        if (jsonObject.has("accountTypeStr")) {
            mineBindingBankCardInfo.setAccountTypeStr(jsonObject.getString("accountTypeStr"));
        }

        if (jsonObject.has("bankColor")) {
            mineBindingBankCardInfo.setBankColor(jsonObject.getString("bankColor"));
        }
        return mineBindingBankCardInfo;
	}

	/**
	 * 填充List
	 *
	 * @param jsonArray
	 * @return
	 */
	public static List<MineBindingBankCardInfo> fillList(BaseJSONArray jsonArray) {
		// A null or empty array yields null, not an empty list, so callers must null-check the
		// result.
		if (jsonArray == null || 0 == jsonArray.length()) {
			return null;
		}

		List<MineBindingBankCardInfo> beens = new ArrayList<MineBindingBankCardInfo>();

		// Elements are parsed in array order, one card per element, so list index matches array
		// index.
		for (int index = 0; index < jsonArray.length(); ++index) {
			beens.add(fill(jsonArray.getJSONObject(index)));
		}

		return beens;
	}

    /**
     * Returns the card number masked for display, with the form chosen by length. For example, a
     * 19-character number ending 0123 gives "****  ****  ****  0123", a 12-character one ending
     * 5678 gives "尾号是5678", and an 8-character one gives "***".
     */
    public String getCartNumberPublic() {
        String number = cardNumber;

        // Account type 10 skips masking and returns cardNumber unchanged, including when it is
        // null.
        if (accountType == 10) {
            return number;
        } else {
            // Numbers longer than 14 characters get three masked groups separated by two spaces,
            // followed by the last four characters. Outside the type-10 branch cardNumber must be
            // non-null, because length() is called on it.
            if (number.length() > 14) {
                number = "****  ****  ****  " + number.substring(number.length() - 4);
            } else if (number.length() > 10) {
                number = "尾号是" + number.substring(number.length() - 4);
            } else {
                number = "***";
            }
            return number;

        }




    }
}
