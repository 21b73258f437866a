/*
 * Holds one service project from a global search result: fill copies the icon, project id and
 * name, and trade id and name from whichever keys a JSON object contains, and fillList repeats
 * this for each object of an array. The bean implements IStringContent so code that only needs
 * display text can use it through getContent, which returns the project name.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class GlobalSearchServerProjectListBean implements IStringContent
{
	private String servprojIcon;
	private String servprojId;
	private String servprojName;
	private String tradeId;
	private String tradeName;

	public void setServprojIcon(String servprojIcon)
	{
		this.servprojIcon = servprojIcon;
	}

	public String getServprojIcon()
	{
		return servprojIcon;
	}

	public void setServprojId(String servprojId)
	{
		this.servprojId = servprojId;
	}

	public String getServprojId()
	{
		return servprojId;
	}

	public void setServprojName(String servprojName)
	{
		this.servprojName = servprojName;
	}

	public String getServprojName()
	{
		return servprojName;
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

	public static GlobalSearchServerProjectListBean fill(BaseJSONObject baseJSONObject)
	{
		GlobalSearchServerProjectListBean result = new GlobalSearchServerProjectListBean();
		// All values are read with optString, including the ids, which are kept as String fields;
		// absent keys leave the field null.
		if(baseJSONObject.has("servprojIcon"))
		{
			result.setServprojIcon(baseJSONObject.optString("servprojIcon"));
		}
		if(baseJSONObject.has("servprojId"))
		{
			result.setServprojId(baseJSONObject.optString("servprojId"));
		}
		if(baseJSONObject.has("servprojName"))
		{
			result.setServprojName(baseJSONObject.optString("servprojName"));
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
	 * Null or zero-length input yields null rather than an empty list.
	 */
	public static List<GlobalSearchServerProjectListBean> fillList(BaseJSONArray array)
	{
		if(array == null || array.length() == 0)
		{
			return null;
		}
		List<GlobalSearchServerProjectListBean> list = new ArrayList<GlobalSearchServerProjectListBean>();
		for(int i = 0 ;i < array.length();i++)
		{
			list.add(GlobalSearchServerProjectListBean.fill(array.getJSONObject(i)));
		}
		return list;
	}

	/**
	 * Returns null when the servprojName key was absent from the JSON.
	 */
	@Override
	public String getContent()
	{
		return this.servprojName;
	}
}
