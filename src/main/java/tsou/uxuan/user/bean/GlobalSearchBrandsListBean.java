/*
 * Holds one brand hit from global search. fill copies each of the four keys only when it is
 * present, leaving absent ones null, and fillList maps an array onto a list of these beans.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 全局搜索命中的品牌，键名与品牌列表（BrandsListBean）相同.
 */
public class GlobalSearchBrandsListBean
{
	private String brandId;
	private String brandName;
	private String brandPic;
	private String summary;

	public void setBrandId(String brandId)
	{
		this.brandId = brandId;
	}

	public String getBrandId()
	{
		return brandId;
	}

	public void setBrandName(String brandName)
	{
		this.brandName = brandName;
	}

	public String getBrandName()
	{
		return brandName;
	}

	public void setBrandPic(String brandPic)
	{
		this.brandPic = brandPic;
	}

	public String getBrandPic()
	{
		return brandPic;
	}

	public void setSummary(String summary)
	{
		this.summary = summary;
	}

	public String getSummary()
	{
		return summary;
	}

	public static GlobalSearchBrandsListBean fill(BaseJSONObject baseJSONObject)
	{
		GlobalSearchBrandsListBean result = new GlobalSearchBrandsListBean();
		// The has guards leave a field null when its key is absent, so a hit that lacks a key can
		// be told apart from one whose value is empty.
		if(baseJSONObject.has("brandId"))
		{
			result.setBrandId(baseJSONObject.optString("brandId"));
		}
		if(baseJSONObject.has("brandName"))
		{
			result.setBrandName(baseJSONObject.optString("brandName"));
		}
		if(baseJSONObject.has("brandPic"))
		{
			result.setBrandPic(baseJSONObject.optString("brandPic"));
		}
		if(baseJSONObject.has("summary"))
		{
			result.setSummary(baseJSONObject.optString("summary"));
		}
		return result;
	}

	public static List<GlobalSearchBrandsListBean> fillList(BaseJSONArray array)
	{
		// Null and empty arrays both return null instead of an empty list, so callers must check
		// for null; CommentList.fillList, by contrast, always returns a list.
		if(array == null || array.length() == 0)
		{
			return null;
		}
		List<GlobalSearchBrandsListBean> list = new ArrayList<GlobalSearchBrandsListBean>();
		for(int i = 0 ;i < array.length();i++)
		{
			// Each element is parsed on its own, so the list keeps the array's order.
			list.add(GlobalSearchBrandsListBean.fill(array.getJSONObject(i)));
		}
		return list;
	}
}
