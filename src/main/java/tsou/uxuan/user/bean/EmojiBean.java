/*
 * Builds emoji records from parsed JSON: fill copies each present key of one object into a new
 * bean, turning the alias and tag arrays into string lists, and fillList applies fill to every
 * object of an array in order. Keys that are absent leave their field null.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class EmojiBean
{

	private String emoji;
	private String description;
	private List<String> aliases;
	private List<String> tags;

	public void setEmoji(String emoji)
	{
		this.emoji = emoji;
	}

	public String getEmoji()
	{
		return this.emoji;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return this.description;
	}

	public void setAliases(List<String> aliases)
	{
		this.aliases = aliases;
	}

	public List<String> getAliases()
	{
		return this.aliases;
	}

	public void setTags(List<String> tags)
	{
		this.tags = tags;
	}

	public List<String> getTags()
	{
		return this.tags;
	}

	public static EmojiBean fill(BaseJSONObject baseJSONObject)
	{
		EmojiBean result = new EmojiBean();
		if(baseJSONObject.has("emoji"))
		{
			result.setEmoji(baseJSONObject.getString("emoji"));
		}
		if(baseJSONObject.has("description"))
		{
			result.setDescription(baseJSONObject.getString("description"));
		}
		// Each array element is cast to String, so a non-string element throws ClassCastException;
		// the list is sized to the array length up front.
		if(baseJSONObject.has("aliases"))
		{
			BaseJSONArray array = baseJSONObject.optBaseJSONArray("aliases");
			List<String> list = new ArrayList<String>(array.length());
			for(int i = 0; i< array.length() ; i++)
			{
				list.add((String) array.get(i));
			}
			result.setAliases(list);
		}
		if(baseJSONObject.has("tags"))
		{
			BaseJSONArray array = baseJSONObject.optBaseJSONArray("tags");
			List<String> list = new ArrayList<String>(array.length());
			for(int i = 0; i< array.length() ; i++)
			{
				list.add((String) array.get(i));
			}
			result.setTags(list);
		}
		return result;
	}
	/**
	 * Returns null, not an empty list, for a null or zero-length array, so callers must check for
	 * null before iterating.
	 */
	public static List<EmojiBean> fillList(BaseJSONArray array)
	{
		if(array == null || array.length() == 0)
		{
			return null;
		}
		List<EmojiBean> list = new ArrayList<EmojiBean>();
		for(int i = 0 ;i < array.length();i++)
		{
			list.add(EmojiBean.fill(array.getJSONObject(i)));
		}
		return list;
	}
}
