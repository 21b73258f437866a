/*
 * Holds one recommended shop as shown on the home page, built from JSON by fill or, for arrays, by
 * fillList. fill copies scalar keys directly. It flattens the "labelNameList" and
 * "industryCategory" arrays of objects into plain string lists, keeping one field from each
 * object. Those lists are not returned by public getters: getLabelImgUrl exposes the first label
 * URL and getIndustryCategoryStr joins the category names.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class HomeRecommendShopBean {
	private String shopId;
	private String shopName;
	private String shopUrl;
	private int shopType;
	private String price;
	private String serviceDisplay;
	private String distance;
	private String serverName;
	private String couponInformation;
	/**
	 * Holds each label's "labelUrl" value, not a name, as copied by fill.
	 */
	private List<String> labelNameList;
	/**
	 * Holds each entry's "categoryName" value, as copied by fill.
	 */
	private List<String> industryCategory;
	private int imageWidth;
	private int imageHeight;

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopUrl(String shopUrl) {
		this.shopUrl = shopUrl;
	}

	public String getShopUrl() {
		return shopUrl;
	}

	public void setShopType(int shopType) {
		this.shopType = shopType;
	}

	public int getShopType() {
		return shopType;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}

	public void setServiceDisplay(String serviceDisplay) {
		this.serviceDisplay = serviceDisplay;
	}

	public String getServiceDisplay() {
		return serviceDisplay;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getDistance() {
		return distance;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getServerName() {
		return serverName;
	}

	public void setLabelNameList(List<String> labelNameList) {
		this.labelNameList = labelNameList;
	}

	/**
	 * Private, so outside this class the label list is reachable only through getLabelImgUrl.
	 */
	private List<String> getLabelNameList() {
		return labelNameList;
	}

	public void setIndustryCategory(List<String> industryCategory) {
		this.industryCategory = industryCategory;
	}

	/**
	 * Private; outside this class categories are read only as the joined string from
	 * getIndustryCategoryStr.
	 */
	private List<String> getIndustryCategory() {
		return industryCategory;
	}

	public String getCouponInformation() {
		return couponInformation;
	}

	public void setCouponInformation(String couponInformation) {
		this.couponInformation = couponInformation;
	}

	/**
	 * Joins the names with one space and no trailing separator: ["Hair","Nails","Spa"] gives "Hair
	 * Nails Spa". A null or empty list gives "".
	 */
	public String getIndustryCategoryStr(){
		StringBuilder sb = new StringBuilder();
		if(industryCategory != null && industryCategory.size() > 0){
			for (int i = 0; i < industryCategory.size(); i++) {
				if(i == industryCategory.size() - 1){
					sb.append(industryCategory.get(i));
				}else{
					sb.append(industryCategory.get(i));
					sb.append(" ");
				}
			}
		}

		return sb.toString();
	}

	/**
	 * Returns the first label URL, or "" (never null) when the list is null or empty.
	 */
	public String getLabelImgUrl(){
		return labelNameList != null && labelNameList.size() > 0 ?
				labelNameList.get(0) : "";
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	/**
	 * shopId, price and distance are read with optString, the three ints with getInt, and the
	 * other strings with getString. Int fields stay 0 when their keys are absent.
	 */
	public static HomeRecommendShopBean fill(BaseJSONObject obj){
		HomeRecommendShopBean shop = new HomeRecommendShopBean();
		if (obj.has("shopId")){
			shop.setShopId(obj.optString("shopId"));
		}
		if (obj.has("shopName")){
			shop.setShopName(obj.getString("shopName"));
		}
		if (obj.has("shopUrl")){
			shop.setShopUrl(obj.getString("shopUrl"));
		}
		if (obj.has("shopType")){
			shop.setShopType(obj.getInt("shopType"));
		}
		if (obj.has("imageWidth")){
			shop.setImageWidth(obj.getInt("imageWidth"));
		}

		if (obj.has("imageHeight")){
			shop.setImageHeight(obj.getInt("imageHeight"));
		}

		if (obj.has("price")){
			shop.setPrice(obj.optString("price"));
		}
		if (obj.has("serviceDisplay")){
			shop.setServiceDisplay(obj.getString("serviceDisplay"));
		}
		if (obj.has("distance")){
			shop.setDistance(obj.optString("distance"));
		}
		if (obj.has("serverName")){
			shop.setServerName(obj.getString("serverName"));
		}
		if (obj.has("couponInformation")){
			shop.setCouponInformation(obj.getString("couponInformation"));
		}
		// Each entry must be an object, and only its "labelUrl" is kept. A present key whose value
		// is not an array gives an empty list.
		if (obj.has("labelNameList")){
			BaseJSONArray arr = obj.optBaseJSONArray("labelNameList");
			List<String> list = new ArrayList<>();
			for (int i=0,l=arr == null ? 0 : arr.length(); i<l; i++){
				list.add(arr.getJSONObject(i).optString("labelUrl"));
			}
			shop.setLabelNameList(list);
		}
		// Follows the same rule as the label block above but keeps each entry's "categoryName".
		if (obj.has("industryCategory")){
			BaseJSONArray arr = obj.optBaseJSONArray("industryCategory");
			List<String> list = new ArrayList<>();
			for (int i=0,l=arr == null ? 0 : arr.length(); i<l; i++){
				list.add(arr.getJSONObject(i).optString("categoryName"));
			}
			shop.setIndustryCategory(list);
		}
		return shop;
	}

	/**
	 * Returns null for a null or empty array; otherwise one shop per element, in array order.
	 */
	public static List<HomeRecommendShopBean> fillList(BaseJSONArray arr){
		if (arr == null || arr.length() == 0) return null;
		List<HomeRecommendShopBean> list = null;
		list = new ArrayList<HomeRecommendShopBean>();
		for (int i=0, l=arr.length(); i<l; i++){
			list.add(fill(arr.getJSONObject(i)));
		}
		return list;
	}
}
