/*
 * Carries one coupon's display data and passes it between Android components as a Parcelable. It
 * is parsed from two JSON shapes: fill reads the shop-coupon shape (couponName, remark,
 * satisfyMoney), and fillCouponListData reads the coupon-list shape, whose keys differ
 * (couponRuleMark, couponMoney, limitMoney). fillList picks one of the two for a whole array
 * according to a flag. Both parsers turn the threshold amount into a finished label instead of
 * keeping the number. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order.
 */
package tsou.uxuan.user.bean.shopdetail;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;

import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.YXStringUtils;

/**
 * 传递优惠券信息，并且在确认订单的时候也会使用
 */
public class ShopCouponInfo implements Parcelable,IStringContent{

	/**           满{satisfyMoney}元可用
			1满100打9折;
			2满100减10；
			3直接减价10元；
			4无门槛 - 满0元可用
			justPricingRules": "1",
			"limitMoney": "100",
			"discountRate": "9",
			"discountMoney": "0",
			"couponRuleMark": "优惠券备注",
			"couponName": "优惠券01",
			"storeId": "2c91c5fb589cba9801589cbc3da20000",
			"couponMoney": "9",
			"couponStartTime": "2016-07-21 00:00:00",
			"couponStatus": "1",
			"couponEndTime": "2016-07-31 00:00:00",
			"shopId": "402832575623c41b015623c91d560001",
			"id": "2c91c5fb55f419930155f4212e7d0001"
	 *
	 */
	public boolean isShowRemark() {
		return isShowRemark;
	}

	public void setShowRemark(boolean isShowRemark) {
		this.isShowRemark = isShowRemark;
	}

	private String couponName;// 优惠券名字

	private String endTime;// 结束时间

	private String id;// id

	/**
	 * Filled from "leafletQuota" by fill but from "couponMoney" by fillCouponListData, so its
	 * meaning depends on which parser built the object.
	 */
	private String leafletQuota;// 名额

	/**
	 * Filled from "remark" by fill and from "couponRuleMark" by fillCouponListData.
	 */
	private String remark;// 当前优惠券的规则，如：满100打9折

	/**
	 * Holds the finished threshold label, not the amount. It is either the "满%s元可用" text with the
	 * formatted amount or "无门槛".
	 */
	private String satisfyMoney;// 使用的名额，如：满100元

	private String startTime;// 开始时间？

	private String shopId;// 所属于的商铺

	/**
	 * Neither parser reads this from JSON. Only the setter and the Parcel round trip change it,
	 * and it defaults to false.
	 */
	private boolean isShowRemark;// 问了满足UI设计中的折叠效果，该规则不会有服务器传递，有界面逻辑可以在处理

