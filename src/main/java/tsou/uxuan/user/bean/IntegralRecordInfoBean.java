/*
 * Groups points-change records by month: each outer bean holds a month value and the list of
 * IntegralRecordItem entries for it. The outer fillList calls fill for each element, and fill
 * hands the monthList array to IntegralRecordItem.fillList. That method in turn calls the item's
 * fill for each element, so one nested JSON array becomes a list of lists. Every fill copies a key
 * only when it is present, leaving 0 or null otherwise.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class IntegralRecordInfoBean {

    /**
     * Kept as the long read by optLong; no date conversion happens here.
     */
    private long month;
    private List<IntegralRecordItem> monthList;

    public void setMonthList(List<IntegralRecordItem> monthList) {
        this.monthList = monthList;
    }

    public List<IntegralRecordItem> getMonthList() {
        return monthList;
    }

    public void setMonth(long month) {
        this.month = month;
    }

    public long getMonth() {
        return month;
    }

    public static IntegralRecordInfoBean fill(BaseJSONObject json){
        IntegralRecordInfoBean infoBean = new IntegralRecordInfoBean();

        // If the monthList key is missing, or its array is null or empty, the field ends up null
        // rather than an empty list.
        if (json.has("monthList")){
            infoBean.setMonthList(IntegralRecordItem.fillList(json.optBaseJSONArray("monthList")));
        }

        if (json.has("month")){
            infoBean.setMonth(json.optLong("month"));
        }

        return infoBean;
    }

    /**
     * Returns null for a null or empty array; otherwise one bean per element, in order.
     */
    public static List<IntegralRecordInfoBean> fillList(BaseJSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        List<IntegralRecordInfoBean> dateInfo = new ArrayList<IntegralRecordInfoBean>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            dateInfo.add(fill(jsonArray.getJSONObject(i)));
        }
        return dateInfo;
    }

    public static class IntegralRecordItem {

        private int actualIntegral;
        private long createTime;
        private String remark;
        private int changeType;

        public int getChangeType() {
            return changeType;
        }

        public void setChangeType(int changeType) {
            this.changeType = changeType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setActualIntegral(int actualIntegral) {
            this.actualIntegral = actualIntegral;
        }

        /**
         * Builds a signed display string from changeType: 0 gives a plus sign and any other value
         * a minus. So actualIntegral 20 with changeType 0 becomes +20, and with changeType 1 it
         * becomes -20.
         */
        public String getActualIntegral() {
            if (changeType==0){
                return "+"+String.valueOf(actualIntegral);
            } else {
                return "-"+String.valueOf(actualIntegral);
            }

        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Takes a plain JSONObject; the element returned by the array's getJSONObject is passed
         * here directly, so it must be assignable to JSONObject.
         */
        public static IntegralRecordItem fill(JSONObject json) {
            IntegralRecordItem item = new IntegralRecordItem();

            if (json.has("createTime")) {
                item.setCreateTime(json.optLong("createTime"));
            }
            if (json.has("actualIntegral")) {
                item.setActualIntegral(json.optInt("actualIntegral"));
            }
            if (json.has("changeType")) {
                item.setChangeType(json.optInt("changeType"));
            }
            if (json.has("remark")) {
                item.setRemark(json.optString("remark"));
            }

            return item;
        }

        public static List<IntegralRecordItem> fillList(BaseJSONArray jsonArray) {
            if (jsonArray == null || jsonArray.length() == 0) {
                return null;
            }
            List<IntegralRecordItem> dateInfo = new ArrayList<IntegralRecordItem>();
            for (int i = 0; i < jsonArray.length(); ++i) {
                dateInfo.add(fill(jsonArray.getJSONObject(i)));
            }
            return dateInfo;
        }
    }

}
