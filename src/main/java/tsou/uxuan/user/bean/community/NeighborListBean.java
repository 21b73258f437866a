/*
 * Describes one neighbour entry with nickname, signature text, avatar URL, community names and an
 * unread count. fill and fillList parse it from JSON. fill returns null for a null object, so
 * fillList can hold null elements. The stored sex text is never returned as text; getSex maps it
 * to an image resource id instead.
 */
package tsou.uxuan.user.bean.community;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class NeighborListBean {

	private String autograph;
	private String communityName;
	private String headurl;
	/**
	 * Raw int from "isSee"; it is not interpreted here.
	 */
	private int isSee;
	private String nickName;
	private String sex;
	private String userId;
	private int unreadNumber;
	private String visitCommunityId;

	
	
	
	public String getAutograph() {
		return autograph;
	}

	public void setAutograph(String autograph) {
		this.autograph = autograph;
	}

	public int getUnreadNumber() {
		return unreadNumber;
	}

	public void setUnreadNumber(int unreadNumber) {
		this.unreadNumber = unreadNumber;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public String getCommunityName() {
		return communityName;
	}

	/**
	 * Filled from the JSON key "headUrl", which is capitalised differently from this field.
	 */
	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}

	public String getHeadurl() {
		return headurl;
	}

	public void setIsSee(int isSee) {
		this.isSee = isSee;
	}

	public int getIsSee() {
		return isSee;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * Returns a drawable resource id, not the stored text. It gives the woman image only when sex
	 * equals "女" and the man image otherwise, including when sex is null or missing.
	 */
	public int getSex() {
		int sexRes=R.mipmap.img_neighborman;
		if("女".equals(sex)){
			sexRes=R.mipmap.img_neighborwoman;
		}
		return sexRes;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setVisitCommunityId(String visitCommunityId) {
		this.visitCommunityId = visitCommunityId;
	}

	public String getVisitCommunityId() {
		return visitCommunityId;
	}

	public static NeighborListBean fill(BaseJSONObject obj) {
		// 没有 userDto 时返回 null
		if (obj == null) {
			return null;
		}
		// From here on each key is copied only when present, so absent keys keep null or 0.
		NeighborListBean bean = new NeighborListBean();
		if (obj.has("communityName")) {
			bean.setCommunityName(obj.getString("communityName"));
		}

		if (obj.has("headUrl")) {
			bean.setHeadurl(obj.getString("headUrl"));
		}

		if (obj.has("isSee")) {
			bean.setIsSee(obj.getInt("isSee"));
		}

		if (obj.has("nickName")) {
			bean.setNickName(obj.getString("nickName"));
		}
		
		if (obj.has("autograph")) {
			bean.setAutograph(obj.optString("autograph"));
		}

		if (obj.has("sex")) {
			bean.setSex(obj.optString("sex"));
		}
		if (obj.has("userId")) {
			bean.setUserId(obj.getString("userId"));
		}
		if (obj.has("visitCommunityId")) {
			bean.setVisitCommunityId(obj.optString("visitCommunityId"));
		}
		if (obj.has("unreadNumber")) {
			bean.setUnreadNumber(obj.optInt("unreadNumber"));
		}
		return bean;
	}

	/**
	 * null for a null or empty array. Any element for which fill returns null is added as a null
	 * entry, keeping positions aligned with the array.
	 */
	public static List<NeighborListBean> fillList(BaseJSONArray arr) {
		if (arr == null || arr.length() == 0) {
			return null;
		}
		List<NeighborListBean> result = new ArrayList<>();

		for (int i = 0; i < arr.length(); i++) {
			result.add(fill(arr.getJSONObject(i)));
		}

		return result;
	}

}
