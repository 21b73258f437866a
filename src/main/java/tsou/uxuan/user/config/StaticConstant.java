/*
 * Keeps process-wide state and constants in static fields. The selected LatLng and PoiInfo, the
 * CheckGpsToAreaBean and the LoginBean are shared by every class that reads them, and they stay
 * null until some code assigns them; the screen sizes stay 0 until set. The remaining members are
 * fixed values: a page size, the DialogFragmentTag strings and groups of Android permission names.
 */
package tsou.uxuan.user.config;

import android.Manifest;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import tsou.uxuan.user.bean.CheckGpsToAreaBean;
import tsou.uxuan.user.bean.LoginBean;

public class StaticConstant {

    // 当前选择的商家位置的坐标
    public static LatLng SelectCenterLatLng = null;
    /**
     * These fields and UserLoginBean below start as null and are plain mutable statics, so readers
     * must check for null before use.
     */
    public static PoiInfo SelectPoiInfo = null;
    public static CheckGpsToAreaBean gpsToAreaBean = null;

    public static LoginBean UserLoginBean = null;

    /**
     * 首页默认的页面的显示数据量
     */
    public static final int STATIC_PAGE_SIZE = 15;

    public static String PASSWORD_AES_KEY = "YOUR_AES_KEY_16B";

    public static final String COMMON_KEY = "YOUR_COMMON_KEY";

    public static String WX_APP_ID;

    public static boolean isHasNotch = false;
    public static int screenHeight;// 屏幕高
    public static int screenWidth;// 屏幕宽
    public static double scaleRate_W = 0;
    public static final int ACTIVITY_RESULT_CODE = 1000;

    /**
     * An int count, separate from the string key IntentExtra.IMAGE_SIZE of the same name.
     */
    public static final int IMAGE_SIZE = 6;

    /**
     * getType returns the string stored for each constant, and all nine values differ, so each tag
     * names exactly one entry.
     */
    public static enum DialogFragmentTag {
        TAG_REDPACKAGE("redPackage"),
        TAG_NEWUSER_REDPACKAGE("newuserRedPackage"),
        TAG_PUSHSHOP_REDPACKAGE("pushshopRedPackage"),
        TAG_HOMESPLASH("homeSplash"),
        TAG_INTEGRATIONRULE("integrationRule"),
        TAG_GUIGE("guiGe"),
        TAG_PAY("pay"),
        TAG_SEARCH_VOICE("searchVoice"),
        TAG_GETSHOPCOUPON("getShopCoupon");

        String type;
        DialogFragmentTag(String type){
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * The two location permissions are grouped in one array so they can be requested together.
     */
    public static final String [] LOCATION_PERMISSION = new String[]
            {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };

    public static final String [] READ_PHONE_STATE_PERMISSION = new String[]
            {
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

    public static final String [] AUDIO_PERMISSION = new String[]
            {
                    Manifest.permission.RECORD_AUDIO
            };

    public static final String [] CAMERA_PERMISSION = new String[]
            {
                    Manifest.permission.CAMERA
            };

    public static final  int DELAY_TIME = 130;

}
