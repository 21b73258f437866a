/*
 * Builds an article-detail view from a BaseJSONObject response. fill copies each key only when it
 * is present, so missing keys leave 0 or null. It hands the nested "articleDetail" and "shop"
 * objects to ArticleContentBean.fill and ArticleShopBean.fill. Then it reconciles the nested shop
 * with the top-level authorShop and shopId before returning.
 */
package tsou.uxuan.user.bean.community;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class ArticleDetailBean {


	/**
	 * Drives the reconciliation at the end of fill: 0 drops the shop, 1 or 2 are copied into the
	 * shop as its shopType, and any other value leaves the shop as parsed.
	 */
	private int authorShop;
	private int likeNumber;
	private int readNumber;
	private ArticleContentBean articleDetail;
	private int shopId;
	private ArticleShopBean shop;

	/**
	 * Kept as the raw int from JSON; isUserLikeArticle turns it into a boolean.
	 */
	private int userLikeArticle;

	private String shareUrl;

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public ArticleShopBean getShop() {
		return shop;
	}

	public void setShop(ArticleShopBean shop) {
		this.shop = shop;
	}

	public int getShopId() {
		return shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public void setArticleDetail(ArticleContentBean articleDetail) {
		this.articleDetail = articleDetail;
	}

	public ArticleContentBean getArticleDetail() {
		return articleDetail;
	}

	public void setReadNumber(int readNumber) {
		this.readNumber = readNumber;
	}

	public int getReadNumber() {
		return readNumber;
	}

	public void setAuthorShop(int authorShop) {
		this.authorShop = authorShop;
	}

	public int getAuthorShop() {
		return authorShop;
	}

	public void setLikeNumber(int likeNumber) {
		this.likeNumber = likeNumber;
	}

	public int getLikeNumber() {
		return likeNumber;
	}

	/**
	 * Only exactly 1 counts as liked, so 0, 2 or a missing key (default 0) all give false.
	 */
	public boolean isUserLikeArticle() {
		return userLikeArticle == 1;
	}

	public void setUserLikeArticle(int userLikeArticle) {
		this.userLikeArticle = userLikeArticle;
	}

	/**
	 * obj is used without a null check, so callers must pass a non-null object.
	 */
	public static ArticleDetailBean fill(BaseJSONObject obj) {

		ArticleDetailBean bean = new ArticleDetailBean();

		if (obj.has("articleDetail")) {
			bean.setArticleDetail(ArticleContentBean.fill(obj.optBaseJSONObject("articleDetail")));
		}

		if (obj.has("readNumber")) {
			bean.setReadNumber(obj.getInt("readNumber"));
		}

		if (obj.has("authorShop")) {
			bean.setAuthorShop(obj.getInt("authorShop"));
		}

		if (obj.has("likeNumber")) {
			bean.setLikeNumber(obj.getInt("likeNumber"));
		}

		if (obj.has("shopId")) {
			bean.setShopId(obj.optInt("shopId"));
		}

		if (obj.has("userLikeArticle")) {
			bean.setUserLikeArticle(obj.optInt("userLikeArticle"));
		}

		if (obj.has("shareUrl")) {
			bean.setShareUrl(obj.optString("shareUrl"));
		}

		if (obj.has("shop")) {
			bean.setShop(ArticleShopBean.fill(obj.optBaseJSONObject("shop")));
		}

		// Runs after every key is read so that authorShop, shopId and shop hold their final
		// values. Example: authorShop 2, shopId 57 and a "shop" object give a shop with shopId 57
		// and shopType 2, replacing whatever "shop" itself carried.
		switch (bean.getAuthorShop()) {
		case 0:
			// Also taken when "authorShop" is absent (default 0), so getShop returns null even if
			// JSON sent a shop.
			bean.setShop(null);
			break;

		case 1:
		case 2:
			// The "shop" key may be missing, leaving shop null.
			if (bean.getShop() != null) {
				bean.getShop().setShopId(bean.getShopId());
				bean.getShop().setShopType(bean.getAuthorShop());
			}
			break;
		}

		return bean;
	}
}
