/*
 * Holds the editable state of an article being composed or edited and decides whether the finish
 * action may be enabled. In edit mode setArticleContentBean seeds the fields from an existing
 * article. isEnable then checks the required fields and, when not creating, asks isEdit whether
 * anything differs from another SendArticleBean. Keywords are copied into a new list on each
 * non-null set.
 */
package tsou.uxuan.user.bean.community;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.bean.BaseBean;

public class SendArticleBean extends BaseBean<SendArticleBean> implements
		Serializable {

	private String title;
	private String subtitle;
	private String homePicture;
	private String content;
	/**
	 * 是否可以使用完成按钮
	 */
	boolean isEnable;
	/**
	 * 是否是创建发帖
	 */
	boolean isCreate;
	private ArrayList<String> keywords;
	private ArticleShopBean shop;
	
	private ArticleContentBean articleContentBean;

	/**
	 * Create-mode constructor; the four-argument constructor leaves isCreate false, which means
	 * edit mode.
	 */
	public SendArticleBean(boolean isCreate) {
		this.isCreate = isCreate;
	}

	public SendArticleBean(String title, String subtitle, String homePicture, List keywords) {
		this.title = title;
		this.subtitle = subtitle;
		this.homePicture = homePicture;
		setKeywords(keywords);
	}

	/**
	 * Title, homePicture and content must all be non-empty; subtitle is optional. In edit mode
	 * isEdit(bean) must also be true. Example: editing with every field filled but identical to
	 * bean gives false. The result is also stored in the isEnable field.
	 */
	public boolean isEnable(SendArticleBean bean) {
		boolean isEnable = !TextUtils.isEmpty(title) && !TextUtils.isEmpty(homePicture)&&!TextUtils.isEmpty(content);
		if (isCreate) {
			this.isEnable = isEnable;
		} else {
			
			this.isEnable = isEnable && isEdit(bean);
		}
		return this.isEnable;
	}
	
	/**
	 * A null argument leaves all fields unchanged. Otherwise content, title, subtitle, home
	 * picture and keywords are overwritten from the article, while shop is not touched.
	 */
	public void setArticleContentBean(ArticleContentBean articleContentBean) {
		this.articleContentBean = articleContentBean;
		if (this.articleContentBean!=null) {
			setContent(this.articleContentBean.getContent());
			setTitle(this.articleContentBean.getTitle());
			setSubtitle(this.articleContentBean.getSubtitle());
			setHomePicture(this.articleContentBean.getHomePicture());
			setKeywords(this.articleContentBean.getKeywordsList());
		}
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isCreate() {
		return isCreate;
	}

	public String getHomePicture() {
		return homePicture;
	}

	public void setHomePicture(String homePicture) {
		this.homePicture = homePicture;
	}

	public ArrayList<String> getKeywords() {
		return keywords;
	}

	/**
	 * null keeps the current list. A non-null argument is copied, so later changes to the caller's
	 * list do not reach this bean.
	 */
	public void setKeywords(List<String> keywords) {
		if (keywords!=null) {
			this.keywords = new ArrayList<>();
			this.keywords.addAll(keywords);
		}
	}

	public ArticleShopBean getShop() {
		return shop;
	}

	public void setShop(ArticleShopBean shop) {
		this.shop = shop;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public boolean isEdit(SendArticleBean newbean) {
		if (this != newbean) {
			if (newbean != null) {
				if (!TextUtils.equals(content, newbean.getContent())) {
					return true;
				}
				if (!TextUtils.equals(title, newbean.getTitle())) {
					return true;
				}
				if (!TextUtils.equals(subtitle, newbean.getSubtitle())) {
					return true;
				}

				if (!TextUtils.equals(homePicture, newbean.getHomePicture())) {
					return true;
				}
				if (shop != null && !shop.equals(newbean.getShop())) {
					return true;
				}
				if (keywords != null && !keywords.equals(newbean.getKeywords())) {
					return true;
				}
			}
		}
		return false;
	}
}
