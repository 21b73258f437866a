/*
 * Represents one comment on an article. fill builds one comment from a JSON object, and fillList
 * maps a whole JSON array to comments in array order by calling fill on each element.
 */
package tsou.uxuan.user.bean.community;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 文章的一条评论，status 1 为已设为精选.
 */
public class CommunityCommentItemBean {

	private String id;
	private String comments;
	private String userName;
	private String userImg;
	/**
	 * Holds the value read by optLong, or 0 when the key was missing, because fill then never sets
	 * it.
	 */
	private long createTime;
	/**
	 * A missing key leaves 0, which is not the featured value 1.
	 */
	private int status;

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getComments() {
		return comments;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}

	public String getUserImg() {
		return userImg;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * obj must be non-null. Each key is copied only when present, so absent strings stay null and
	 * absent numbers stay 0.
	 */
	public static CommunityCommentItemBean fill(BaseJSONObject obj) {
		CommunityCommentItemBean bean = new CommunityCommentItemBean();
		if (obj.has("id")) {
			bean.setId(obj.optString("id"));
		}
		if (obj.has("comments")) {
			bean.setComments(obj.optString("comments"));
		}
		if (obj.has("userName")) {
			bean.setUserName(obj.optString("userName"));
		}
		if (obj.has("userImg")) {
			bean.setUserImg(obj.optString("userImg"));
		}
		if (obj.has("createTime")) {
			bean.setCreateTime(obj.optLong("createTime"));
		}
		if (obj.has("status")) {
			bean.setStatus(obj.optInt("status"));
		}
		return bean;
	}

	/**
	 * Returns null, not an empty list, for a null or empty array.
	 */
	public static List<CommunityCommentItemBean> fillList(BaseJSONArray arr) {
		// A caller that loops over the result must test for null first. A one-element array gives
		// a one-element list.
		if (arr == null || arr.length() == 0) {
			return null;
		}
		List<CommunityCommentItemBean> result = new ArrayList<>();
		// Keeps array order: element i of arr becomes element i of the result.
		for (int i = 0; i < arr.length(); i++) {
			result.add(fill(arr.getJSONObject(i)));
		}
		return result;
	}
}
