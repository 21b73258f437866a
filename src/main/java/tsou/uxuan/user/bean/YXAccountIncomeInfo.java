/*
 * Represents one account income change entry and offers two ways to build it from JSON. The
 * constructor that takes a BaseJSONObject reads every key with opt and a fixed fallback, so an
 * absent changeMoney becomes "0.00" and absent strings become empty. The static fill copies only
 * the keys that are present and leaves absent fields at 0 or null. fillList applies fill across an
 * array. Choose the path by whether callers can handle null strings.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class YXAccountIncomeInfo extends BaseBean {

    private long id;
    private int accountId;
    private int changeType;//[1红包专区，2兑现专区]
    private String changeTitle;
    private String changeMoney;
    private String createTime;
    private String remark;
    private String businessId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public String getChangeTitle() {
        return changeTitle;
    }

    public void setChangeTitle(String changeTitle) {
        this.changeTitle = changeTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChangeMoney() {
        return changeMoney;
    }

    public void setChangeMoney(String changeMoney) {
        this.changeMoney = changeMoney;
    }

    public YXAccountIncomeInfo() {

    }

    /**
     * Example: {"id":7} gives id 7, accountId 0, changeType 0, changeMoney "0.00", and "" for
     * changeTitle, createTime, remark and businessId.
     */
    public YXAccountIncomeInfo(BaseJSONObject json) {
        this.id = json.optLong("id", 0);
        this.accountId = json.optInt("accountId", 0);
        this.changeType = json.optInt("changeType", 0);
        this.changeTitle = json.optString("changeTitle", "");
        this.changeMoney = json.optString("changeMoney", "0.00");
        this.createTime = json.optString("createTime", "");
        this.remark = json.optString("remark", "");
        this.businessId = json.optString("businessId", "");
    }

    /**
     * Reads the same keys as the constructor but has no fallbacks, so {"id":7} gives a null
     * changeMoney instead of "0.00". The id is read with getInt and widened to the long field.
     */
    public static YXAccountIncomeInfo fill(BaseJSONObject object) {
        YXAccountIncomeInfo bean = new YXAccountIncomeInfo();
        if (object.has("id")) {
            bean.setId(object.getInt("id"));
        }
        if (object.has("accountId")) {
            bean.setAccountId(object.getInt("accountId"));
        }
        if (object.has("changeType")) {
            bean.setChangeType(object.getInt("changeType"));
        }
        if (object.has("changeTitle")) {
            bean.setChangeTitle(object.getString("changeTitle"));
        }
        if (object.has("changeMoney")) {
            bean.setChangeMoney(object.getString("changeMoney"));
        }
        if (object.has("createTime")) {
            bean.setCreateTime(object.getString("createTime"));
        }
        if (object.has("remark")) {
            bean.setRemark(object.getString("remark"));
        }
        if (object.has("businessId")) {
            bean.setBusinessId(object.getString("businessId"));
        }
        return bean;
    }

    public static List<YXAccountIncomeInfo> fillList(BaseJSONArray array) {
        // Returns null for a null or empty array, never an empty list; otherwise it returns one
        // bean per element in array order.
        if (array == null || array.length() == 0) {
            return null;
        }
        List<YXAccountIncomeInfo> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            BaseJSONObject object = array.getJSONObject(i);
            YXAccountIncomeInfo bean = YXAccountIncomeInfo.fill(object);
            list.add(bean);
        }
        return list;
    }

    /**
     * Both the constructor and fill set businessId, and the constructor defaults it to "".
     */
    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
