/*
 * Represents one collected shop parsed from server JSON, and extends BaseBean with a list of
 * itself as the type argument. fill copies each present key into the matching field, and fillList
 * turns an array into a list in element order. Accessor names use underscores, such as getHead_url
 * and getShop_name, and getId/setId map to shopId, so JSON key names and accessor names differ.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class MyCollectShopBean extends BaseBean<List<MyCollectShopBean>> {

	/*
	 * headUrl string 店铺logo shopId int 店铺id shopName string 店铺名 shopType int 店铺类型
	 * 私营 商圈 shopScore string 店铺级别 shopStatus int 店铺有休息和活动状态 shopStatus为0 无变化
	 * shopStatus为1 有活动 shopStatus为2 休息
	 */

	
	String headUrl;
    int shopId;
    String shopName;
    int shopType;
    String shopScore;
    int shopStatus;
    public String getHead_url() {
		return headUrl;
	}

	public void setHead_url(String headUrl) {
		this.headUrl = headUrl;
	}

	public int getId() {
		return shopId;
	}

	public void setId(int shopId) {
		this.shopId = shopId;
	}

	public String getShop_name() {
		return shopName;
	}

	public void setShop_name(String shopName) {
		this.shopName = shopName;
	}

	public int getShop_type() {
		return shopType;
	}

	public void setShop_type(int shopType) {
		this.shopType = shopType;
	}

	public String getShop_score() {
		return shopScore;
	}

	public void setShop_score(String shopScore) {
		this.shopScore = shopScore;
	}

	public int getShopStatus() {
		return shopStatus;
	}

	public void setShopStatus(int shopStatus) {
		this.shopStatus = shopStatus;
	}

	/**
	 * jsonObject must be non-null; absent keys leave fields at null or 0. Keys are read
	 * independently, so reading shopStatus before shopType has no effect.
	 */
	public static MyCollectShopBean fill(BaseJSONObject jsonObject) {
		MyCollectShopBean myCollectShopBean = new MyCollectShopBean();
		if (jsonObject.has("headUrl")) {
			myCollectShopBean.setHead_url(jsonObject
					.getString("headUrl"));
		}
		if (jsonObject.has("shopId")) {
			myCollectShopBean.setId(jsonObject.getInt("shopId"));
		}
		if (jsonObject.has("shopName")) {
			myCollectShopBean.setShop_name(jsonObject
					.getString("shopName"));
		}
		if (jsonObject.has("shopStatus")) {
			myCollectShopBean.setShopStatus(jsonObject
					.getInt("shopStatus"));
		}
		if (jsonObject.has("shopType")) {
			myCollectShopBean.setShop_type(jsonObject.getInt("shopType"));
		}
		if (jsonObject.has("shopScore")) {
			myCollectShopBean.setShop_score(jsonObject.getString("shopScore"));
		}
		return myCollectShopBean;

	}

	/**
	 * 填充List
	 *
	 * @param jsonArray
	 * @return
	 */
	public static List<MyCollectShopBean> fillList(BaseJSONArray jsonArray) {
		// Returns null, not an empty list, for a null or empty array.
		if (jsonArray == null || 0 == jsonArray.length()) {
			return null;
		}

		List<MyCollectShopBean> beens = new ArrayList<MyCollectShopBean>();

		for (int index = 0; index < jsonArray.length(); ++index) {
			// Elements map one to one, in array order.
			beens.add(MyCollectShopBean.fill(jsonArray.getJSONObject(index)));
		}

		return beens;
	}
}
