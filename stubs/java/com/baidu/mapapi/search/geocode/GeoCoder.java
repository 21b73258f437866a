/* Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode.GeoCoder): reverse geocoding from
   the stand-in's PlaceTable. The address is that of the nearest place (RESULT_NOT_FOUND if none is
   within 50 km); the places within 2 km come as its POI list. Answers on the main thread, as the SDK
   does. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    private static final double POI_RADIUS = 2000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /**
     * Unlike the Baidu SDK, which queries its server, this builds the answer at once from the
     * fixed place table; the post to the main looper only delays handing it to the listener, and a
     * listener dropped by destroy before then gets nothing.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        PlaceTable.Place place = option.location == null ? null : PlaceTable.nearest(option.location);
        if (place == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = place.getAddress();
            result.sematicDescription = place.name + "附近" + Math.round(DistanceUtil.getDistance(option.location, place.location)) + "米";
            ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
            detail.province = place.province;
            detail.city = place.city;
            detail.district = place.district;
            detail.street = place.street;
            detail.streetNumber = place.streetNumber;
            result.addressDetail = detail;
            List<PoiInfo> pois = new ArrayList<>();
            for (PlaceTable.Place p : PlaceTable.byDistance(option.location, POI_RADIUS)) {
                pois.add(p.toPoiInfo());
            }
            result.poiList = pois;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
