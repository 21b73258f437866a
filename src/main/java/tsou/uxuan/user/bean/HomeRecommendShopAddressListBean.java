/*
 * Represents one community address entry in a shop-recommendation list, parsed from JSON by fill
 * and, for arrays, by fillList. Keys that are missing leave their fields unset, and the favorite
 * flag is stored as an int but read back as a boolean.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class HomeRecommendShopAddressListBean {
	private String communityAddress;
	private String communityId;
	private String communityName;
	private int isFavorite;
	public String getCommunityAddress() {
		return communityAddress;
	}
	public void setCommunityAddress(String communityAddress) {
		this.communityAddress = communityAddress;
	}
	public String getCommunityId() {
		return communityId;
	}
	public void setCommunityId(String communityId) {
		this.communityId = communityId;
	}
	public String getCommunityName() {
		return communityName;
	}
	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}
	/**
	 * True only for the value 1: 1 gives true, while 0, 2 or an unset field (0) gives false.
	 */
	public boolean getIsFavorite() {
		return isFavorite == 1;
	}
	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}

	public static HomeRecommendShopAddressListBean fill(BaseJSONObject obj){
		HomeRecommendShopAddressListBean addrObj = new HomeRecommendShopAddressListBean();
		if (obj.has("communityAddress")){
			addrObj.setCommunityAddress(obj.getString("communityAddress"));
		}
		if (obj.has("communityId")){
			addrObj.setCommunityId(obj.getString("communityId"));
		}
		if (obj.has("communityName")){
			addrObj.setCommunityName(obj.getString("communityName"));
		}
		if (obj.has("isFavorite")){
			// Read with optInt, while the other keys use getString.
			addrObj.setIsFavorite(obj.optInt("isFavorite"));
		}
		return addrObj;

	}


	/**
	 * Returns null rather than an empty list for a null or empty array; otherwise one bean per
	 * element in order.
	 */
	public static List<HomeRecommendShopAddressListBean> fillList(BaseJSONArray arr){
		if (arr == null || arr.length() == 0) return null;
		List<HomeRecommendShopAddressListBean> list = new ArrayList<>();
		for (int i=0,l=arr.length(); i<l; i++){
			list.add(fill(arr.getJSONObject(i)));
		}
		return list;
	}

}
