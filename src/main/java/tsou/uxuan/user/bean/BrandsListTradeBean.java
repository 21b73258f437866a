/*
 * Holds one industry entry, parsed from JSON by fill and fillList and shown through
 * IStringContent.getContent, which returns the name. Equality and hash use tradeId alone, so two
 * beans from different loads with the same id are equal even if their names differ.
 */
package tsou.uxuan.user.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 品牌首页顶部的行业条目，显示 tradeName.
 */
public class BrandsListTradeBean implements IStringContent {

    private String tradeId;
    private String tradeName;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    @Override
    public String getContent() {
        return tradeName;
    }

    /**
     * 刷新后列表是新对象，选中项按 tradeId 比较.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BrandsListTradeBean)) {
            return false;
        }
        // TextUtils.equals treats two null ids as equal, so all beans parsed without a tradeId
        // match one another.
        return TextUtils.equals(tradeId, ((BrandsListTradeBean) o).tradeId);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which keeps hashCode consistent with equals treating two null ids
        // as equal.
        return tradeId == null ? 0 : tradeId.hashCode();
    }

    public static BrandsListTradeBean fill(BaseJSONObject jsonObject) {
        BrandsListTradeBean bean = new BrandsListTradeBean();
        if (jsonObject.has("tradeId")) {
            bean.setTradeId(jsonObject.optString("tradeId"));
        }
        if (jsonObject.has("tradeName")) {
            bean.setTradeName(jsonObject.optString("tradeName"));
        }
        return bean;
    }

    /**
     * 空数组返回空列表，调用处直接 addAll.
     */
    public static List<BrandsListTradeBean> fillList(BaseJSONArray jsonArray) {
        // A null input returns this new empty list, so the method never returns null.
        List<BrandsListTradeBean> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(fill(jsonArray.getJSONObject(i)));
        }
        return list;
    }
}
