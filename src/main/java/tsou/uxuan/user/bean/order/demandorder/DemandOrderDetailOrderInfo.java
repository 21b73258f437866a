/*
 * Holds the order part of a demand order detail: a raw status code read back as OrderStatusEnum,
 * the server's status text, an artificer count and a remaining time, all filled by fill.
 */
package tsou.uxuan.user.bean.order.demandorder;

import tsou.uxuan.user.bean.order.OrderStatusEnum;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 订单信息
 *
 */

public class DemandOrderDetailOrderInfo {
	
	/**
	 * Stored as the raw code. getOrderStatus converts it through OrderStatusEnum on each call, and
	 * a missing key leaves 0.
	 */
	private int orderStatus;
	private String orderStatusStr;
	private int artificerNum;
	/**
	 * Read with optLong, so values beyond the int range are kept. Its unit is whatever the server
	 * sends.
	 */
	private long remainTime;
	
	public void setOrderStatus(int orderStatus){
		this.orderStatus = orderStatus;
	}
	
	public OrderStatusEnum getOrderStatus(){
		return OrderStatusEnum.getOrderStatusEnum(this.orderStatus); 
	}
	
	public void setOrderStatusStr(String orderStatusStr){
		this.orderStatusStr = orderStatusStr;
	}
	
	public String getOrderStatusStr(){
		return this.orderStatusStr; 
	}
	
	public void setArtificerNum(int artificerNum){
		this.artificerNum = artificerNum;
	}
	
	public int getArtificerNum(){
		return this.artificerNum; 
	}
	
	public long getRemainTime() {
		return remainTime;
	}

	public void setRemainTime(long remainTime) {
		this.remainTime = remainTime;
	}

	/**
	 * Each key is copied only when present. Absent ints and the remaining time stay 0, and the
	 * status text stays null.
	 */
	public static DemandOrderDetailOrderInfo fill(BaseJSONObject jsonObject){
		DemandOrderDetailOrderInfo orderInfo = new DemandOrderDetailOrderInfo();
		if(jsonObject.has("orderStatus")){
			orderInfo.setOrderStatus(jsonObject.optInt("orderStatus"));
		}
		if(jsonObject.has("orderStatusStr")){
			orderInfo.setOrderStatusStr(jsonObject.optString("orderStatusStr"));
		}
		if(jsonObject.has("remainTime")){
			orderInfo.setRemainTime(jsonObject.optLong("remainTime"));
		}
		if (jsonObject.has("artificerNum")) {
			orderInfo.setArtificerNum(jsonObject.optInt("artificerNum"));
		}
		return orderInfo;
	}
}
