/*
 * Holds one user address, built from server JSON by fill and its wrappers and passed between
 * screens as a Parcelable. fill copies only the keys present in the JSON, except address, which is
 * set even when absent; fillItem and fillList add the null and empty cases. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them: six strings, the default flag as an
 * int, then the checked flag as one byte.
 */
package tsou.uxuan.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 收货/服务地址，在地址列表、编辑地址和下单页之间以 Parcelable 传递（key "Extra"）.
 * address 为 "城市,区域,详细地址" 三段逗号拼接.
 */
public class AddressDetailBean implements Parcelable {

    // 地址id
    private String id;
    // 联系人
    private String linkman;
    // 联系电话
    private String cellphone;
    // 地址
    private String address;
    // 经度
    private String gpsX;
    // 纬度
    private String gpsY;
    // 是否默认地址 1是
    private int isdefault;
    // 管理模式下是否选中，不是服务器返回字段
    private boolean isChecked;

    public AddressDetailBean() {
    }

    /**
     * The order must match writeToParcel field for field. A new field goes in at the same position
     * in both methods, or every later value is read into the wrong field.
     */
    protected AddressDetailBean(Parcel in) {
        id = in.readString();
        linkman = in.readString();
        cellphone = in.readString();
        address = in.readString();
        gpsX = in.readString();
        gpsY = in.readString();
        isdefault = in.readInt();
        // Any non-zero byte reads as true, matching the 1/0 that writeToParcel stores for the
        // boolean.
        isChecked = in.readByte() != 0;
    }

    /**
     * The platform uses this to rebuild instances and arrays from a Parcel; Parcelable requires a
     * static field with exactly this name.
     */
    public static final Creator<AddressDetailBean> CREATOR = new Creator<AddressDetailBean>() {
        @Override
        public AddressDetailBean createFromParcel(Parcel in) {
            return new AddressDetailBean(in);
        }

        @Override
        public AddressDetailBean[] newArray(int size) {
            return new AddressDetailBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGpsX() {
        return gpsX;
    }

    public void setGpsX(String gpsX) {
        this.gpsX = gpsX;
    }

    public String getGpsY() {
        return gpsY;
    }

    public void setGpsY(String gpsY) {
        this.gpsY = gpsY;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Keys missing from the JSON leave fields at their Java defaults: null strings, and isdefault
     * 0, which reads as not default. isChecked is never read from JSON, so a freshly parsed item
     * is always unchecked.
     */
    public static AddressDetailBean fill(BaseJSONObject jsonObject) {
        AddressDetailBean bean = new AddressDetailBean();
        if (jsonObject.has("id")) {
            bean.setId(jsonObject.optString("id"));
        }
        if (jsonObject.has("linkman")) {
            bean.setLinkman(jsonObject.optString("linkman"));
        }
        if (jsonObject.has("cellphone")) {
            bean.setCellphone(jsonObject.optString("cellphone"));
        }
        // 列表直接对 address 做 replaceAll，缺省给空串
        bean.setAddress(jsonObject.optString("address"));
        if (jsonObject.has("gpsX")) {
            bean.setGpsX(jsonObject.optString("gpsX"));
        }
        if (jsonObject.has("gpsY")) {
            bean.setGpsY(jsonObject.optString("gpsY"));
        }
        if (jsonObject.has("isdefault")) {
            bean.setIsdefault(jsonObject.optInt("isdefault"));
        }
        return bean;
    }

    /**
     * 单个地址，接口 data 为空时返回 null.
     */
    public static AddressDetailBean fillItem(BaseJSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return fill(jsonObject);
    }

    public static List<AddressDetailBean> fillList(BaseJSONArray jsonArray) {
        // Returns null, not an empty list, for both a missing and an empty array, so callers must
        // null-check before iterating. For example, [] gives null, while [{}] gives a one-item
        // list holding an unfilled bean.
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        List<AddressDetailBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(fill(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so 0 is the right flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(linkman);
        dest.writeString(cellphone);
        dest.writeString(address);
        dest.writeString(gpsX);
        dest.writeString(gpsY);
        dest.writeInt(isdefault);
        // The boolean goes as a single byte, 1 or 0, because the Parcel constructor decodes it
        // with readByte.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
