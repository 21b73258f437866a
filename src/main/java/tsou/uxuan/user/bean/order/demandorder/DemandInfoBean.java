/*
 * Holds a demand's text description, image URL string and voice URL. The static fill method builds
 * it from a JSON object and copies each of the three keys only when that key is present.
 */
package tsou.uxuan.user.bean.order.demandorder;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class DemandInfoBean {
	
	private String describe;
	private String imgUrls;
	private String voiceUrl;
	private String voiceLength;
	
	public void setDescribe(String describe){
		this.describe = describe;
	}
	
	public String getDescribe(){
		return this.describe; 
	}
	
	public void setImgUrls(String imgUrls){
		this.imgUrls = imgUrls;
	}
	
	public String getImgUrls(){
		return this.imgUrls; 
	}
	
	public void setVoiceUrl(String voiceUrl){
		this.voiceUrl = voiceUrl;
	}
	
	public String getVoiceUrl(){
		return this.voiceUrl; 
	}

	/**
	 * Keys missing from the object leave the matching field null. The argument must be non-null,
	 * because has is called on it directly.
	 */
	public static DemandInfoBean fill(BaseJSONObject jsonObject){
		DemandInfoBean demandInfoBean = new DemandInfoBean();
		if(jsonObject.has("describe")){
			demandInfoBean.setDescribe(jsonObject.getString("describe"));
		}
		if(jsonObject.has("imgUrls")){
			demandInfoBean.setImgUrls(jsonObject.getString("imgUrls"));
		}
		if(jsonObject.has("voiceUrl")){
			demandInfoBean.setVoiceUrl(jsonObject.getString("voiceUrl"));
		}
		return demandInfoBean;
	}
	

}
