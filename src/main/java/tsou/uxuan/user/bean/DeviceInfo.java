package tsou.uxuan.user.bean;

/**
 * Device description with public mutable fields. machineType and screenType take the constants
 * declared below.
 */
public class DeviceInfo {
    /**
     * 机器的类型: 1Android手机 2手持机 3PC机
     */
    public int machineType;
    /**
     * 屏幕宽度
     */
    public int screenWidth;
    /**
     * 屏幕高度
     */
    public int screenHeight;
    /**
     * 系统版本
     */
    public int sdkVersion;
    /**
     * 手机型号
     */
    public String model;
    /**
     * 手机制造商
     */
    public String manufacturer;
    /**
     * CUP版本
     */
    public String cpuVersion;

    public static final int MACHINE_TYPE_ANDROID_PHONE = 1;


    /**
     * 屏幕的设备类型 1手机 2平板设备
     */
    public int screenType;

    public static final int SCREEN_TYPE_PHONE = 1;
    public static final int SCREEN_TYPE_PAD = 2;

}
