/*
 * Represents one selectable label with an id, a name and a URL. fill reads these from JSON and
 * fillList maps an array. The ISelectedData methods expose the name as content and keep a selected
 * flag that JSON never sets.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.adapter.autoflow.ISelectedData;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class TradeDetailLable implements ISelectedData {
    private String labelId;
    // 名称
    private String labelName;
    // 路径
    private String labelUrl;
    // 是否被选中
    private boolean isSelected;

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelId() {
        return this.labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelName() {
        return this.labelName;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public String getLabelUrl() {
        return this.labelUrl;
    }

    /**
     * labelId is read with optString while the name and URL use getString; any key that is missing
     * leaves its field null.
     */
    public static TradeDetailLable fill(BaseJSONObject jsonObj) {
        TradeDetailLable tradeDetailLable = new TradeDetailLable();
        if (jsonObj.has("labelId")) {
            tradeDetailLable.setLabelId(jsonObj.optString("labelId"));
        }
        if (jsonObj.has("labelName")) {
            tradeDetailLable.setLabelName(jsonObj.getString("labelName"));
        }
        if (jsonObj.has("labelUrl")) {
            tradeDetailLable.setLabelUrl(jsonObj.getString("labelUrl"));
        }
        return tradeDetailLable;
    }

    /**
     * bean list转换
     */
    public static List<TradeDetailLable> fillList(BaseJSONArray jsonArray) {
        // Returns null, not an empty list, when the array is null or has no elements.
        if (null != jsonArray && jsonArray.length() != 0) {
            List<TradeDetailLable> tradeDetailLableList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                BaseJSONObject jsonObj = jsonArray.getJSONObject(i);
                tradeDetailLableList.add(TradeDetailLable.fill(jsonObj));
            }
            return tradeDetailLableList;
        }
        return null;
    }


    @Override
    public String getContent() {
        return labelName;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only this method and isSelected touch the flag, so selection lives in memory and starts
     * false for each bean built by fill.
     */
    @Override
    public void setSelect(boolean isSelected) {
        this.isSelected = isSelected;
    }

}
