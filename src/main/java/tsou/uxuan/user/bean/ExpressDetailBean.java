/*
 * Turns a delivery-detail JSON object into a bean holding rider information: fill looks for a
 * nested addressInfo object and hands it to HorseManInfo.fill, which copies the driver's name and
 * phone, the order status code and text, and the transporter's latitude and longitude. When
 * addressInfo is absent the outer bean's HorseManInfo stays null, so callers must check it before
 * use.
 */
package tsou.uxuan.user.bean;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class ExpressDetailBean
{

	private HorseManInfo mHorseManInfo;
	public HorseManInfo getHorseManInfo()
	{
		return mHorseManInfo;
	}

	public void setHorseManInfo(HorseManInfo horseManInfo)
	{
		mHorseManInfo = horseManInfo;
	}

	public static ExpressDetailBean fill(BaseJSONObject baseJSONObject)
	{
		ExpressDetailBean result = new ExpressDetailBean();
		// Only the nested addressInfo object is read; other keys of the outer object are ignored.
		if(baseJSONObject.has("addressInfo"))
		{
			result.setHorseManInfo(HorseManInfo.fill(baseJSONObject.optBaseJSONObject("addressInfo")));
		}
		return  result;
	}

	/**
	 * Plain holder for the rider fields; orderStatus keeps the numeric code and orderStatusStr its
	 * text form, each set independently from its own key.
	 */
	public static class HorseManInfo
	{
		private String carrierDriverName;
		private String carrierDriverPhone;
		private int orderStatus;
		private String orderStatusStr;
		private double transporterLat;
		private double transporterLng;

		public String getCarrierDriverName()
		{
			return carrierDriverName;
		}

		public void setCarrierDriverName(String carrierDriverName)
		{
			this.carrierDriverName = carrierDriverName;
		}

		public String getCarrierDriverPhone()
		{
			return carrierDriverPhone;
		}

		public void setCarrierDriverPhone(String carrierDriverPhone)
		{
			this.carrierDriverPhone = carrierDriverPhone;
		}

		public int getOrderStatus()
		{
			return orderStatus;
		}

		public void setOrderStatus(int orderStatus)
		{
			this.orderStatus = orderStatus;
		}

		public String getOrderStatusStr()
		{
			return orderStatusStr;
		}

		public void setOrderStatusStr(String orderStatusStr)
		{
			this.orderStatusStr = orderStatusStr;
		}

		public double getTransporterLat()
		{
			return transporterLat;
		}

		public void setTransporterLat(double transporterLat)
		{
			this.transporterLat = transporterLat;
		}

		public double getTransporterLng()
		{
			return transporterLng;
		}

		public void setTransporterLng(double transporterLng)
		{
			this.transporterLng = transporterLng;
		}

		/**
		 * Each key is read only when present; a missing coordinate leaves 0.0 and a missing
		 * orderStatus leaves 0, so those defaults cannot be told apart from real zero values.
		 */
		public static HorseManInfo fill(BaseJSONObject baseJSONObject)
		{
			HorseManInfo result = new HorseManInfo();
			if(baseJSONObject.has("carrierDriverName"))
			{
				result.setCarrierDriverName(baseJSONObject.optString("carrierDriverName"));
			}
			if(baseJSONObject.has("carrierDriverPhone"))
			{
				result.setCarrierDriverPhone(baseJSONObject.optString("carrierDriverPhone"));
			}
			if(baseJSONObject.has("orderStatus"))
			{
				result.setOrderStatus(baseJSONObject.optInt("orderStatus"));
			}
			if(baseJSONObject.has("orderStatusStr"))
			{
				result.setOrderStatusStr(baseJSONObject.optString("orderStatusStr"));
			}
			if(baseJSONObject.has("transporterLat"))
			{
				result.setTransporterLat(baseJSONObject.optDouble("transporterLat"));
			}
			if(baseJSONObject.has("transporterLng"))
			{
				result.setTransporterLng(baseJSONObject.optDouble("transporterLng"));
			}
			return  result;
		}

	}
}
