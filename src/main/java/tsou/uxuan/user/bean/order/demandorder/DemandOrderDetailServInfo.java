/*
 * Holds the service part of a demand order detail: service type code, service time, quick-service
 * flag, address, contact name and phone. Two getters derive display text. getServTypeStr builds
 * its label from the service type code. getServTime returns a quick-service label when the flag is
 * 1 and otherwise formats the stored time string through DateUtil.
 */
package tsou.uxuan.user.bean.order.demandorder;

import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.YXStringUtils;

/**
 * 服务信息
 *
 */

public class DemandOrderDetailServInfo {

	private int servType;
	private String servTypeStr;
	private String servTime;
	/**
	 * Raw flag where only the value 1 means quick service. 0 or a missing key makes getServTime
	 * format servTime instead.
	 */
	private int isQuickServer;
	private String address;
	private String linkMan;
	private String linkPhone;
	
	public String getLinkMan() {
		return linkMan;
	}

	public void setLinkMan(String linkMan) {
		this.linkMan = linkMan;
	}

	public String getLinkPhone() {
		return linkPhone;
	}

	public void setLinkPhone(String linkPhone) {
		this.linkPhone = linkPhone;
	}

	public void setServType(int servType){
		this.servType = servType;
	}
	
	public ServTypeEnum  getServType(){
		return YXStringUtils.getServTypEnum(this.servType); 
	}
	
	public void setServTypeStr(String servTypeStr){
		this.servTypeStr = servTypeStr;
	}
	
	public String getServTypeStr(){
		// The label depends only on servType. GOHOME, GOSHOP and PEISONG each map to a fixed text,
		// and any other enum value falls through to the unknown-service label.
		switch(getServType()){
		case GOHOME:
			return "到家服务";
		case GOSHOP:
			return "到店服务";
		case PEISONG:
			return "配送服务";
		default:
			return "未知服务方式";
		}
	}
	
	public void setServTime(String servTime){
		this.servTime = servTime;
	}
	
	public String getServTime(){
		// The quick-service flag takes priority: with isQuickServer at 1, the stored time is never
		// formatted, so its value has no effect.
		if (getIsQuickServer()) {
			return "尽快服务";
		}
		return DateUtil.formatTimeStampToString(this.servTime); 
	}
	
	public void setIsQuickServer(int isQuickServer){
		this.isQuickServer = isQuickServer;
	}
	
	public boolean getIsQuickServer(){
		return this.isQuickServer==1; 
	}
	
	public void setAddress(String address){
		this.address = address;
	}
	
	public String getAddress(){
		return this.address; 
	}

/**
 * Copies each key only when present. servTypeStr is stored, but getServTypeStr computes its text
 * from servType.
 */
public static DemandOrderDetailServInfo fill(BaseJSONObject jsonObject){
		
		DemandOrderDetailServInfo demandOrderDetailServInfo = new DemandOrderDetailServInfo();
		if(jsonObject.has("servType")){
			demandOrderDetailServInfo.setServType(jsonObject.optInt("servType"));;
		}
		if(jsonObject.has("servTypeStr")){
			demandOrderDetailServInfo.setServTypeStr(jsonObject.optString("servTypeStr"));
		}
		if(jsonObject.has("servTime")){
			demandOrderDetailServInfo.setServTime(jsonObject.optString("servTime"));
		}
		if(jsonObject.has("isQuickServer")){
			demandOrderDetailServInfo.setIsQuickServer(jsonObject.optInt("isQuickServer"));
		}
		if(jsonObject.has("address")){
			demandOrderDetailServInfo.setAddress(jsonObject.optString("address"));;
		}
		if(jsonObject.has("linkMan")){
			demandOrderDetailServInfo.setLinkMan(jsonObject.optString("linkMan"));
		}
		if(jsonObject.has("linkPhone")){
			demandOrderDetailServInfo.setLinkPhone(jsonObject.optString("linkPhone"));
		}
		
		return demandOrderDetailServInfo;
	}
}
