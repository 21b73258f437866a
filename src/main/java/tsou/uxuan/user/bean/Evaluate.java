/*
 * Holds one evaluation record parsed from JSON: the static fill copies every key present in a
 * single object onto a new Evaluate through its setters, and fillList maps each object of an array
 * through fill, keeping array order. Fields whose keys are missing keep their defaults, null for
 * strings and 0 for the two ids. The bean has no behaviour beyond these getters and setters.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class Evaluate
{
	/**
	 * Most fields are package-private, so other classes in this package can read or write them
	 * directly without the accessors; only content is private.
	 */
	int servId;
	int shopId;
	String shopPic;
	String shopName;
	String servName;
	String artificer_score_content;
	String create_time;
	String evaluatePic;
	private String content;
	String score;

	public int getServId()
	{
		return servId;
	}

	public void setServId(int servId)
	{
		this.servId = servId;
	}

	public int getShopId()
	{
		return shopId;
	}

	public void setShopId(int shopId)
	{
		this.shopId = shopId;
	}

	public String getShopPic()
	{
		return shopPic;
	}

	public void setShopPic(String shopPic)
	{
		this.shopPic = shopPic;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getShopName()
	{
		return shopName;
	}

	public void setShopName(String shopName)
	{
		this.shopName = shopName;
	}

	public String getServName()
	{
		return servName;
	}

	public void setServName(String servName)
	{
		this.servName = servName;
	}

	public String getArtificer_score_content()
	{
		return artificer_score_content;
	}

	public void setArtificer_score_content(String artificer_score_content)
	{
		this.artificer_score_content = artificer_score_content;
	}

	public String getCreate_time()
	{
		return create_time;
	}

	public void setCreate_time(String create_time)
	{
		this.create_time = create_time;
	}

	public String getEvaluatePic()
	{
		return evaluatePic;
	}

	public void setEvaluatePic(String evaluatePic)
	{
		this.evaluatePic = evaluatePic;
	}

	public String getContent()
	{
		return content;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	/**
	 * Every key is tested with has before it is read, so a missing key is skipped rather than
	 * read; servId and score go through the opt readers while the remaining keys use the get
	 * readers.
	 */
	public static Evaluate fill(BaseJSONObject baseJSONObject)
	{
		Evaluate result = new Evaluate();
		if(baseJSONObject.has("servId"))
		{
			result.setServId(baseJSONObject.optInt("servId"));
		}
		if(baseJSONObject.has("shopId"))
		{
			result.setShopId(baseJSONObject.getInt("shopId"));
		}

		if(baseJSONObject.has("shopPic"))
		{
			result.setShopPic(baseJSONObject.getString("shopPic"));
		}
		if(baseJSONObject.has("score"))
		{
			result.setScore(baseJSONObject.optString("score"));
		}
		if(baseJSONObject.has("shopName"))
		{
			result.setShopName(baseJSONObject.getString("shopName"));
		}
		if(baseJSONObject.has("servName"))
		{
			result.setServName(baseJSONObject.getString("servName"));
		}
		if(baseJSONObject.has("artificer_score_content"))
		{
			result.setArtificer_score_content(baseJSONObject.getString("artificer_score_content"));
		}
		if(baseJSONObject.has("create_time"))
		{
			result.setCreate_time(baseJSONObject.getString("create_time"));
		}
		if(baseJSONObject.has("evaluatePic"))
		{
			result.setEvaluatePic(baseJSONObject.getString("evaluatePic"));
		}
		if(baseJSONObject.has("content"))
		{
			result.setContent(baseJSONObject.getString("content"));
		}

		return result;
	}

	/**
	 * A null or empty array yields null instead of an empty list; for an array of three objects
	 * the result holds three beans in the same order.
	 */
	public static List<Evaluate> fillList(BaseJSONArray array)
	{
		if(array == null || array.length() == 0)
		{
			return null;
		}
		List<Evaluate> list = new ArrayList<Evaluate>();
		for(int i = 0 ;i < array.length();i++)
		{
			list.add(Evaluate.fill(array.getJSONObject(i)));
		}
		return list;
	}
}
