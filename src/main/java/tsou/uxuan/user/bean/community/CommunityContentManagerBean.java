/*
 * Represents one entry in a list of the user's own articles, with audit state, publish flag,
 * counters and creation time. fill builds it from JSON and sets each field only when its key
 * exists, leaving 0 or null otherwise. fillList applies fill to every array element. createTime is
 * stored as a raw long and is turned into text on each getCreateTime call through DateUtil.
 */
package tsou.uxuan.user.bean.community;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DateUtil;

public class CommunityContentManagerBean {

	/**
	 * auditStatus and auditStatusStr are read from separate keys; neither is derived from the
	 * other here.
	 */
	private int auditStatus;
	private String auditStatusStr;
	private int commentNumber;
	private int isPublish;
	private int likeNumber;
	private int readNumber;
	private int shareNumber;
	// 审核失败数量(审核不通过的次数)
	private int auditFailNumber;
	/**
	 * Raw number from "createTime"; only getCreateTime turns it into display text.
	 */
	private long createTime;
	private String articleId;
	private String title;

	public void setAuditStatus(int auditStatus) {
		this.auditStatus = auditStatus;
	}

	public int getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatusStr(String auditStatusStr) {
		this.auditStatusStr = auditStatusStr;
	}

	public String getAuditStatusStr() {
		return auditStatusStr;
	}

	public void setCommentNumber(int commentNumber) {
		this.commentNumber = commentNumber;
	}

	public int getCommentNumber() {
		return commentNumber;
	}

	public void setIsPublish(int isPublish) {
		this.isPublish = isPublish;
	}

	public int getIsPublish() {
		return isPublish;
	}

	public void setLikeNumber(int likeNumber) {
		this.likeNumber = likeNumber;
	}

	public int getLikeNumber() {
		return likeNumber;
	}

	public void setReadNumber(int readNumber) {
		this.readNumber = readNumber;
	}

	public int getReadNumber() {
		return readNumber;
	}

	public void setShareNumber(int shareNumber) {
		this.shareNumber = shareNumber;
	}

	public int getShareNumber() {
		return shareNumber;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	/**
	 * Returns a String although the setter takes a long. If DateUtil throws, it falls back to the
	 * plain digits, so 12345 becomes "12345". A missing key still sends 0 through DateUtil.
	 */
	public String getCreateTime() {
		String time;
		try {
			time = DateUtil.formatTimeStampToString(createTime);
		} catch (Exception e) {
			time = createTime + "";
		}
		return time;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public String getArticleId() {
		return articleId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public int getAuditFailNumber() {
		return auditFailNumber;
	}

	public void setAuditFailNumber(int auditFailNumber) {
		this.auditFailNumber = auditFailNumber;
	}

	public static CommunityContentManagerBean fill(BaseJSONObject obj) {
		CommunityContentManagerBean bean = new CommunityContentManagerBean();
		if (obj.has("auditStatus")) {
			bean.setAuditStatus(obj.getInt("auditStatus"));
		}

		if (obj.has("auditStatusStr")) {
			bean.setAuditStatusStr(obj.getString("auditStatusStr"));
		}

		if (obj.has("commentNumber")) {
			bean.setCommentNumber(obj.getInt("commentNumber"));
		}

		if (obj.has("auditFailNumber")) {
			bean.setAuditFailNumber(obj.getInt("auditFailNumber"));
		}
		if (obj.has("createTime")) {
			bean.setCreateTime(obj.optLong("createTime"));
		}

		if (obj.has("articleId")) {
			bean.setArticleId(obj.optString("articleId"));
		}
		if (obj.has("isPublish")) {
			// Any exception while reading "isPublish" is swallowed, so isPublish stays 0 and the
			// remaining keys are still parsed.
			try {
				bean.setIsPublish(obj.optInt("isPublish"));
			} catch (Exception e) {
			}
		}

		if (obj.has("likeNumber")) {
			bean.setLikeNumber(obj.getInt("likeNumber"));
		}

		if (obj.has("readNumber")) {
			bean.setReadNumber(obj.getInt("readNumber"));
		}

		if (obj.has("shareNumber")) {
			bean.setShareNumber(obj.getInt("shareNumber"));
		}

		if (obj.has("title")) {
			bean.setTitle(obj.getString("title"));
		}

		return bean;
	}

	/**
	 * null for a null or empty array; otherwise one bean per element in array order.
	 */
	public static List<CommunityContentManagerBean> fillList(BaseJSONArray arr) {
		if (arr == null || arr.length() == 0) {
			return null;
		}
		List<CommunityContentManagerBean> result = new ArrayList<>();

		for (int i = 0; i < arr.length(); i++) {
			result.add(fill(arr.getJSONObject(i)));
		}

		return result;
	}

}
