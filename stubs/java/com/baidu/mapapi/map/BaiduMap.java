/* Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap): the map of a MapView, drawing nothing.
   It keeps its status (center, zoom, the area shown, from the view's size at about 2^(18 - zoom) metres
   a pixel), the overlays put on it and the user's location, and tells its listeners as the real one
   does: animateMapStatus moves the map (start, change, finish, on the main thread after the call); a
   drag on the view moves the center with the finger; a tap hits the marker under it (onMarkerClick)
   or the map (onMapClick). */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    // reasons of onMapStatusChangeStart
    public static final int REASON_GESTURE = 1;
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMapStatusChangeListener {

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {

        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMyLocationClickListener {

        boolean onMyLocationClick();
    }

    private static final double METRES_PER_DEGREE = 111320;
    // the SDK's first center: Beijing
    private static final LatLng DEFAULT_CENTER = new LatLng(39.915119, 116.403963);

    private final MapView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> mOverlays = new ArrayList<>();
    private MapStatus mStatus;
    private boolean mMyLocationEnabled;
    private MyLocationData mLocationData;
    private OnMapStatusChangeListener mStatusListener;
    private OnMapTouchListener mTouchListener;
    private OnMarkerClickListener mMarkerClickListener;
    private OnMapClickListener mMapClickListener;
    private OnMyLocationClickListener mMyLocationClickListener;

    private float mDownX;
    private float mDownY;
    private MapStatus mDownStatus;
    private boolean mDragging;

    BaiduMap(MapView view) {
        mView = view;
        mStatus = status(DEFAULT_CENTER, 12);
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    /**
     * Only stored in this stub: no location layer is drawn and mLocationData is never read,
     * whereas Baidu's map shows the user's position when this is enabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        mMyLocationClickListener = listener;
    }

    /**
     * In this stub the status jumps to the target in one step with a single onMapStatusChange,
     * whereas Baidu's map animates over time and reports each frame.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus to = status(update.target != null ? update.target : mStatus.target,
                Float.isNaN(update.zoom) ? mStatus.zoom : update.zoom);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mStatusListener != null) {
                    mStatusListener.onMapStatusChangeStart(mStatus);
                    mStatusListener.onMapStatusChangeStart(mStatus, REASON_DEVELOPER_ANIMATION);
                }
                mStatus = to;
                if (mStatusListener != null) {
                    mStatusListener.onMapStatusChange(to);
                    mStatusListener.onMapStatusChangeFinish(to);
                }
            }
        });
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create(this);
        mOverlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> list = new ArrayList<>();
        for (OverlayOptions option : options) {
            list.add(addOverlay(option));
        }
        return list;
    }

    public void clear() {
        mOverlays.clear();
    }

    /**
     * Does nothing in this stub, which has no info windows, whereas Baidu's map hides the one that
     * is shown.
     */
    public void hideInfoWindow() {
    }

    void toTop(Overlay overlay) {
        if (mOverlays.remove(overlay)) {
            mOverlays.add(overlay);
        }
    }

    void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mStatusListener = null;
        mTouchListener = null;
        mMarkerClickListener = null;
        mMapClickListener = null;
        mMyLocationClickListener = null;
    }

    /**
     * This stub handles only a one-finger drag and a tap, so pinch and double-tap zoom, rotation
     * and fling, which Baidu's map supports, never change the status.
     */
    boolean onTouchEvent(MotionEvent event) {
        if (mTouchListener != null) {
            mTouchListener.onTouch(event);
        }
        float dx = event.getX() - mDownX;
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDownStatus = mStatus;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.hypot(dx, dy) > ViewConfiguration.get(mView.getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                    if (mStatusListener != null) {
                        mStatusListener.onMapStatusChangeStart(mStatus);
                        mStatusListener.onMapStatusChangeStart(mStatus, REASON_GESTURE);
                    }
                }
                if (mDragging) {
                    // the point under the finger stays under it
                    mStatus = status(fromScreen(mDownStatus, width() / 2f - dx, height() / 2f - dy), mDownStatus.zoom);
                    if (mStatusListener != null) {
                        mStatusListener.onMapStatusChange(mStatus);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mStatusListener != null) {
                        mStatusListener.onMapStatusChangeFinish(mStatus);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    onTap(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * In this stub a marker is hit within 24 dp of its point rather than by its icon's bounds, and
     * onMapPoiClick and the my-location click listener are never called, unlike in Baidu's map.
     */
    private void onTap(float x, float y) {
        float radius = 24 * mView.getResources().getDisplayMetrics().density;
        for (int i = mOverlays.size() - 1; i >= 0; i--) {
            if (mOverlays.get(i) instanceof Marker) {
                Marker marker = (Marker) mOverlays.get(i);
                float[] p = toScreen(marker.getPosition());
                if (Math.hypot(p[0] - x, p[1] - y) <= radius) {
                    if (mMarkerClickListener != null) {
                        mMarkerClickListener.onMarkerClick(marker);
                    }
                    return;
                }
            }
        }
        if (mMapClickListener != null) {
            mMapClickListener.onMapClick(fromScreen(mStatus, x, y));
        }
    }

    private MapStatus status(LatLng target, float zoom) {
        zoom = Math.max(4, Math.min(21, zoom));
        double metres = metresPerPixel(zoom);
        double halfLat = height() / 2.0 * metres / METRES_PER_DEGREE;
        double halfLng = width() / 2.0 * metres / (METRES_PER_DEGREE * Math.cos(Math.toRadians(target.latitude)));
        LatLngBounds bound = new LatLngBounds(new LatLng(target.latitude + halfLat, target.longitude + halfLng),
                new LatLng(target.latitude - halfLat, target.longitude - halfLng));
        return new MapStatus(target, zoom, bound);
    }

    private static double metresPerPixel(float zoom) {
        return Math.pow(2, 18 - zoom);
    }

    private LatLng fromScreen(MapStatus status, float x, float y) {
        double metres = metresPerPixel(status.zoom);
        double lat = status.target.latitude - (y - height() / 2.0) * metres / METRES_PER_DEGREE;
        double lng = status.target.longitude + (x - width() / 2.0) * metres
                / (METRES_PER_DEGREE * Math.cos(Math.toRadians(status.target.latitude)));
        return new LatLng(lat, lng);
    }

    private float[] toScreen(LatLng point) {
        double metres = metresPerPixel(mStatus.zoom);
        double x = width() / 2.0 + (point.longitude - mStatus.target.longitude)
                * METRES_PER_DEGREE * Math.cos(Math.toRadians(mStatus.target.latitude)) / metres;
        double y = height() / 2.0 - (point.latitude - mStatus.target.latitude) * METRES_PER_DEGREE / metres;
        return new float[]{(float) x, (float) y};
    }

    // before layout, the screen's size
    private int width() {
        DisplayMetrics metrics = mView.getResources().getDisplayMetrics();
        return mView.getWidth() > 0 ? mView.getWidth() : metrics.widthPixels;
    }

    private int height() {
        DisplayMetrics metrics = mView.getResources().getDisplayMetrics();
        return mView.getHeight() > 0 ? mView.getHeight() : metrics.heightPixels;
    }
}
