/*
 * Wraps the Baidu location client in one process-wide instance that runs one-shot location
 * requests and reports each outcome to queued callbacks. start requests the location permission,
 * queues the caller's listener and starts the client. When a result arrives, the shared listener
 * copies address and coordinates into BaiDuUtils on success, records the outcome, runs and clears
 * the queued listeners, then stops the client. A start that finds the client already running is
 * retried after three seconds by stopping and restarting.
 */
package tsou.uxuan.user.baidu;

import android.app.Activity;
import android.os.Handler;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.common.RxPermissionsUtils;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.L;

public class BaiDuLocationService {

    private LocationClient client = null;
    private LocationClientOption mOption;
    /**
     * Listeners waiting for the next result. Each delivered result empties the list, so a listener
     * hears at most one outcome.
     */
    private List<LocationCallBackListener> listeners = new ArrayList<>();
    private BDAbstractLocationListener mBaseLocationListener;


    /**
     * Runs once, through Holder. It builds the client on the application context and creates the
     * single listener object that startLocation registers and stopLocation removes, so both calls
     * refer to the same instance.
     */
    private BaiDuLocationService() {
        if (client == null) {
            client = new LocationClient(TsouApplication.getInstance());
            //初始化定位参数
            client.setLocOption(getDefaultLocationClientOption());

            mBaseLocationListener = new BDAbstractLocationListener() {

                @Override
                @Instrumented
                public void onReceiveLocation(BDLocation location) {
                    // The analytics hook sees each result before it is handled.
                    VdsAgent.onReceiveLocation(this, location);
                    if (location != null) {
                        int type = location.getLocType();
                        // Only these three location type codes count as success. Any other code,
                        // like a null location, reports false.
                        if (type == 61 || type == 161 || type == 66) {
                            L.i("------------------百度定位成功----------------------");
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                            // The fields are written before listeners run, so a callback can read
                            // the new position from BaiDuUtils.
                            BaiDuUtils.setLatitude(latitude);
                            BaiDuUtils.setLongitude(longitude);
                            BaiDuUtils.setCity(location.getCity());
                            BaiDuUtils.setProvince(location.getProvince());
                            BaiDuUtils.setDistrict(location.getDistrict());
                            BaiDuUtils.setAddrStr(location.getAddrStr());
                            BaiDuUtils.setAdCode(location.getCityCode());
                            BaiDuUtils.setStreet(location.getStreet());
                            BaiDuUtils.setCountry(location.getCountry());
                            BaiDuUtils.setStreetNumber(location.getStreetNumber());
                            onListenerCallBack(true);
                        } else {
                            L.i("------------------百度定位失败 状态----------------------type = " + location.getLocType());
                            onListenerCallBack(false);
                        }
                    } else {
                        L.i("------------------百度定位失败  location = null ----------------------");
                        onListenerCallBack(false);
                    }
                    //注销定位监听
                    stopLocation();
                }
            };
        }
    }

    /**
     * The success flag is stored before listeners run. The list is copied and cleared before they
     * run so each queued listener fires exactly once. Null entries are skipped.
     */
    private void onListenerCallBack(boolean b) {
        BaiDuUtils.setIsHasSuccessLocation(b);
        // Because the list is copied and cleared first, a listener that calls start from its
        // callback is queued for the next result instead of joining this loop.
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        List<LocationCallBackListener> pending = new ArrayList<>(listeners);
        listeners.clear();
        for (LocationCallBackListener listener : pending) {
            if (listener == null) continue;
            listener.onLocationCallback(b);
        }
    }


    /**
     * Holder defers building the instance until getInstance first touches it, and class
     * initialisation makes that happen once.
     */
    public static class Holder {
        public static final BaiDuLocationService LOCATION_SERVICE = new BaiDuLocationService();
    }

    public static BaiDuLocationService getInstance() {
        return Holder.LOCATION_SERVICE;
    }


    /**
     * 获取定位默认配置
     */

    public LocationClientOption getDefaultLocationClientOption() {
        // The option is built on the first call and cached, so the constructor and any later
        // caller share one object.
        if (mOption == null) {
            mOption = new LocationClientOption();
            //高精度定位
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //设置返回的定位结果坐标系类型
            mOption.setCoorType("bd09ll");
            //设置发起定位请求的间隔，一次定位  int为0
            mOption.setScanSpan(0);
            //获取与位置相关的信息，如城市，省份等
            mOption.setIsNeedAddress(true);

            //设置是否需要位置描述 获取位置描述信息
            mOption.setIsNeedLocationDescribe(true);

            mOption.setNeedDeviceDirect(false);//设置是否需要设备方向结果

            mOption.setLocationNotify(false);  //设置是否当GPS有效时按照1S1次频率输出GPS结果
            mOption.setIgnoreKillProcess(true);//设置定位SDK是否在后台一直运行

            mOption.setIsNeedLocationDescribe(true);//设置是否需要位置描述信息 即是否需要地址信息
            mOption.setIsNeedLocationPoiList(true);//设置是否需要返回位置的poi
            mOption.SetIgnoreCacheException(false);//设置是否收集Crash信息，默认收集
            mOption.setIsNeedAltitude(false);//设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        }
        return mOption;
    }


    /**
     * 申请定位权限并开始定位，结果回调给 listener
     */
    public void start(Activity activity, LocationCallBackListener listener) {
        //申请权限
        RxPermissionsUtils.requestPermissions(activity, null, StaticConstant.LOCATION_PERMISSION);
        // Each call adds one entry, so two starts before a result arrives means both listeners
        // fire on that result.
        listeners.add(listener);
        //开始定位
        startLocation();
    }

    private void startLocation() {
        // A null or already started client is not started again. Instead, after 3000 ms it is
        // stopped and this method runs again, repeating while the check keeps failing. The Handler
        // posts to the calling thread's looper.
        if (client == null || client.isStarted()) {
            L.i("正在定位，停止定位三秒后重新开始");
            //三秒后重新定位
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    L.i("三秒后执行的");
                    //先注销监听及停止定位
                    stopLocation();
                    //注册定位监听，开启定位
                    startLocation();
                }
            }, 3000);
        } else {
            L.i("开启定位");
            // The listener is attached on each start and removed in stopLocation, so it is
            // registered only while the client runs.
            client.registerLocationListener(mBaseLocationListener);
            client.start();
        }
    }

    /**
     * Stopping leaves the listener list untouched, so queued listeners wait for a later result.
     */
    public void stopLocation() {
        L.i("stop is =" + (client != null && client.isStarted()));
        //注销定位
        if (client != null) {
            client.stop();
            //移除监听
            client.unRegisterLocationListener(mBaseLocationListener);
        }
    }
}
