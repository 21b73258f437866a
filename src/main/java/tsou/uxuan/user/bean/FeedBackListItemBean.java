/*
 * Represents one message in a feedback conversation list, either parsed from JSON by fill and
 * fillList or built locally through the five-argument constructor. It implements MultiItemEntity
 * so a multi-type list adapter can choose a row layout: getItemType returns repType, and the
 * constants here name 1 as a sent message and 2 as a reply. The isShowTime flag is never read from
 * JSON; it is set only by the constructor or setShowTime.
 */
package tsou.uxuan.user.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class FeedBackListItemBean implements MultiItemEntity
{
	/**
	 * Item-type values for repType, since getItemType returns repType unchanged.
	 */
	public static final int MULTIITEMTYPE_SEND = 1;
	public static final int MULTIITEMTYPE_REPLY = 2;


	private long createTime;
	private int createUserId;
	private String headUrl;
	private int id;
	private String msgContent;
	private int repType;

	/**
	 * userheadUrl and headUrl are separate values, each filled only from its own JSON key.
	 */
	private String userheadUrl;
	private int msgType;

	private boolean isShowTime;

	public FeedBackListItemBean()
	{

	}

	/**
	 * Builds an item without JSON; createTime, createUserId, id and userheadUrl stay at 0 or null.
	 */
	public FeedBackListItemBean(int repType,
								int msgType,
								boolean isShowTime,
								String msgContent,
								String headUrl)
	{
		super();
		this.repType = repType;
		this.msgType = msgType;
		this.isShowTime = isShowTime;
		this.msgContent = msgContent;
		this.headUrl = headUrl;
	}

	public void setCreateTime(long createTime)
	{
		this.createTime = createTime;
	}

	public long getCreateTime()
	{
		return createTime;
	}

	public void setCreateUserId(int createUserId)
	{
		this.createUserId = createUserId;
	}

	public int getCreateUserId()
	{
		return createUserId;
	}

	public void setHeadUrl(String headUrl)
	{
		this.headUrl = headUrl;
	}

	public String getHeadUrl()
	{
		return headUrl;
	}

	public String getUserheadUrl()
	{
		return userheadUrl;
	}

	public void setUserheadUrl(String userheadUrl)
	{
		this.userheadUrl = userheadUrl;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}

	public void setMsgContent(String msgContent)
	{
		this.msgContent = msgContent;
	}

	public String getMsgContent()
	{
		return msgContent;
	}

	public void setRepType(int repType)
	{
		this.repType = repType;
	}

	public int getRepType()
	{
		return repType;
	}

	public int getMsgType()
	{
		return msgType;
	}

	public void setMsgType(int msgType)
	{
		this.msgType = msgType;
	}

	public boolean isShowTime()
	{
		return this.isShowTime;
	}

	public void setShowTime(boolean isShowTime)
	{
		this.isShowTime = isShowTime;
	}

	/**
	 * Items made here always have isShowTime false, since no key sets it; a caller that needs it
	 * true must call setShowTime after fill.
	 */
	public static FeedBackListItemBean fill(BaseJSONObject baseJSONObject)
	{
		FeedBackListItemBean result = new FeedBackListItemBean();
		if(baseJSONObject.has("createTime"))
		{
			result.setCreateTime(baseJSONObject.getLong("createTime"));
		}
		if(baseJSONObject.has("createUserId"))
		{
			result.setCreateUserId(baseJSONObject.getInt("createUserId"));
		}
		if(baseJSONObject.has("headUrl"))
		{
			result.setHeadUrl(baseJSONObject.getString("headUrl"));
		}
		if(baseJSONObject.has("userheadUrl"))
		{
			result.setUserheadUrl(baseJSONObject.getString("userheadUrl"));
		}
		if(baseJSONObject.has("id"))
		{
			result.setId(baseJSONObject.getInt("id"));
		}
		if(baseJSONObject.has("msgContent"))
		{
			result.setMsgContent(baseJSONObject.getString("msgContent"));
		}
		if(baseJSONObject.has("repType"))
		{
			result.setRepType(baseJSONObject.getInt("repType"));
		}
		if(baseJSONObject.has("msgType"))
		{
			result.setMsgType(baseJSONObject.getInt("msgType"));
		}
		return result;
	}
	/**
	 * Returns null for a null or empty array; otherwise one item per object, in array order.
	 */
	public static List<FeedBackListItemBean> fillList(BaseJSONArray array)
	{
		if(array == null || array.length() == 0)
		{
			return null;
		}
		List<FeedBackListItemBean> list = new ArrayList<FeedBackListItemBean>();
		for(int i = 0 ;i < array.length();i++)
		{
			list.add(FeedBackListItemBean.fill(array.getJSONObject(i)));
		}
		return list;
	}

	/**
	 * A missing repType key leaves 0, which matches neither declared constant.
	 */
	@Override
	public int getItemType() {
		return repType;
	}
}
