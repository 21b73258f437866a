/*
 * Holds one trade category from a global search result, with its icon, id and name; fill copies
 * those keys when present and fillList maps every object of an array through fill in order.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class GlobalSearchTradeListBean
{
	private String icon;
	private String tradeId;
	private String tradeName;

	public void setIcon(String icon)
	{
		this.icon = icon;
	}

	public String getIcon()
	{
		return icon;
	}

	public void setTradeId(String tradeId)
	{
		this.tradeId = tradeId;
	}

	public String getTradeId()
	{
		return tradeId;
	}

	public void setTradeName(String tradeName)
	{
		this.tradeName = tradeName;
	}

	public String getTradeName()
	{
		return tradeName;
	}

	/**
	 * Each key is read with optString only after has confirms it, so a missing key leaves the
	 * field null.
	 */
	public static GlobalSearchTradeListBean fill(BaseJSONObject baseJSONObject)
	{
		GlobalSearchTradeListBean result = new GlobalSearchTradeListBean();
		if(baseJSONObject.has("icon"))
		{
			result.setIcon(baseJSONObject.optString("icon"));
		}
		if(baseJSONObject.has("tradeId"))
		{
			result.setTradeId(baseJSONObject.optString("tradeId"));
		}
		if(baseJSONObject.has("tradeName"))
		{
			result.setTradeName(baseJSONObject.optString("tradeName"));
		}
		return result;
	}
	/**
	 * Gives null instead of an empty list for null or empty input, so callers must check for null.
	 */
	public static List<GlobalSearchTradeListBean> fillList(BaseJSONArray array)
	{
		if(array == null || array.length() == 0)
		{
			return null;
		}
		List<GlobalSearchTradeListBean> list = new ArrayList<GlobalSearchTradeListBean>();
		for(int i = 0 ;i < array.length();i++)
		{
			list.add(GlobalSearchTradeListBean.fill(array.getJSONObject(i)));
		}
		return list;
	}
}
