/*
 * Parses a demand order detail response by delegating to four parsers. artificerList goes to
 * DemandOrderDetailArtificerListInfo.fillList. bespeakInfo, orderInfo and servInfo go to the fill
 * methods of their own classes. Any of the four keys that is missing leaves that part null.
 */
package tsou.uxuan.user.bean.order.demandorder;

import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 包含的信息，他人抢单列表，需求单信息，订单信息，服务信息
 *
 */

public class DemandOrderDetailInfo {
	
	private List<DemandOrderDetailArtificerListInfo> artificerList;
	private DemandOrderDetailBespeakInfo bespeakInfo;
	private DemandOrderDetailOrderInfo orderInfo;
	private DemandOrderDetailServInfo servInfo;
	
	public List<DemandOrderDetailArtificerListInfo> getArtificerList() {
		return artificerList;
	}
	public void setArtificerList(List<DemandOrderDetailArtificerListInfo> artificerList) {
		this.artificerList = artificerList;
	}
	public DemandOrderDetailBespeakInfo getBespeakInfo() {
		return bespeakInfo;
	}
	public void setBespeakInfo(DemandOrderDetailBespeakInfo bespeakInfo) {
		this.bespeakInfo = bespeakInfo;
	}
	public DemandOrderDetailOrderInfo getOrderInfo() {
		return orderInfo;
	}
	public void setOrderInfo(DemandOrderDetailOrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}
	public DemandOrderDetailServInfo getServInfo() {
		return servInfo;
	}
	public void setServInfo(DemandOrderDetailServInfo servInfo) {
		this.servInfo = servInfo;
	}
	
	public static DemandOrderDetailInfo fill(BaseJSONObject jsonObject){
		DemandOrderDetailInfo demandDetailInfo = new DemandOrderDetailInfo();
		if(jsonObject.has("artificerList")){
			// This can still be null when the key is present, because fillList returns null for an
			// empty array. Callers should test for null rather than only for an empty list.
			demandDetailInfo.setArtificerList(DemandOrderDetailArtificerListInfo.fillList(jsonObject.optBaseJSONArray("artificerList")));
		}
		if(jsonObject.has("bespeakInfo")){
			// Nested parsers run only when their key exists, so an absent part is never built with
			// default values.
			demandDetailInfo.setBespeakInfo(DemandOrderDetailBespeakInfo.fill(jsonObject.optBaseJSONObject("bespeakInfo")));
		}
		if(jsonObject.has("orderInfo")){
			demandDetailInfo.setOrderInfo(DemandOrderDetailOrderInfo.fill(jsonObject.optBaseJSONObject("orderInfo")));
		}
		if(jsonObject.has("servInfo")){
			demandDetailInfo.setServInfo(DemandOrderDetailServInfo.fill(jsonObject.optBaseJSONObject("servInfo")));
		}
		return demandDetailInfo;
	}
}
