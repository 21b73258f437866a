/*
 * Models one priced option of a service: an id, a name, a price string and image URLs, plus a
 * checked flag for selection. fill reads these from a JSON object and fillList maps a whole array.
 * The Parcelable methods let an instance travel between Android components. getContent formats the
 * name and price as display text.
 */
package tsou.uxuan.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.YXStringUtils;

public class ServerPriceList implements IStringContent,Parcelable {
	String id;
	String standName;
	String price;

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}
	List<String> images;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getStandName() {
		return standName;
	}
	public void setStandName(String standName) {
		this.standName = standName;
	}
	/**
	 * Selection state only: it is neither filled from JSON nor written to the Parcel, so a copy
	 * rebuilt by CREATOR starts unchecked.
	 */
	private boolean isChecked;
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	@Override
	public String getContent() {
		// Joins the name, two spaces, a yen sign and the price as formatted by
		// YXStringUtils.priceBigDecimal; a null standName appears as the text "null".
		return standName + "  ¥" + YXStringUtils.priceBigDecimal(price);
	}
	
	
	public static ServerPriceList fill(BaseJSONObject jsonObj) {
		ServerPriceList spl=new ServerPriceList();
		if (jsonObj.has("id")) {
			spl.setId(jsonObj.optString("id"));
		}
		if (jsonObj.has("price")) {
			spl.setPrice(jsonObj.optString("price"));
		}
		
		if (jsonObj.has("standName")) {
			spl.setStandName(jsonObj.optString("standName"));
		}
		// The list is created whenever the images key exists, even if the array is null or empty,
		// so images stays null only when the key is absent.
		if (jsonObj.has("images")) {
			BaseJSONArray array=jsonObj.optBaseJSONArray("images");
			if(spl.getImages() == null){
				spl.setImages(new ArrayList<>());
			}
			if(array != null && array.length() > 0){
				for (int i = 0; i < array.length(); i++) {
					spl.getImages().add(array.optString(i));
				}
			}
		}
		return spl;

	}


	public static final Creator<ServerPriceList> CREATOR = new Creator<ServerPriceList>() {
		@Override
		public ServerPriceList createFromParcel(Parcel in) {
			return new ServerPriceList(in);
		}

		@Override
		public ServerPriceList[] newArray(int size) {
			return new ServerPriceList[size];
		}
	};

	/**
	 *  对象列表转换
	 */
	public static List<ServerPriceList> fillList( BaseJSONArray jsonArray) {
		// Returns null for a null or empty array instead of an empty list.
		if (null!=jsonArray&&jsonArray.length() !=0) {
			List<ServerPriceList> servServerMore = new ArrayList<ServerPriceList>();
			for (int i = 0; i < jsonArray.length(); i++) {
				BaseJSONObject jsonObj = jsonArray.getJSONObject(i);
				servServerMore.add(ServerPriceList.fill(jsonObj));
			}
			return servServerMore;
		  } 
		return null;
	}
	public ServerPriceList() {}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written in this order, and the Parcel constructor reads them back in the same
		// order; changing one without the other shifts every later value.
		dest.writeString(id);
		dest.writeString(standName);
		dest.writeString(price);
		dest.writeStringList(images);
	}
	protected ServerPriceList(Parcel in) {
		id = in.readString();
		standName = in.readString();
		price = in.readString();
		images = in.createStringArrayList();
	}
}
