/* Stand-in for the Baidu location SDK (com.baidu.location.LocationClient): no positioning here. After
   start(), the registered listeners get (on the main thread) a network fix (type 161) at the point a
   setting gives (degrees, BD-09): the system properties "stub.location.lat" and "stub.location.lng",
   else the strings "lat" and "lng" of the app's SharedPreferences file "stub_location", else a point
   in Hangzhou's Jianggan district (30.2966, 120.2192). The address is that
   of the nearest place of com.baidu.mapapi.search.core.PlaceTable (none if it is over 50 km away). */
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String PREFS_NAME = "stub_location";
    private static final String DEFAULT_LAT = "30.2966";
    private static final String DEFAULT_LNG = "120.2192";

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption;
    private boolean mStarted;

    public LocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * This stub gives one fix per start() whatever the option's scan span, whereas Baidu's client,
     * given a span of at least 1000 ms, keeps delivering fixes at that interval.
     */
    public void start() {
        mStarted = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                BDLocation location = locate();
                for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }

    /**
     * This stub always gives the fix in BD-09, whatever coordinate type the option sets, whereas
     * Baidu's client answers in the type asked for, such as gcj02.
     */
    private BDLocation locate() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        BDLocation location = new BDLocation();
        location.locType = BDLocation.TypeNetWorkLocation;
        location.latitude = Double.parseDouble(System.getProperty("stub.location.lat", prefs.getString("lat", DEFAULT_LAT)));
        location.longitude = Double.parseDouble(System.getProperty("stub.location.lng", prefs.getString("lng", DEFAULT_LNG)));
        PlaceTable.Place place = PlaceTable.nearest(new LatLng(location.latitude, location.longitude));
        if (place != null) {
            location.country = "中国";
            location.province = place.province;
            location.city = place.city;
            location.cityCode = place.cityCode;
            location.district = place.district;
            location.street = place.street;
            location.streetNumber = place.streetNumber;
            location.addrStr = location.country + place.getAddress();
        }
        return location;
    }
}
