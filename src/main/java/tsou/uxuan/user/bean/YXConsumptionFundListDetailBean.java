/*
 * Models one cash account change entry parsed from JSON, with fill for a single object and
 * fillList for an array. fill copies each of its twelve keys only when has finds it, leaving
 * absent ints at 0, changeMoney at 0.0 and strings at null. fillList maps elements in index order
 * and returns null, not an empty list, for null or empty input.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class YXConsumptionFundListDetailBean {
    private int id;//[主键id]
    private int cmoneyAccountId;//[现金账户编号]
    private int changeType;//[变动类型(1：提现，2：消费)]
    private String changeTitle;//[变动标题]
    private String changeDesc;//[变动描述]
    private String remark;//[备注]
    private String createTime;//[创建时间]
    private String updateTime;//[修改时间]
    /**
     * Held as an int read straight from JSON; nothing in this class filters on it, so fillList
     * returns flagged entries as well.
     */
    private int isDeleted;//[删除标识]
    private int businessType;//[业务类型]
    private int businessId;//[业务id]

    /**
     * The accessors for changeMoney sit above the field's declaration, which Java allows; field
     * order has no effect on how the field is used.
     */
    public double getChangeMoney() {
        return changeMoney;
    }

    public void setChangeMoney(double changeMoney) {
        this.changeMoney = changeMoney;
    }

    /**
     * The amount is a double, so it carries binary floating-point rounding: a value such as 0.1 is
     * not stored exactly. fill reads it with getDouble.
     */
    private double changeMoney;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCmoneyAccountId(int cmoneyAccountId) {
        this.cmoneyAccountId = cmoneyAccountId;
    }

    public int getCmoneyAccountId() {
        return cmoneyAccountId;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeTitle(String changeTitle) {
        this.changeTitle = changeTitle;
    }

    public String getChangeTitle() {
        return changeTitle;
    }

    public void setChangeDesc(String changeDesc) {
        this.changeDesc = changeDesc;
    }

    public String getChangeDesc() {
        return changeDesc;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public int getBusinessId() {
        return businessId;
    }

    /**
     * Every read except createTime uses the get forms. Example:
     * {"id":3,"changeType":2,"changeMoney":9.5} gives id 3, changeType 2, changeMoney 9.5,
     * businessId 0 and every string null.
     */
    public static YXConsumptionFundListDetailBean fill(BaseJSONObject object) {
        YXConsumptionFundListDetailBean bean = new YXConsumptionFundListDetailBean();
        if (object.has("id")) {
            bean.setId(object.getInt("id"));
        }
        if (object.has("cmoneyAccountId")) {
            bean.setCmoneyAccountId(object.getInt("cmoneyAccountId"));
        }
        if (object.has("changeType")) {
            bean.setChangeType(object.getInt("changeType"));
        }
        if (object.has("changeTitle")) {
            bean.setChangeTitle(object.getString("changeTitle"));
        }
        if (object.has("changeDesc")) {
            bean.setChangeDesc(object.getString("changeDesc"));
        }
        if (object.has("remark")) {
            bean.setRemark(object.getString("remark"));
        }
        if (object.has("createTime")) {
            // Read with optString while the other string keys use getString; the has check above
            // still decides whether the field is set at all.
            bean.setCreateTime(object.optString("createTime"));
        }
        if (object.has("updateTime")) {
            bean.setUpdateTime(object.getString("updateTime"));
        }
        if (object.has("isDeleted")) {
            bean.setIsDeleted(object.getInt("isDeleted"));
        }
        if (object.has("businessType")) {
            bean.setBusinessType(object.getInt("businessType"));
        }
        if (object.has("businessId")) {
            bean.setBusinessId(object.getInt("businessId"));
        }
        if (object.has("changeMoney")) {
            bean.setChangeMoney(object.getDouble("changeMoney"));
        }
        return bean;
    }


    public static List<YXConsumptionFundListDetailBean> fillList(BaseJSONArray array) {
        // Null or zero-length input returns null, so callers must check for null before iterating.
        if (array == null || array.length() == 0) {
            return null;
        }
        List<YXConsumptionFundListDetailBean> list = new ArrayList<YXConsumptionFundListDetailBean>();
        // One bean is appended per index, in order, so list position i matches array index i.
        for (int i = 0; i < array.length(); i++) {
            BaseJSONObject object = array.getJSONObject(i);
            YXConsumptionFundListDetailBean bean = YXConsumptionFundListDetailBean.fill(object);
            list.add(bean);
        }
        return list;
    }
}
