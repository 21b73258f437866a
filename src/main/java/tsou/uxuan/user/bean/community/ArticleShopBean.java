/*
 * Holds one shop's display and location fields as a Serializable value. fill and fillList build it
 * from JSON, setting only the fields whose keys are present. The seven-argument constructor builds
 * a shop locally without id, image or score. equals(ArticleShopBean) compares most fields one by
 * one, and SendArticleBean.isEdit uses it to tell whether the chosen shop changed.
 */
package tsou.uxuan.user.bean.community;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class ArticleShopBean implements Serializable {

	private String shopImg;
	private String shopName;// （店铺名称
	/**
	 * ArticleDetailBean.fill overwrites this with its authorShop value (1 or 2) after parsing.
	 */
	private int shopType;
	private String shopPhone;
	private String shopAddress;
	private String shopScore;
	private String shopCity;
	private int shopId;
	/**
	 * lat and lng stay as the strings received and take no part in equals.
	 */
	private String lat;
	private String lng;

	/**
	 * Leaves shopId at 0 and shopImg and shopScore null, so such a bean equals a parsed one only
	 * if those also match.
	 */
	public ArticleShopBean(int shopType, String shopName, String shopPhone, String shopCity, String shopAddress,
			String lat, String lng) {
		this.shopType = shopType;
		this.shopName = shopName;
		this.shopPhone = shopPhone;
		this.shopCity = shopCity;
		this.shopAddress = shopAddress;
		this.lat = lat;
		this.lng = lng;
	}

	public ArticleShopBean() {
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public String getShopCity() {
		return shopCity;
	}

	public void setShopCity(String shopCity) {
		this.shopCity = shopCity;
	}

	public int getShopId() {
		return shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopPhone() {
		return shopPhone;
	}

	public void setShopPhone(String shopPhone) {
		this.shopPhone = shopPhone;
	}

	public String getShopImg() {
		return shopImg;
	}

	public void setShopImg(String shopImg) {
		this.shopImg = shopImg;
	}

	public String getShopScore() {
		return shopScore;
	}

	public void setShopScore(String shopScore) {
		this.shopScore = shopScore;
	}

	public int getShopType() {
		return shopType;
	}

	public void setShopType(int shopType) {
		this.shopType = shopType;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}
	
	/**
	 * Compares address, city, id, name, phone, image, score and type; lat and lng are ignored, so
	 * two shops differing only in coordinates are equal. TextUtils.equals treats two nulls as
	 * equal.
	 */
	public boolean equals(ArticleShopBean o ) {
		if (o == null) {
			return false;
		}
		boolean isEqual = false;
		if(TextUtils.equals(shopAddress, o.getShopAddress())&&TextUtils.equals(shopCity, o.getShopCity())
				&&shopId==o.getShopId()&&TextUtils.equals(shopName, o.getShopName())&&TextUtils.equals(shopPhone, o.getShopPhone())
				&&TextUtils.equals(shopImg, o.getShopImg())&&TextUtils.equals(shopScore, o.getShopScore())
				&&shopType==o.getShopType()){
			isEqual=true;
		}
		
		return isEqual;
	}

	public static ArticleShopBean fill(BaseJSONObject obj) {
		ArticleShopBean bean = new ArticleShopBean();

		if (obj.has("shopAddress")) {
			bean.setShopAddress(obj.getString("shopAddress"));
		}

		if (obj.has("shopCity")) {
			bean.setShopCity(obj.getString("shopCity"));
		}

		if (obj.has("shopImg")) {
			bean.setShopImg(obj.getString("shopImg"));
		}

		if (obj.has("shopName")) {
			bean.setShopName(obj.getString("shopName"));
		}
		if (obj.has("shopPhone")) {
			bean.setShopPhone(obj.getString("shopPhone"));
		}
		if (obj.has("shopScore")) {
			bean.setShopScore(obj.optString("shopScore"));
		}

		// "shopId" wins when both keys exist. Example: {"shopId": 4, "id": 9} gives 4, while
		// {"id": 9} alone gives 9.
		if (obj.has("shopId")) {
			bean.setShopId(obj.getInt("shopId"));
		} else if (obj.has("id")) {
			bean.setShopId(obj.optInt("id"));
		}
		if (obj.has("shopType")) {
			bean.setShopType(obj.getInt("shopType"));
		}
		if (obj.has("lat")) {
			bean.setLat(obj.optString("lat"));
		}
		if (obj.has("lng")) {
			bean.setLng(obj.optString("lng"));
		}
		return bean;

	}

	/**
	 * Returns null, not an empty list, for a null or empty array, so callers must check for null.
	 * Otherwise it makes one bean per element, in array order.
	 */
	public static List<ArticleShopBean> fillList(BaseJSONArray arr) {
		if (arr == null || arr.length() == 0) {
			return null;
		}
		List<ArticleShopBean> result = new ArrayList<>();

		for (int i = 0; i < arr.length(); i++) {
			result.add(fill(arr.getJSONObject(i)));
		}

		return result;
	}
}
