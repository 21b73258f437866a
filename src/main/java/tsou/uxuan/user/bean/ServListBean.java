/*
 * Holds one service listing parsed from JSON: fill copies each known key through its setter, and
 * fillList applies fill to every element of an array. A key that is absent leaves its field at the
 * Java default, 0 or null. Most getters return fields as stored, but getComment_count substitutes
 * "0" for a missing count and getServerTypeList turns the comma-separated servTypes string into
 * integers. Fields such as user_id, agent_name, collectCount, isBrand, activityStatus and
 * showImageUrl are not read by fill and change only through their setters.
 */
package tsou.uxuan.user.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class ServListBean {
	int id;
	int serv_type;
	int shop_id;
	String shop_name;
	String serv_name;
	String servproj_name;
	String serv_summary;
	int user_id;
	String agent_name;
	int collectCount;
	String comment_count;
	String distance;// 距离
	String price;
	List<ServerImage> serverImage;
	int shop_type;
	String score;
	int isBrand;
	String servTypes;
	private int orderCount;
	private int activityStatus;
	private String showImageUrl;
	/**
	 * getServerTypeList reuses this one instance, clearing and refilling it on every call, so a
	 * list a caller kept from an earlier call changes with the next one.
	 */
	private List<Integer> mServerTypeList = new ArrayList<>();
	public int getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}
	public int getActivityStatus() {
		return activityStatus;
	}

	public void setActivityStatus(int activityStatus) {
		this.activityStatus = activityStatus;
	}
	/**
	 * Only the stored value 1 counts as a brand; 0, 2 or any other number returns false.
	 */
	public boolean isBrand() {
		return isBrand == 1;
	}
	public void setBrandId(int isBrand) {
		this.isBrand = isBrand;
	}

	public String getShowImageUrl() {
		return showImageUrl;
	}

	public void setShowImageUrl(String showImageUrl) {
		this.showImageUrl = showImageUrl;
	}

	public String  getPrice_unit() {
		return price_unit;
	}

	public void setPrice_unit(String  price_unit) {
		this.price_unit = price_unit;
	}

	String  price_unit;
	public String getShopImages() {
		return shopImages;
	}

	public void setShopImages(String shopImages) {
		this.shopImages = shopImages;
	}
	String shopImages;
	public int getId() {
		return id;
	}

	public int getServ_type() {
		return serv_type;
	}

	public void setServ_type(int serv_type) {
		this.serv_type = serv_type;
	}

	/**
	 * Backed by the score field; fill stores the JSON key server_score here.
	 */
	public String getServer_score() {
		return score;
	}

	public void setServer_score(String server_score) {
		this.score = server_score;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getServ_name() {
		return serv_name;
	}

	public void setServ_name(String serv_name) {
		this.serv_name = serv_name;
	}

	public String getServproj_name() {
		return servproj_name;
	}

	public void setServproj_name(String servproj_name) {
		this.servproj_name = servproj_name;
	}

	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public String getServ_summary() {
		return serv_summary;
	}

	public void setServ_summary(String serv_summary) {
		this.serv_summary = serv_summary;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getAgent_name() {
		return agent_name;
	}

	public void setAgent_name(String agent_name) {
		this.agent_name = agent_name;
	}

	public int getshop_id() {
		return shop_id;
	}

	public void setshop_id(int shop_id) {
		this.shop_id = shop_id;
	}

	public int getCollect_count() {
		return collectCount;
	}

	public void setCollect_count(int collect_count) {
		this.collectCount = collect_count;
	}

	public String getComment_count() {
		// An empty string, null and the literal text "null" are treated alike and replaced by "0";
		// any other stored text is returned unchanged, numeric or not.
		if(TextUtils.isEmpty(comment_count) || "null".equals(comment_count)){
			return "0";
		}
		return comment_count;
	}

	public void setComment_count(String c) {
		this.comment_count = c;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public List<ServerImage> getServerImage() {
		return serverImage;
	}

	public void setServerImage(List<ServerImage> serverImage) {
		this.serverImage = serverImage;
	}

	public int getShop_type() {
		return shop_type;
	}

	public void setShop_type(int shop_type) {
		this.shop_type = shop_type;
	}

	public List<Integer> getServerTypeList() {
		if (mServerTypeList == null)
			mServerTypeList = new ArrayList<>();
		mServerTypeList.clear();

		// getServTypesByString runs twice, so servTypes is split twice. Each piece that
		// Integer.valueOf rejects is skipped silently: "1,x,3" yields [1, 3], and " 2" with a
		// leading space is also dropped because valueOf does not trim.
		if (getServTypesByString() != null)
			for (String s : getServTypesByString())
				try {
					mServerTypeList.add(Integer.valueOf(s));
				} catch (Exception e) {
				}

		return mServerTypeList;
	}
	/**
	 * Returns null rather than an empty array when servTypes is null or empty. String.split drops
	 * trailing empty pieces, so "1,2," gives ["1","2"], while "1,,2" keeps an empty middle piece
	 * that getServerTypeList then skips.
	 */
	public String[] getServTypesByString() {
		if (!TextUtils.isEmpty(servTypes))
			return servTypes.split(",");
		return null;
	}
	public String getServTypes() {
		return servTypes;
	}

	public void setServTypes(String servTypes) {
		this.servTypes = servTypes;
	}

	/**
	 * Starts from a fresh bean, so every field whose key is missing from the JSON keeps its
	 * default rather than any earlier value.
	 */
	public static ServListBean fill(BaseJSONObject jsonObj) {
		ServListBean serv = new ServListBean();

		if (jsonObj.has("server_score"))
			serv.setServer_score(jsonObj.optString("server_score"));
		if (jsonObj.has("id"))
			serv.setId(jsonObj.getInt("id"));
		if (jsonObj.has("serv_name"))
			serv.setServ_name(jsonObj.getString("serv_name"));
		if (jsonObj.has("servproj_name"))
			serv.setServproj_name(jsonObj.getString("servproj_name"));
		if (jsonObj.has("shop_name"))
			serv.setShop_name(jsonObj.getString("shop_name"));
		if (jsonObj.has("serv_type"))
			serv.setServ_type(jsonObj.getInt("serv_type"));
		if (jsonObj.has("serv_summary"))
			serv.setServ_summary(jsonObj.getString("serv_summary"));
		if (jsonObj.has("comment_count"))
			serv.setComment_count(jsonObj.optString("comment_count"));
		if (jsonObj.has("distance"))
			serv.setDistance(jsonObj.optString("distance"));
		// servTypes wins when both spellings are present; serv_types is read only as a fallback.
		if (jsonObj.has("servTypes")) {
			serv.setServTypes(jsonObj.optString("servTypes"));
		} else if (jsonObj.has("serv_types")) {
			serv.setServTypes(jsonObj.optString("serv_types"));
		}

		if (jsonObj.has("shop_type"))
			serv.setShop_type(jsonObj.getInt("shop_type"));
		if (jsonObj.has("price_unit"))
			serv.setPrice_unit(jsonObj.getString("price_unit"));


		if (jsonObj.has("shop_id"))
			serv.setshop_id(jsonObj.getInt("shop_id"));
		if (jsonObj.has("shopImages"))
			serv.setShopImages(jsonObj.getString("shopImages"));

		if (jsonObj.has("price"))
			serv.setPrice(jsonObj.optString("price"));
		if (jsonObj.has("serverImage"))
			serv.setServerImage(ServerImage.fillList(jsonObj
					.optBaseJSONArray("serverImage")));

		if (jsonObj.has("orderCount"))
			serv.setOrderCount(jsonObj.getInt("orderCount"));

		return serv;
	}

	public static List<ServListBean> fillList(BaseJSONArray jsonArray) {
		// A null or zero-length array yields null, not an empty list, so callers must check for
		// null before iterating.
		if (null != jsonArray  && jsonArray.length() != 0) {
			List<ServListBean> list = new ArrayList<ServListBean>();
			for (int i = 0; i < jsonArray.length(); i++) {
				BaseJSONObject jsonObj = jsonArray.getJSONObject(i);
				list.add(ServListBean.fill(jsonObj));
			}
			return list;
		}
		return null;
	}
}
