/*
 * Maps one withdrawal record from a JSON object onto plain fields, and a JSON array onto a list of
 * such records. fillList walks the array in index order and hands each element to fill, so the
 * list keeps the server's order. fill copies a key only when has reports it, leaving absent ints
 * at 0, the usable double at 0.0 and strings at null. Money arrives in two forms: extractMoney as
 * text and usable as a double.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class WithdrawalRecordBean {


    private int accountId;
    private String accountName;
    private int accountType;
    private String bankBranchName;
    private String bankName;
    private String cardNumber;
    /**
     * Kept as the string the server sent, so no number parsing or rounding happens here; parse or
     * format it where it is shown.
     */
    private String extractMoney;
    private int extractStatus;
    /**
     * Set only from its own JSON key and never derived from extractStatus, so the two can disagree
     * if the server sends mismatched values.
     */
    private String extractStatusStr;
    private String extractTime;
    private int id;
    private String remark;
    /**
     * Read with getDouble, unlike extractMoney; a record without this key reports 0.0.
     */
    private double usable;
    private String username;



    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setExtractMoney(String extractMoney) {
        this.extractMoney = extractMoney;
    }

    public String getExtractMoney() {
        return extractMoney;
    }

    public void setExtractStatus(int extractStatus) {
        this.extractStatus = extractStatus;
    }

    public int getExtractStatus() {
        return extractStatus;
    }

    public void setExtractStatusStr(String extractStatusStr) {
        this.extractStatusStr = extractStatusStr;
    }

    public String getExtractStatusStr() {
        return extractStatusStr;
    }

    public void setExtractTime(String extractTime) {
        this.extractTime = extractTime;
    }

    public String getExtractTime() {
        return extractTime;
    }


    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setUsable(double usable) {
        this.usable = usable;
    }

    public double getUsable() {
        return usable;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }



    /**
     * Every read is guarded by has, so a missing key leaves its default, and the reads themselves
     * use the get forms. A null object throws a NullPointerException at the first has call.
     * Example: {"id":5,"extractStatus":1} yields id 5, extractStatus 1 and every string null.
     */
    public static WithdrawalRecordBean fill(BaseJSONObject object) {
        WithdrawalRecordBean bean = new WithdrawalRecordBean();
        if (object.has("accountId")) {
            bean.setAccountId(object.getInt("accountId"));
        }
        if (object.has("accountName")) {
            bean.setAccountName(object.getString("accountName"));
        }
        if (object.has("accountType")) {
            bean.setAccountType(object.getInt("accountType"));
        }
        if (object.has("bankBranchName")) {
            bean.setBankBranchName(object.getString("bankBranchName"));
        }
        if (object.has("bankName")) {
            bean.setBankName(object.getString("bankName"));
        }
        if (object.has("cardNumber")) {
            bean.setCardNumber(object.getString("cardNumber"));
        }
        if (object.has("extractMoney")) {
            bean.setExtractMoney(object.getString("extractMoney"));
        }
        if (object.has("extractStatus")) {
            bean.setExtractStatus(object.getInt("extractStatus"));
        }
        if (object.has("extractStatusStr")) {
            bean.setExtractStatusStr(object.getString("extractStatusStr"));
        }
        if (object.has("extractTime")) {
            bean.setExtractTime(object.getString("extractTime"));
        }
        if (object.has("id")) {
            bean.setId(object.getInt("id"));
        }
        if (object.has("remark")) {
            bean.setRemark(object.getString("remark"));
        }
        if (object.has("usable")) {
            bean.setUsable(object.getDouble("usable"));
        }
        if (object.has("username")) {
            bean.setUsername(object.getString("username"));
        }
        return bean;
    }

    public static List<WithdrawalRecordBean> fillList(BaseJSONArray array) {
        // A null array and an empty array both return null, not an empty list, so callers must
        // null-check before iterating or reading size.
        if (array == null || array.length() == 0) {
            return null;
        }
        List<WithdrawalRecordBean> list = new ArrayList<>();
        // length() is read again on each pass, and one bean is appended per index, so three
        // elements give a three-bean list in array order.
        for (int i = 0; i < array.length(); i++) {
            BaseJSONObject object = array.getJSONObject(i);
            WithdrawalRecordBean bean = WithdrawalRecordBean.fill(object);
            list.add(bean);
        }
        return list;
    }


}
