/*
 * Carries one shop's summary for display on a map: distance, score, id, avatar URL, name, GPS
 * coordinates, a type code, an offer text and an optional decoded avatar Bitmap. Instances are
 * built from server JSON through fill or fillList, and travel between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must visit the fields in the same order,
 * because a Parcel carries values by position rather than by name. fill never sets headBitmap;
 * only setHeadBitmap or the Parcel constructor assigns it.
 */
package tsou.uxuan.user.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class MapShowShopInfoBean implements Parcelable {
    /**
     * Written into the Parcel along with the text fields, so its pixel data travels with the
     * object when it is passed on.
     */
    private Bitmap headBitmap;
    // 距离店铺距离
    private String distance;
    // 店铺评分
    private String score;
    // 店铺ID
    private String id;
    // 店铺头像URL
    private String head_url;
    // 店铺名
    private String name;
    // 店铺地址GPS坐标，经度
    private String gps_x;
    // 店铺地址GPS坐标，纬度
    private String gps_y;
    /**
     * Integer type code for the shop, read with getInt in fill while every other field is read
     * with optString.
     */
    private int shop_type;
    //店铺优惠信息
    private String shopInfo;
    public MapShowShopInfoBean(){}

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must be added at
     * the same position in both places, or every later value would land in the wrong field.
     */
    protected MapShowShopInfoBean(Parcel in) {
        headBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        distance = in.readString();
        score = in.readString();
        id = in.readString();
        head_url = in.readString();
        name = in.readString();
        gps_x = in.readString();
        gps_y = in.readString();
        shop_type = in.readInt();
        shopInfo = in.readString();
    }

    /**
     * Required by Parcelable so Android can rebuild single instances, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<MapShowShopInfoBean> CREATOR = new Creator<MapShowShopInfoBean>() {
        @Override
        public MapShowShopInfoBean createFromParcel(Parcel in) {
            return new MapShowShopInfoBean(in);
        }

        @Override
        public MapShowShopInfoBean[] newArray(int size) {
            return new MapShowShopInfoBean[size];
        }
    };

    public Bitmap getHeadBitmap() {
        return headBitmap;
    }

    public void setHeadBitmap(Bitmap headBitmap) {
        this.headBitmap = headBitmap;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setGps_x(String gps_x) {
        this.gps_x = gps_x;
    }

    public String getGps_x() {
        return gps_x;
    }

    public void setGps_y(String gps_y) {
        this.gps_y = gps_y;
    }

    public String getGps_y() {
        return gps_y;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    public int getShop_type() {
        return shop_type;
    }

    public void setShopInfo(String shopInfo) {
        this.shopInfo = shopInfo;
    }

    public String getShopInfo() {
        return shopInfo;
    }

    /**
     * Copies each known key into a new bean; keys the JSON lacks leave their fields null, or 0 for
     * shop_type.
     */
    public static MapShowShopInfoBean fill(BaseJSONObject jsonObject){
        MapShowShopInfoBean bean = new MapShowShopInfoBean();
        if(jsonObject.has("distance")){
            bean.setDistance(jsonObject.optString("distance"));
        }
        if(jsonObject.has("score")){
            bean.setScore(jsonObject.optString("score"));
        }
        if(jsonObject.has("id")){
            bean.setId(jsonObject.optString("id"));
        }
        if(jsonObject.has("head_url")){
            bean.setHead_url(jsonObject.optString("head_url"));
        }
        if(jsonObject.has("name")){
            bean.setName(jsonObject.optString("name"));
        }
        if(jsonObject.has("gps_x")){
            bean.setGps_x(jsonObject.optString("gps_x"));
        }
        if(jsonObject.has("gps_y")){
            bean.setGps_y(jsonObject.optString("gps_y"));
        }
        if(jsonObject.has("shop_type")){
            bean.setShop_type(jsonObject.getInt("shop_type"));
        }
        if(jsonObject.has("shopInfo")){
            bean.setShopInfo(jsonObject.optString("shopInfo"));
        }

        return bean;
    }

    public static List<MapShowShopInfoBean> fillList(BaseJSONArray jsonArray){
        // Returns null rather than an empty list for a null or empty array, so callers must check
        // for null before iterating.
        if(jsonArray == null || jsonArray.length() == 0) return null;
        List<MapShowShopInfoBean> list = new ArrayList<>();
        // One bean per array element, kept in array order; an array of three shop objects gives a
        // list of size three.
        for(int i = 0;i <jsonArray.length();i ++){
            list.add(fill(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(headBitmap, flags);
        dest.writeString(distance);
        dest.writeString(score);
        dest.writeString(id);
        dest.writeString(head_url);
        dest.writeString(name);
        dest.writeString(gps_x);
        dest.writeString(gps_y);
        dest.writeInt(shop_type);
        dest.writeString(shopInfo);
    }
}
