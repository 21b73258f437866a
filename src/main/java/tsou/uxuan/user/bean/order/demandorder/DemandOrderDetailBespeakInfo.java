/*
 * Holds the demand part of a demand order detail: remark, voice URL, title, demand id, address id,
 * and lists of image URLs and tag ids. The static fill method builds it from JSON. The images list
 * is installed through setString, the only setter that writes it.
 */
package tsou.uxuan.user.bean.order.demandorder;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 需求单信息
 *
 */
public class DemandOrderDetailBespeakInfo {

	private String remark;		//需求描述
	private String voiceUrl;	//语音描述
	private String orderTitle;
	private String demandId;
	private List<String> images;
	private List<String> tagIds;
	private String addressId;
	
	public void setRemark(String remark){
		this.remark = remark;
	}
	
	public String getRemark(){
		return this.remark; 
	}
	
	/**
	 * Replaces the images list wholesale. fill uses it to put an empty list in place before
	 * appending elements.
	 */
	public void setString(List<String> imageUrls){
		this.images = imageUrls;
	}
	
	public List<String> getImages(){
		return this.images; 
	}
	
	public void setVoiceUrl(String voiceUrl){
		this.voiceUrl = voiceUrl;
	}
	
	public String getVoiceUrl(){
		return this.voiceUrl; 
	}

	public String getOrderTitle() {
		return orderTitle;
	}

	public void setOrderTitle(String orderTitle) {
		this.orderTitle = orderTitle;
	}

	public String getDemandId() {
		return demandId;
	}

	public void setDemandId(String demandId) {
		this.demandId = demandId;
	}

	public List<String> getTagIds() {
		return tagIds;
	}

	public void setTagIds(List<String> tagIds) {
		this.tagIds = tagIds;
	}

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	/**
	 * Starts from a fresh instance, so the null checks on getImages and getTagIds below always
	 * find null. String keys missing from the object stay null.
	 */
	public static DemandOrderDetailBespeakInfo fill(BaseJSONObject jsonObject){
		DemandOrderDetailBespeakInfo demandOrderDetailBespeakInfo = new DemandOrderDetailBespeakInfo();
		if(jsonObject.has("remark")){
			demandOrderDetailBespeakInfo.setRemark(jsonObject.optString("remark"));
		}
		// images and tagIds follow the same pattern. When the key is present the list is always
		// created, then filled only if the array is non-null and non-empty. A present but empty
		// array therefore gives an empty list, while a missing key leaves null.
		if(jsonObject.has("images")){
			BaseJSONArray baseJSONArray = jsonObject.optBaseJSONArray("images");
			if(demandOrderDetailBespeakInfo.getImages()==null){
				demandOrderDetailBespeakInfo.setString(new ArrayList<String>());
			}
			if(baseJSONArray != null && baseJSONArray.length()>0){
				for (int j= 0;j<baseJSONArray.length();j++){
					demandOrderDetailBespeakInfo.getImages().add(baseJSONArray.optString(j));
				}
			}
		}
		// For example, "tagIds":["3","7"] yields the list ["3","7"], with each element read
		// through optString in order.
		if(jsonObject.has("tagIds")){
			BaseJSONArray baseJSONArray = jsonObject.optBaseJSONArray("tagIds");
			if(demandOrderDetailBespeakInfo.getTagIds()==null){
				demandOrderDetailBespeakInfo.setTagIds(new ArrayList<String>());
			}
			if(baseJSONArray != null && baseJSONArray.length()>0){
				for (int j= 0;j<baseJSONArray.length();j++){
					demandOrderDetailBespeakInfo.getTagIds().add(baseJSONArray.optString(j));
				}
			}
		}
		if(jsonObject.has("voiceUrl")){
			demandOrderDetailBespeakInfo.setVoiceUrl(jsonObject.optString("voiceUrl"));
		}
		if(jsonObject.has("orderTitle")){
			demandOrderDetailBespeakInfo.setOrderTitle(jsonObject.optString("orderTitle"));
		}
		if(jsonObject.has("demandId")){
			demandOrderDetailBespeakInfo.setDemandId(jsonObject.optString("demandId"));
		}
		if(jsonObject.has("addressId")){
			demandOrderDetailBespeakInfo.setAddressId(jsonObject.optString("addressId"));
		}
		return demandOrderDetailBespeakInfo;
	}
}