	/**
	 * Only fillCouponListData sets it, via optInt on "couponStatus". Objects built by fill keep
	 * the default 0.
	 */
	private int couponStatus;// 优惠券状态，给该字段赋予了新的意义，用于优惠券的显示主色调。


	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}


	public String getCouponName() {
		return couponName;
	}


	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}


	public String getEndTime() {
		return endTime;
	}


	public void setId(String id) {
		this.id = id;
	}


	public String getId() {
		return id;
	}


	public void setLeafletQuota(String leafletQuota) {
		this.leafletQuota = leafletQuota;
	}


	public String getLeafletQuota() {
		return leafletQuota;
	}


	public void setRemark(String remark) {
		this.remark = remark;
	}


	public String getRemark() {
		return remark;
	}


	public void setSatisfyMoney(String satisfyMoney) {
		this.satisfyMoney = satisfyMoney;
	}


	public String getSatisfyMoney() {
		return satisfyMoney;
	}


	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}


	public String getStartTime() {
		return startTime;
	}


	public String getShopId() {
		return shopId;
	}


	public void setShopId(String shopId) {
		this.shopId = shopId;
	}


	
	public int getCouponStatus() {
		return couponStatus;
	}


	public void setCouponStatus(int couponStatus) {
		this.couponStatus = couponStatus;
	}


	/**
	 * 店铺优惠券列表
	 * 单个优惠券数据填充
	 * @param jsonObject
	 * @return
	 */
	public static ShopCouponInfo fill(BaseJSONObject jsonObject) {
		// Reads the shop-detail coupon shape, where every key is optional. Plain fields use
		// getString, while the threshold uses optString.
		ShopCouponInfo ticketInfo = new ShopCouponInfo();
		
		if (jsonObject.has("couponName")) {
			ticketInfo.setCouponName(jsonObject.getString("couponName"));
		}
		if (jsonObject.has("endTime")) {
			ticketInfo.setEndTime(jsonObject.getString("endTime"));
		}
		if (jsonObject.has("id")) {
			ticketInfo.setId(jsonObject.getString("id"));
		}
		if (jsonObject.has("leafletQuota")) {
			ticketInfo.setLeafletQuota(jsonObject.getString("leafletQuota"));
		}
		if (jsonObject.has("remark")) {
			ticketInfo.setRemark(jsonObject.getString("remark"));
		}
		//满减
		if (jsonObject.has("satisfyMoney")) {
			// Worked cases: "100.00" parses to a BigDecimal above zero, so the label becomes
			// "满%s元可用" filled with priceBigDecimal's rendering of "100.00". "0" is not above zero,
			// and "" or "abc" make the BigDecimal constructor throw, which is caught; in both
			// cases the label stays "无门槛".
			String money = jsonObject.optString("satisfyMoney");
			String fillMoney = "无门槛";
			try {
				BigDecimal bigDecimal = new BigDecimal(money);
				if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
					fillMoney = String.format("满%s元可用", YXStringUtils.priceBigDecimal(bigDecimal.toString()));

				}

			} catch (Exception e) {
				//不做处理，使用默认的无门槛
			}
			// The label is set whenever the key exists, even when parsing failed, so satisfyMoney
			// is null only when the key is absent.
			ticketInfo.setSatisfyMoney(fillMoney);
		}
		if (jsonObject.has("startTime")) {
			ticketInfo.setStartTime(jsonObject.getString("startTime"));
		}

		return ticketInfo;
	}


	/**
	 * 店铺的优惠券列表
	 * @param object
	 * @return
	 */
	public static ShopCouponInfo fillCouponListData(BaseJSONObject object){
		// Reads the coupon-list shape and maps its keys onto the fields fill uses: couponRuleMark
		// to remark, couponMoney to leafletQuota, couponStartTime and couponEndTime to the times,
		// and limitMoney to the threshold label.
		ShopCouponInfo ticketInfo = new ShopCouponInfo();

		/**
		 * {"justPricingRules":"150","limitMoney":"100.00","discountRate":"8.60","discountMoney":"0.00","couponRuleMark":"description tickets !","couponName":"ticket","couponMoney":"500.00","couponStatus":"1","couponStartTime":"2016-09-08 15:31:38","couponEndTime":"2016-09-15 15:31:42","shopId":"8aebe36156d0c9dd0156deba74c80001","id":"8aebe36156d0c9dd0157385b6a4f0001"}
		 */
		if (object.has("id")){
			ticketInfo.setId(object.optString("id"));
		}
		if (object.has("couponRuleMark")){
			ticketInfo.setRemark(object.optString("couponRuleMark"));
		}
		if (object.has("couponName")){
			ticketInfo.setCouponName(object.optString("couponName"));
		}
		//500.00
		if (object.has("couponMoney")){
			ticketInfo.setLeafletQuota(object.optString("couponMoney"));
		}
		if (object.has("couponStatus")){
			ticketInfo.setCouponStatus(object.optInt("couponStatus"));
		}
		//2016-09-15 15:31:42
		if (object.has("couponEndTime")){
			ticketInfo.setEndTime(object.optString("couponEndTime"));
		}
		//8aebe36156d0c9dd0156deba74c80001
		if (object.has("shopId")){
			ticketInfo.setShopId(object.optString("shopId"));
		}
		//2016-09-08 15:31:38
		if (object.has("couponStartTime")){
			ticketInfo.setStartTime(object.optString("couponStartTime"));
		}
		//	满减 100.00
		if (object.has("limitMoney")){
			// Applies the same threshold rule as fill, but driven by "limitMoney": "100.00" gives
			// a 满…元可用 label, while "0.00" or unparsable text gives "无门槛".
			String money = object.optString("limitMoney");
			String fillMoney = "无门槛";
			try {
				BigDecimal bigDecimal = new BigDecimal(money);
				if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
					fillMoney = String.format("满%s元可用", YXStringUtils.priceBigDecimal(bigDecimal.toString()));

				}

			} catch (Exception e) {
				//不做处理，使用默认的无门槛
			}
			ticketInfo.setSatisfyMoney(fillMoney);
		}


		return  ticketInfo;
	}

	/**
	 * 解析团购商品详情数据集
	 * @param dataArray
	 * @param isShopTicket boolean  店铺的优惠券列表或者团购商品的优惠券列表
	 * @return
	 */
	public static ArrayList<ShopCouponInfo> fillList(BaseJSONArray dataArray,boolean isShopTicket) {
		// Returns null, not an empty list, for a null or empty array, so callers must null-check
		// the result.
		if ( dataArray == null || dataArray.length() == 0){
			return  null;
		}

		ArrayList<ShopCouponInfo> list = new ArrayList<>();
		for (int i = 0; i < dataArray.length(); i++) {
			// The flag is the same for every element: true parses each item with fill, and false
			// parses each with fillCouponListData.
			if (isShopTicket){
				list.add(fill(dataArray.getJSONObject(i)));
			}else {
				list.add(fillCouponListData(dataArray.getJSONObject(i)));
			}

		}

		return list;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String getContent() {
		return couponName;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in the Parcel constructor field for
		// field. A new field has to go at the same position in both.
		dest.writeInt(this.couponStatus);
		dest.writeString(this.couponName);
		dest.writeString(this.endTime);
		dest.writeString(this.id);
		dest.writeString(this.shopId);
		dest.writeString(this.leafletQuota);
		dest.writeString(this.remark);
		dest.writeString(this.satisfyMoney);
		dest.writeString(this.startTime);
		dest.writeByte(this.isShowRemark ? (byte) 1 : (byte) 0);
	}

	public ShopCouponInfo() {
	}

	protected ShopCouponInfo(Parcel in) {
		this.couponStatus = in.readInt();
		this.couponName = in.readString();
		this.endTime = in.readString();
		this.id = in.readString();
		this.shopId = in.readString();
		this.leafletQuota = in.readString();
		this.remark = in.readString();
		this.satisfyMoney = in.readString();
		this.startTime = in.readString();
		this.isShowRemark = in.readByte() != 0;
	}

	/**
	 * Android uses this factory to rebuild instances from a Parcel; it delegates to the protected
	 * constructor.
	 */
	public static final Creator<ShopCouponInfo> CREATOR = new Creator<ShopCouponInfo>() {
		@Override
		public ShopCouponInfo createFromParcel(Parcel source) {
			return new ShopCouponInfo(source);
		}

		@Override
		public ShopCouponInfo[] newArray(int size) {
			return new ShopCouponInfo[size];
		}
	};
}
