/*
 * Describes one artificer who took up a demand order: identity, head image, price, remark, shop
 * data, voice URL, take-up time and image URLs. fill parses it from a JSON object and fillList
 * from an array. Integer flags and codes are stored raw and converted when read: imIsOpen becomes
 * a boolean and shopType becomes an enum through YXStringUtils. isShowMore is not read from JSON;
 * it is local view state that starts at false and that callers toggle.
 */
package tsou.uxuan.user.bean.order.demandorder;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.config.ShopTypeEnum;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.YXStringUtils;

/**
 * 接单方信息
 *
 */
public class DemandOrderDetailArtificerListInfo {
	
	private String artificerId;
	private String artificerName;
	private String headUrl;
	/**
	 * Raw flag from the server. getImIsOpen reports true only for the value 1, so 0, 2 or a
	 * missing key (left at 0) all read as false.
	 */
	private int imIsOpen;
	private String price;
	private String remark;
	private String shopId;
	/**
	 * Raw shop type code. getShopType converts it on every call, and a missing key leaves it at 0,
	 * which is passed to the converter as is.
	 */
	private int shopType;
	private String shopTypeStr;
	
	public void setArtificerId(String artificerId){
		this.artificerId = artificerId;
	}
	
	public String getArtificerId(){
		return this.artificerId; 
	}
	
	public void setArtificerName(String artificerName){
		this.artificerName = artificerName;
	}
	
	public String getArtificerName(){
		return this.artificerName; 
	}
	
	public void setHeadUrl(String headUrl){
		this.headUrl = headUrl;
	}
	
	public String getHeadUrl(){
		return this.headUrl; 
	}
	
	public void setImIsOpen(int imIsOpen){
		this.imIsOpen = imIsOpen;
	}
	
	public boolean getImIsOpen(){
		return this.imIsOpen==1;
		
	}
	
	public void setPrice(String price){
		this.price = price;
	}
	
	public String getPrice(){
		return this.price; 
	}
	
	public void setRemark(String remark){
		this.remark = remark;
	}
	
	public String getRemark(){
		return this.remark; 
	}
	
	public void setShopId(String shopId){
		this.shopId = shopId;
	}
	
	public String getShopId(){
		return this.shopId; 
	}
	
	public void setShopType(int shopType){
		this.shopType = shopType;
	}
	
	public ShopTypeEnum getShopType(){
		return YXStringUtils.getShopTypEnum(this.shopType); 
	}
	
	public void setShopTypeStr(String shopTypeStr){
		this.shopTypeStr = shopTypeStr;
	}
	
	public String getShopTypeStr(){
		return this.shopTypeStr; 
	}

	/**
	 * Each key is copied only when present, so absent string keys stay null and absent int keys
	 * stay 0. fillList calls this once per array element.
	 */
	public static DemandOrderDetailArtificerListInfo fill(BaseJSONObject jsonObject){
		DemandOrderDetailArtificerListInfo artificerListInfo = new DemandOrderDetailArtificerListInfo();
		if(jsonObject.has("artificerId")){
			artificerListInfo.setArtificerId(jsonObject.optString("artificerId"));
		}
		if(jsonObject.has("artificerName")){
			artificerListInfo.setArtificerName(jsonObject.optString("artificerName"));
		}
		if(jsonObject.has("headUrl")){
			artificerListInfo.setHeadUrl(jsonObject.optString("headUrl"));
		}
		if(jsonObject.has("imIsOpen")){
			artificerListInfo.setImIsOpen(jsonObject.optInt("imIsOpen"));
		}
		if(jsonObject.has("price")){
			artificerListInfo.setPrice(jsonObject.optString("price"));
		}
		if(jsonObject.has("remark")){
			artificerListInfo.setRemark(jsonObject.optString("remark"));
		}
		if(jsonObject.has("shopId")){
			artificerListInfo.setShopId(jsonObject.optString("shopId"));
		}
		if(jsonObject.has("shopType")){
			artificerListInfo.setShopType(jsonObject.optInt("shopType"));
		}
		if(jsonObject.has("shopTypeStr")){
			artificerListInfo.setShopTypeStr(jsonObject.optString("shopTypeStr"));
		}
		if(jsonObject.has("shopName")){
			artificerListInfo.setShopName(jsonObject.optString("shopName"));
		}
		if(jsonObject.has("voiceUrl")){
			artificerListInfo.setVoiceUrl(jsonObject.optString("voiceUrl"));
		}
		if(jsonObject.has("robTime")){
			artificerListInfo.setRobTime(jsonObject.optString("robTime"));
		}
		// When the key exists, the list is created before the array is checked, so an images array
		// that is null or empty yields an empty list rather than null. Without the key, getImages
		// returns null. Elements are appended in order through optString, so ["a.jpg","b.jpg"]
		// gives a two-element list.
		if(jsonObject.has("images")){
			BaseJSONArray baseJSONArray = jsonObject.optBaseJSONArray("images");
			if(artificerListInfo.getImages()==null){
				artificerListInfo.setImages(new ArrayList<String>());
			}
			if(baseJSONArray != null && baseJSONArray.length()>0){
				for (int j= 0;j<baseJSONArray.length();j++){
					artificerListInfo.getImages().add(baseJSONArray.optString(j));
				}
			}
		}
		
		return artificerListInfo;
	}
	
	private String shopName;
	private String robTime;
	private String voiceUrl;
	private List<String> images;
	
	
	/**
	 * View-only state that is never filled from JSON; it starts false on every new instance.
	 */
	private boolean isShowMore =false;
	
	
	
	
	public boolean isShowMore() {
		return isShowMore;
	}

	public void setShowMore(boolean isShowMore) {
		this.isShowMore = isShowMore;
	}


	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	
	public String getRobTime() {
		return robTime;
	}

	public void setRobTime(String robTime) {
		this.robTime = robTime;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}
	

	/**
	 * Returns null for a null or empty array instead of an empty list. Otherwise the list holds
	 * one parsed entry per element, in array order.
	 */
	public static List<DemandOrderDetailArtificerListInfo> fillList(BaseJSONArray jsonArray){
		if (jsonArray == null || jsonArray.length() == 0)
			return null;
		
		List<DemandOrderDetailArtificerListInfo> list = new ArrayList<>();
		for (int i= 0;i<jsonArray.length();i++){
			list.add(fill(jsonArray.getJSONObject(i)));
		}
		return list;
	}
}
