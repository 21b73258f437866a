/*
 * Holds the text parts of an article and builds them from a JSON object through fill.
 * getKeywordsList turns the stored comma-separated keywords into a list on every call, so the
 * string stays the only source of truth.
 */
package tsou.uxuan.user.bean.community;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 文章正文部分（文章详情的 articleDetail）：标题、副标题、首图、内容和关键词；
 * Serializable，随 SendArticleBean 传递.
 */
public class ArticleContentBean implements Serializable {

	private String title;
	private String subtitle;
	private String homePicture;
	private String content;
	// 关键词，逗号分隔
	private String keywords;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getHomePicture() {
		return homePicture;
	}

	public void setHomePicture(String homePicture) {
		this.homePicture = homePicture;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	/**
	 * 关键词拆成列表，空的项跳过，例如 "a,,b" 得到 [a, b].
	 */
	public List<String> getKeywordsList() {
		// Always returns a new list, empty when keywords is null or empty, so callers never need a
		// null check.
		List<String> list = new ArrayList<>();
		if (!TextUtils.isEmpty(keywords)) {
			// Items are not trimmed. For example, "a, b" yields "a" and " b" with its leading
			// space, and a whitespace-only item such as " " is kept.
			for (String s : keywords.split(",")) {
				if (!TextUtils.isEmpty(s)) {
					list.add(s);
				}
			}
		}
		return list;
	}

	/**
	 * obj must not be null, since there is no null guard unlike UserInfoBean.fill. Keys absent
	 * from obj leave their fields null.
	 */
	public static ArticleContentBean fill(BaseJSONObject obj) {
		ArticleContentBean bean = new ArticleContentBean();
		if (obj.has("title")) {
			bean.setTitle(obj.optString("title"));
		}
		if (obj.has("subtitle")) {
			bean.setSubtitle(obj.optString("subtitle"));
		}
		if (obj.has("homePicture")) {
			bean.setHomePicture(obj.optString("homePicture"));
		}
		if (obj.has("content")) {
			bean.setContent(obj.optString("content"));
		}
		if (obj.has("keywords")) {
			bean.setKeywords(obj.optString("keywords"));
		}
		return bean;
	}
}
