package tsou.uxuan.user;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tsou.uxuan.user";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 59;
  public static final String VERSION_NAME = "3.9.1";
  // Fields from default config.
  public static final String DIDI_KEY = "YOUR_DIDI_KEY";
  public static final String DIDI_ID = "YOUR_DIDI_ID";
  public static final String UMENG_SHARE_WX_ID = "YOUR_WX_APP_ID";
  public static final String UMENG_SHARE_WX_KEY = "YOUR_WX_APP_KEY";
  public static final String UMENG_SHARE_SINA_ID = "YOUR_SINA_APP_ID";
  public static final String UMENG_SHARE_SINA_KEY = "YOUR_SINA_APP_KEY";
  public static final String UMENG_SHARE_SINA_CALLBACK_URL = "http://www.sina.com";
  public static final String UMENG_SHARE_QQ_ID = "YOUR_QQ_APP_ID";
  public static final String UMENG_SHARE_QQ_KEY = "YOUR_QQ_APP_KEY";
  public static final String APP_NAME = "YOU选";
  public static final int APP_VERSION_CODE = 59;
}
