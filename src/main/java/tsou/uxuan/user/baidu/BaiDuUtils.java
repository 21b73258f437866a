/*
 * Keeps the latest location fix in static fields, so any code can read it through static getters
 * without an instance. Each setter writes one field, so a fix is stored field by field and each
 * getter returns whatever its own setter last stored. The success flag is separate: none of the
 * coordinate or address setters touch it, so whoever writes a fix sets it too.
 */
package tsou.uxuan.user.baidu;

/**
 * 保存最近一次百度定位的结果，由 BaiDuLocationService 在定位成功时写入。
 * 还没有定位成功时经纬度为 0，地址信息为 null。
 */
public class BaiDuUtils {

    private static double mLatitude;
    private static double mLongitude;
    private static String mCity;
    private static String mProvince;
    private static String mDistrict;
    private static String mAddrStr;
    private static String mAdCode;
    private static String mStreet;
    private static String mCountry;
    private static String mStreetNumber;

    /**
     * 最近一次定位是否成功
     */
    private static boolean mIsHasSuccessLocation;

    public static double getLatitude() {
        return mLatitude;
    }

    public static void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public static double getLongitude() {
        return mLongitude;
    }

    public static void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    /**
     * 纬度字符串，用于网络请求参数
     */
    public static String getLatitudeStr() {
        // String.valueOf on a double always gives decimal text such as "31.2304", or "0.0" before
        // any fix, never an empty string; magnitudes below 0.001 would come out in exponent form
        // such as "1.0E-5".
        return String.valueOf(mLatitude);
    }

    /**
     * 经度字符串，用于网络请求参数
     */
    public static String getLongitudeStr() {
        // Same conversion as getLatitudeStr: with no fix the request parameter is sent as "0.0"
        // rather than being left out.
        return String.valueOf(mLongitude);
    }

    public static String getCity() {
        return mCity;
    }

    public static void setCity(String city) {
        mCity = city;
    }

    public static String getProvince() {
        return mProvince;
    }

    public static void setProvince(String province) {
        mProvince = province;
    }

    public static String getDistrict() {
        return mDistrict;
    }

    public static void setDistrict(String district) {
        mDistrict = district;
    }

    public static String getAddrStr() {
        return mAddrStr;
    }

    public static void setAddrStr(String addrStr) {
        mAddrStr = addrStr;
    }

    public static String getAdCode() {
        return mAdCode;
    }

    public static void setAdCode(String adCode) {
        mAdCode = adCode;
    }

    public static String getStreet() {
        return mStreet;
    }

    public static void setStreet(String street) {
        mStreet = street;
    }

    public static String getCountry() {
        return mCountry;
    }

    public static void setCountry(String country) {
        mCountry = country;
    }

    public static String getStreetNumber() {
        return mStreetNumber;
    }

    public static void setStreetNumber(String streetNumber) {
        mStreetNumber = streetNumber;
    }

    public static boolean isIsHasSuccessLocation() {
        return mIsHasSuccessLocation;
    }

    /**
     * Only the flag is written; storing false does not clear the coordinates or address, so
     * readers should check this flag before trusting those fields.
     */
    public static void setIsHasSuccessLocation(boolean isHasSuccessLocation) {
        mIsHasSuccessLocation = isHasSuccessLocation;
    }
}
