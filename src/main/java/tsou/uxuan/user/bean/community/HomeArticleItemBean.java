/*
 * Represents one entry of the community home feed, built from a JSON object by fill or from a JSON
 * array by fillList. Keywords are kept as the raw comma-separated string and split only when
 * getKeywordsList is called. typeFlag decides how the entry is shown.
 */
package tsou.uxuan.user.bean.community;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 社区首页列表项：typeFlag 1 为文章（打开详情），2 为只显示图片的公告.
 */
public class HomeArticleItemBean {

	private String articleId;
	private String title;
	private String subtitle;
	private String homePicture;
	// 关键词，逗号分隔
	private String keywords;
	/**
	 * A missing key leaves 0, which is neither 1 nor 2, so code that checks for the two known
	 * values matches neither.
	 */
	private int typeFlag;
	// 发布时间，加载下一页时作为游标传回
	private String publishTime;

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

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setHomePicture(String homePicture) {
		this.homePicture = homePicture;
	}

	public String getHomePicture() {
		return homePicture;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getKeywords() {
		return keywords;
	}

	/**
	 * 关键词拆成列表，空的项跳过.
	 */
	public List<String> getKeywordsList() {
		// Follows the same rules as ArticleContentBean: a fresh list on every call, empty items
		// such as the middle of "a,,b" dropped, and other items kept untrimmed.
		List<String> list = new ArrayList<>();
		if (!TextUtils.isEmpty(keywords)) {
			for (String s : keywords.split(",")) {
				if (!TextUtils.isEmpty(s)) {
					list.add(s);
				}
			}
		}
		return list;
	}

	public void setTypeFlag(int typeFlag) {
		this.typeFlag = typeFlag;
	}

	public int getTypeFlag() {
		return typeFlag;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	/**
	 * Returned as the raw JSON string and never parsed here, so its format is whatever the
	 * response contains.
	 */
	public String getPublishTime() {
		return publishTime;
	}

	/**
	 * obj must be non-null. Absent keys leave the strings null and typeFlag at 0.
	 */
	public static HomeArticleItemBean fill(BaseJSONObject obj) {
		HomeArticleItemBean bean = new HomeArticleItemBean();
		if (obj.has("articleId")) {
			bean.setArticleId(obj.optString("articleId"));
		}
		if (obj.has("title")) {
			bean.setTitle(obj.optString("title"));
		}
		if (obj.has("subtitle")) {
			bean.setSubtitle(obj.optString("subtitle"));
		}
		if (obj.has("homePicture")) {
			bean.setHomePicture(obj.optString("homePicture"));
		}
		if (obj.has("keywords")) {
			bean.setKeywords(obj.optString("keywords"));
		}
		if (obj.has("typeFlag")) {
			bean.setTypeFlag(obj.optInt("typeFlag"));
		}
		if (obj.has("publishTime")) {
			bean.setPublishTime(obj.optString("publishTime"));
		}
		return bean;
	}

	/**
	 * Returns null, not an empty list, for a null or empty array.
	 */
	public static List<HomeArticleItemBean> fillList(BaseJSONArray arr) {
		// A null array and an empty array both give null, so callers cannot tell them apart.
		if (arr == null || arr.length() == 0) {
			return null;
		}
		List<HomeArticleItemBean> result = new ArrayList<>();
		// Builds one bean per element, in array order.
		for (int i = 0; i < arr.length(); i++) {
			result.add(fill(arr.getJSONObject(i)));
		}
		return result;
	}
}
