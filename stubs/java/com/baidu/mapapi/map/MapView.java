/* Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView): a view that draws no map and has no
   logo, scale or zoom children; its BaiduMap keeps the status, overlays and location, and gets the
   view's touches (drag to move, tap on a marker). */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    // metres of the scale bar at zoom levels 0..21
    private static final int[] SCALES = {2000000, 2000000, 2000000, 2000000, 1000000, 500000, 200000, 100000,
            50000, 25000, 20000, 10000, 5000, 2000, 1000, 500, 200, 100, 50, 20, 10, 5};

    private final BaiduMap mMap = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /**
     * showZoomControls, showScaleControl, onResume and onPause do nothing here; in the Baidu SDK
     * they show or hide the zoom buttons and scale bar and resume or pause map drawing.
     */
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    /**
     * The scale bar's length in metres at the current zoom level (e.g. 500 at zoom 15).
     */
    public int getMapLevel() {
        int zoom = Math.round(mMap.getMapStatus().zoom);
        return SCALES[Math.max(0, Math.min(SCALES.length - 1, zoom))];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mMap.onTouchEvent(event);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.destroy();
    }
}
