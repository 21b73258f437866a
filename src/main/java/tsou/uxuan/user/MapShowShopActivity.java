/*
 * Shows shops near the user on a Baidu map, with one round avatar marker per shop and a card for
 * the tapped shop. A location fix centers the map at zoom 16. When any camera move finishes,
 * onMapStatusChangeFinish stores the new center in gpsX/gpsY, and on the first move or after a
 * long enough pan it posts a shop-list request for that center. A non-empty reply clears the map;
 * addSingleMarker then loads the avatars one by one with Glide, and RefreshMapMarker adds all the
 * markers at once. Tapping a marker switches its icon to the selected style, keeps it in
 * mSelectMarker/mSelectMarkerBean and fills the card that the navigation and detail buttons use.
 */
package tsou.uxuan.user;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.baidu.BaiDuLocationService;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.baidu.LocationCallBackListener;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.MapShowShopInfoBean;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.growingutils.parametertype.GoToShopDetailType;
import tsou.uxuan.user.widget.YxImageView;

/**
 * 附近店铺
 */
public class MapShowShopActivity extends TsouActivity implements
        BaiduMap.OnMyLocationClickListener, OnGetGeoCoderResultListener, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener,
        BaiduMap.OnMapStatusChangeListener {

    @BindView(R.id.shopaddress_mapview)
    MapView shopaddressMapview;
    @BindView(R.id.shopaddress_img_shopHeader)
    YxImageView shopaddressImgShopHeader;
    @BindView(R.id.shopaddress_tv_shopName)
    TextView shopaddressTvShopName;
    @BindView(R.id.shopaddress_tv_shopDes)
    TextView shopaddressTvShopDes;
    @BindView(R.id.shopaddress_rb_shopScore)
    RatingBar shopaddressRbShopScore;
    @BindView(R.id.shopaddress_img_location)
    ImageView shopaddressImgLocation;
    @BindView(R.id.shopaddress_ll_Navigation)
    LinearLayout shopaddressLlNavigation;
    @BindView(R.id.shopaddress_rl_shopInfo)
    RelativeLayout shopaddressRlShopInfo;
    @BindView(R.id.shopaddress_ll_shopContent)
    LinearLayout shopaddressLlShopContent;
    @BindView(R.id.shopaddress_tv_NavigationDistance)
    TextView shopaddressTvNavigationDistance;
    /**
     * Read from the "ExtraID" intent extra in onCreate and sent unchanged as the tradeId parameter
     * of every shop-list request; a missing extra leaves it null.
     */
    private String treadId;
    /**
     * The single marker view that getView inflates on first use and then restyles for every icon,
     * selected or not.
     */
    private View view;
    // --地图相关
    /**
     * 地图控制器
     */
    private BaiduMap mBaiduMap;

    /**
     * 头像加载失败时使用的默认标记图
     */
    private Bitmap mDefaultBitmap;
    /**
     * marker点的高和宽
     */
    private int mBitmapWidth, mBitmapHeight;

    /**
     * 当前选中的覆盖物
     */
    private Marker mSelectMarker;

    /**
     * 百度地图--地址反编码类
     */
    private GeoCoder mGeoCoder;

    // -- 记录经纬度信息
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * Holds the longitude despite the X name, since it is set from locData.longitude and from the
     * map center's longitude; gpsY holds the latitude. Both stay 0 until a fix or a map move sets
     * them.
     */
    private double gpsX = 0;
    private double gpsY = 0;

    /**
     * 保存当前选中的覆盖物商家信息数据
     */
    private MapShowShopInfoBean mSelectMarkerBean;
    /**
     * Starts at 1 so that the first finished map move always loads shops. It is set to 2 right
     * after that and never reset.
     */
    private int page = 1;
    /**
     * True while a shop-list request is in flight. It blocks pan-triggered reloads until onError
     * or onResponse clears it.
     */
    private boolean isLoadData = false;
    /**
     * 定位地址的反编码结果
     */
    private ReverseGeoCodeResult mReverseGeoCodeResult;
    /**
     * Center that the last request used; null until the first load.
     */
    private LatLng oldCenterLatLng;// 上次加载数据时的中心点

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fallback marker image, decoded before any avatar load can fail and need it.
        mDefaultBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_shop_mapmarker);
        setContentView(R.layout.activity_map_showshop);
        ButterKnife.bind(this);
        treadId = getIntent().getStringExtra("ExtraID");
        init();
        // Width and height handed to the Glide target; at a screen density of 3 this is about 155
        // px (51.8 × 3).
        mBitmapWidth = mBitmapHeight = DisplayUtil.dpToPx(mContext, 51.8f);

        // Runs after init so that mBaiduMap and mGeoCoder already exist when the location callback
        // uses them.
        startGps();
    }

    /**
     * 定位GPS
     */
    public void startGps() {
        showProgress();
        BaiDuLocationService.getInstance().start(this, new LocationCallBackListener() {
            @Override
            public void onLocationCallback(Boolean util) {
                hideProgress();
                // mBaiduMap is set in init, which runs before startGps, so this branch only shows
                // the failure toast if init did not assign a map.
                if (mBaiduMap == null) {
                    showToast("定位失败");
                    return;
                }

                // 构造定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .direction(100).latitude(BaiDuUtils.getLatitude())
                        .longitude(BaiDuUtils.getLongitude()).build();
                // 设置定位数据
                if (isFirstLoc) {
                    // Only the first callback after isFirstLoc is set is applied. Later fixes are
                    // ignored until the location button sets the flag again.
                    mBaiduMap.setMyLocationData(locData);
                    isFirstLoc = false;
                    gpsY = locData.latitude;
                    gpsX = locData.longitude;
                    // Reverse-geocodes the fix; the reply arrives in onGetReverseGeoCodeResult.
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(gpsY, gpsX)));
                    // Animates the camera to the fix. When that move finishes,
                    // onMapStatusChangeFinish requests shops around the new center.
                    GpsMap();
                }
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView. onResume
        // ()，实现地图生命周期管理
        shopaddressMapview.setVisibility(View.VISIBLE);
        shopaddressMapview.onResume();
    }

    @Override
    protected void onPause() {
        // 在activity执行onPause时执行mMapView. onPause
        // ()，实现地图生命周期管理
        shopaddressMapview.setVisibility(View.INVISIBLE);
        shopaddressMapview.onPause();
        super.onPause();

    }


    private void init() {
        // --初始化title
        mMainTitleView.setText("附近");
        // --初始化地图
        shopaddressMapview.showScaleControl(false);
        shopaddressMapview.showZoomControls(false);
        // 隐藏地图自带的logo和缩放按钮
        for (int i = 0; i < shopaddressMapview.getChildCount(); i++) {
            View child = shopaddressMapview.getChildAt(i);
            if (child != null && (child instanceof ImageView || child instanceof ZoomButton)) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        // Must come before the listener and location-layer calls below, which all go through this
        // controller.
        mBaiduMap = shopaddressMapview.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setOnMapClickListener(this);
        mBaiduMap.setOnMyLocationClickListener(this);
        mBaiduMap.setOnMapStatusChangeListener(this);

        // 初始化地址反编码类实例
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * 定位地址
     */
    private void GpsMap() {
        // --定位到最新的地址

        LatLng llA = new LatLng(gpsY, gpsX);

        // Zoom 16 is above the zoom ≥ 13 limit in onMapStatusChangeFinish, so pans at this level
        // can trigger reloads.
        MapStatus mMapStatus = new MapStatus.Builder().target(llA).zoom(16)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        if (mBaiduMap != null) {
            mBaiduMap.animateMapStatus(mMapStatusUpdate);
        }
    }

    @Override
    protected void onDestroy() {
        mBaiduMap.setMyLocationEnabled(false);
        shopaddressMapview.onDestroy();
        shopaddressMapview = null;
        mBaiduMap.setMyLocationEnabled(false);
        super.onDestroy();
    }

    /**
     * 添加覆盖物
     */
    public void RefreshMapMarker(List<MapShowShopInfoBean> mShopInfoBeanList) {

        List<OverlayOptions> options = new ArrayList<>();

        for (MapShowShopInfoBean bean : mShopInfoBeanList) {
            Bundle mBundle = new Bundle();
            double doubleX = Double.valueOf(bean.getGps_x());
            double doubleY = Double.valueOf(bean.getGps_y());
            // The smaller coordinate becomes the latitude and the larger one the longitude,
            // whatever order the fields hold them in; for example, gps_x 120.58 and gps_y 31.30
            // give LatLng(31.30, 120.58).
            LatLng mLatLngX = new LatLng(Math.min(doubleX, doubleY), Math.max(doubleX, doubleY));
            MarkerOptions option = new MarkerOptions()
                    .position(mLatLngX).draggable(false)
                    .icon(BitmapDescriptorFactory
                            .fromView(getView(bean.getHeadBitmap(), false))).flat(false)
                    .zIndex(16).perspective(true);


            // onMarkerClick reads back this flag and the bean; a marker without them is not
            // restyled as a shop.
            mBundle.putBoolean("IS_MY_MARKER", true);
            mBundle.putParcelable("Extra", bean);
            option.extraInfo(mBundle);
            options.add(option);
        }
        try {
            // Adds the whole batch in one call after all avatars are ready.
            mBaiduMap.addOverlays(options);
        } catch (Exception e) {

        }
    }

    /**
     * Loads avatars strictly in sequence. Each Glide callback stores a bitmap on item imgPosition
     * and then starts imgPosition + 1, and only the callback for the last item draws the markers.
     * For three shops the order is 0, 1, 2, then RefreshMapMarker with all three. imgPosition must
     * be a valid index, so the list must not be empty.
     */
    public void addSingleMarker(final List<MapShowShopInfoBean> mArtificerBeansList, final int imgPosition) {


        // With the application context, Glide ties the load to the application rather than to this
        // activity's lifecycle.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(mArtificerBeansList.get(imgPosition).getHead_url())
                .apply(new RequestOptions().circleCrop()
                        .override(DisplayUtil.dpToPx(this, 51.8f), DisplayUtil.dpToPx(this, 51.8f))
                )
                .into(new SimpleTarget<Bitmap>(mBitmapWidth, mBitmapHeight) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mArtificerBeansList.get(imgPosition).setHeadBitmap(resource);
                        if (imgPosition + 1 == mArtificerBeansList.size()) {
                            RefreshMapMarker(mArtificerBeansList);
                        } else if (imgPosition + 1 < mArtificerBeansList.size()) {
                            addSingleMarker(mArtificerBeansList, imgPosition + 1);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed load still moves the chain forward, using the default bitmap,
                        // so one bad URL does not stop the remaining markers.
                        mArtificerBeansList.get(imgPosition).setHeadBitmap(mDefaultBitmap);
                        if (imgPosition + 1 == mArtificerBeansList.size()) {
                            RefreshMapMarker(mArtificerBeansList);
                        } else if (imgPosition + 1 < mArtificerBeansList.size()) {
                            addSingleMarker(mArtificerBeansList, imgPosition + 1);
                        }
                    }
                });

    }

    @OnClick({R.id.shopaddress_img_location, R.id.shopaddress_ll_Navigation, R.id.shopaddress_rl_shopInfo})
    @Optional
    public void onButterKnifeClick(View v) {
        switch (v.getId()) {
            case R.id.shopaddress_img_location:
                // Resetting isFirstLoc lets the next location callback recenter the map and start
                // a new load.
                isFirstLoc = true;
                startGps();
                break;
            case R.id.shopaddress_ll_Navigation:
                if (mSelectMarkerBean == null) {
                    return;
                }
                // Passes gps_x and then gps_y as stored, without the min/max ordering used for
                // marker positions.
                Utils.gotoBaiDuNavigation(this, String.valueOf(mSelectMarkerBean.getGps_x()), String.valueOf(mSelectMarkerBean.getGps_y()), mSelectMarkerBean.getName());
                break;
            case R.id.shopaddress_rl_shopInfo:
                if (mSelectMarkerBean == null) {
                    return;
                }
                IntentUtils.gotoShopDetail(mActivity, String.valueOf(mSelectMarkerBean.getId()), GoToShopDetailType.MAP);
                break;
            default:
                break;
        }

    }


    @Override
    public void onMapStatusChange(MapStatus arg0) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus arg0) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus arg0, int arg1) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Debug logging of the zoom and of distances from the visible bounds' center.
        L.i("zoom = " + mapStatus.zoom + "------距离东北角=" + DistanceUtil.getDistance(mapStatus.bound.getCenter(), mapStatus.bound.northeast) + "---------距离西南角=" + DistanceUtil.getDistance(mapStatus.bound.getCenter(), mapStatus.bound.southwest));
        L.i("新旧中心点距离 = " + DistanceUtil.getDistance(oldCenterLatLng, mapStatus.bound.getCenter()) + "比例尺  = " + this.shopaddressMapview.getMapLevel());

        // Every finished move updates the request center, even when no request follows.
        gpsX = mapStatus.bound.getCenter().longitude;
        gpsY = mapStatus.bound.getCenter().latitude;

        // Reloads when no request is in flight, the center has moved farther than getMapLevel() ×
        // 10 from the last request's center and zoom is at least 13, or always on the first move.
        // For example, a map level of 100 gives a threshold of 1000: a move of 1500 at zoom 14
        // reloads, while the same move at zoom 12 does not.
        if ((!isLoadData && DistanceUtil.getDistance(oldCenterLatLng, mapStatus.bound.getCenter()) > shopaddressMapview.getMapLevel() * 10
              && mapStatus.zoom >= 13) || page == 1) {
            page = 2;
            oldCenterLatLng = mapStatus.bound.getCenter();
            getHomeListArtificer();
        }
    }


    /**
     * 请求商家数据信息
     */
    public void getHomeListArtificer() {
        Map<String, String> param = new HashMap<>();
        param.put("tradeId", treadId);
        param.put("gpsX", String.valueOf(gpsX));
        param.put("gpsY", String.valueOf(gpsY));
        // The search radius uses the same getMapLevel() × 10 value as the reload threshold, so a
        // pan farther than one radius triggers a new load.
        param.put("distance", String.valueOf(this.shopaddressMapview.getMapLevel() * 10));
        // Set before sending, so moves that finish in the meantime do not start a second request.
        isLoadData = true;
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/qt/shop/list", new OkHttpClientManager.ResultCallback<BaseJSONArray>() {
            @Override
            public void onError(int requsetCode, Request request) {
                hideProgress();
                isLoadData = false;
            }

            @Override
            public void onResponse(BaseJSONArray result) {
                hideProgress();
                isLoadData = false;
                List<MapShowShopInfoBean> mapShowShopInfoBeans = MapShowShopInfoBean.fillList(result);
                // A null or empty list keeps the markers already on the map.
                if (mapShowShopInfoBeans == null || mapShowShopInfoBeans.isEmpty()) {
                    return;
                }
                // Removes every overlay, old markers included. The card is hidden because the shop
                // it showed is no longer marked.
                mBaiduMap.clear();
                shopaddressLlShopContent.setVisibility(View.GONE);
                addSingleMarker(mapShowShopInfoBeans, 0);
            }
        }, param);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Any error code, not only a null result, shows the toast and leaves the previous stored
        // result in place.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast toast = Toast.makeText(this, "抱歉，未能找到结果",
                    Toast.LENGTH_LONG);
            toast.show();
            // Hands the toast that was just shown to VdsAgent.
            VdsAgent.showToast(toast);

            return;
        } else {
            mReverseGeoCodeResult = result;
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi arg0) {
        return false;
    }

    @Override
    public void onMapClick(LatLng arg0) {
        // Any tap on the empty map hides a shown info window; the shop card and the selection
        // stay.
        mBaiduMap.hideInfoWindow();
    }

    @Override
    public boolean onMyLocationClick() {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker markerNow) {
        // A marker without the flag or the bean skips the restyling but still reaches
        // showShopContentData with the previous selection.
        boolean selectFlag = markerNow.getExtraInfo().getBoolean("IS_MY_MARKER", false);
        MapShowShopInfoBean selectMarkerBean = markerNow.getExtraInfo().getParcelable("Extra");
        if (selectFlag && selectMarkerBean != null) {
            //非第一次选中 需要更新样式
            if (mSelectMarker == null) {
                mSelectMarker = markerNow;
                mSelectMarkerBean = selectMarkerBean;
            } else {
                // Tapping the already selected marker returns early, which skips the animation and
                // the card refresh.
                if (mSelectMarker == markerNow) {
                    return false;
                }
                // Restores the previously selected marker to the unselected icon, built from the
                // avatar stored on its bean.
                mSelectMarker.setIcon(BitmapDescriptorFactory.fromView(getView(mSelectMarkerBean.getHeadBitmap(), false)));
                mSelectMarker = markerNow;
                mSelectMarkerBean = selectMarkerBean;
            }
            // Raises the tapped marker above its neighbors before it gets the larger selected
            // icon.
            markerNow.setToTop();

            markerNow.setIcon(BitmapDescriptorFactory.fromView(getView(selectMarkerBean.getHeadBitmap(), true)));
            animateMarker(markerNow);


        }
        // Uses the field rather than the tapped bean, so a tap on a non-shop marker shows the last
        // selected shop, or nothing if there is none.
        showShopContentData(mSelectMarkerBean);
        return false;
    }

    private void animateMarker(final Marker marker) {

        // Fades the marker from transparent to opaque over one second.
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1.0f);
        anim.setDuration(1000);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float mocvalue = (float) animation.getAnimatedValue();
                marker.setAlpha(mocvalue);

            }
        });
        anim.start();
    }

    /**
     * Holds the child views of the marker layout and is stored as that view's tag, so later calls
     * skip findViewById.
     */
    private static class ViewHolder {
        public ImageView iv;
        public RelativeLayout rlbg;
    }

    /**
     * 获取icon的view
     *
     * @param icon   头像icon
     * @param select 是否为选中样式
     */
    private View getView(Bitmap icon, boolean select) {
        // Reusing one view works because each caller turns the result into a BitmapDescriptor at
        // once, before the next call restyles it.
        View convertView = view;
        ViewHolder holder;
        if (convertView == null) {
            convertView = view = View.inflate(this, R.layout.item_mapshowshop_mapmark, null);
            holder = new ViewHolder();
            holder.iv = convertView.findViewById(R.id.img_marker);
            holder.rlbg = convertView.findViewById(R.id.rl_marker_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Selected style: a 60 × 65 dp background, a 51.8 dp avatar and a 3.2 dp top margin.
        // Unselected style: 50 × 54.2 dp, a 42.7 dp avatar and a 2.6 dp margin. Each branch sets
        // every size, so the shared view carries nothing over from the previous style.
        if (select) {
            holder.rlbg.setBackgroundResource(R.mipmap.img_map_marker_select);
            holder.rlbg.getLayoutParams().width = DisplayUtil.dpToPx(this, 60);
            holder.rlbg.getLayoutParams().height = DisplayUtil.dpToPx(this, 65);

            holder.iv.getLayoutParams().width = DisplayUtil.dpToPx(this, 51.8f);
            holder.iv.getLayoutParams().height = DisplayUtil.dpToPx(this, 51.8f);
            ((ViewGroup.MarginLayoutParams) holder.iv.getLayoutParams()).topMargin = DisplayUtil.dpToPx(this, 3.2f);

        } else {
            holder.rlbg.setBackgroundResource(R.mipmap.img_map_marker_unselect);
            holder.rlbg.getLayoutParams().width = DisplayUtil.dpToPx(this, 50);
            holder.rlbg.getLayoutParams().height = DisplayUtil.dpToPx(this, 54.2f);

            holder.iv.getLayoutParams().width = DisplayUtil.dpToPx(this, 42.7f);
            holder.iv.getLayoutParams().height = DisplayUtil.dpToPx(this, 42.7f);

            ((ViewGroup.MarginLayoutParams) holder.iv.getLayoutParams()).topMargin = DisplayUtil.dpToPx(this, 2.6f);
        }
        holder.iv.setImageBitmap(icon);

        return convertView;
    }


    /**
     * 显示当前选中商户信息数据
     */
    public void showShopContentData(MapShowShopInfoBean mSelectMarkerBean) {
        // Null means no shop is selected, and the card stays as it is.
        if (mSelectMarkerBean == null) {
            return;
        }
        shopaddressLlShopContent.setVisibility(View.VISIBLE);
        shopaddressImgShopHeader.setImageBitmap(mSelectMarkerBean.getHeadBitmap());
        shopaddressTvShopName.setText(mSelectMarkerBean.getName());
        shopaddressTvShopDes.setText(mSelectMarkerBean.getShopInfo());
        // The score is parsed to a float for the rating bar.
        shopaddressRbShopScore.setRating(Float.valueOf(mSelectMarkerBean.getScore()));

        // The distance is formatted by priceBigDecimal and inserted into the NavigationDistance
        // string resource.
        shopaddressTvNavigationDistance.setText(getString(R.string.NavigationDistance, YXStringUtils.priceBigDecimal(mSelectMarkerBean.getDistance())));
    }
}
