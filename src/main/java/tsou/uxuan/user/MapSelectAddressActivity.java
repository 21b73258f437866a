/*
 * Lets the user pick an address on a Baidu map and hands it back through StaticConstant. The first
 * location fix centres the map on the device and shows a placeholder row. A reverse geocode of the
 * map centre then fills the list with the resolved address followed by nearby POIs. Dragging the
 * map more than 100 metres repeats that reverse geocode. A keyword search runs a paged city POI
 * search, and its first hit recentres the map. The current choice lives in the adapter's selected
 * PoiInfo, and Save copies it out after a confirm dialog and finishes with RESULT_OK.
 */
package tsou.uxuan.user;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.MapAddressAdapter;
import tsou.uxuan.user.baidu.BaiDuLocationService;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.baidu.LocationCallBackListener;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.util.ToastShow;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXRecyclerHelper;
import tsou.uxuan.user.util.dialog.UXDialogUtils;

/**
 * 选择地址
 */
public class MapSelectAddressActivity extends TsouActivity implements OnGetPoiSearchResultListener, OnGetGeoCoderResultListener, TextView.OnEditorActionListener, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMapTouchListener, LocationCallBackListener {
    /**
     * Gates onLocationCallback so only the first fix after startLocationClient sets the location
     * layer, recentres the map and starts a reverse geocode; later fixes do nothing until the
     * locate button resets it.
     */
    boolean isFirstLoc = true;// 是否首次定位
    MapView mMapView;
    BaiduMap mBaiduMap;
    @BindView(R.id.baseRecyclerViewPull_recycler)
    RecyclerView baseRecyclerViewPullRecycler;
    @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
    SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;

    /**
     * mMapCenterLatlng 地图中间点的 经纬度()
     * isTouchStatus 地图是否是滑动 状态
     */
    private LatLng mMapCenterLatlng;
    private PoiSearch mPoiSearch = null;
    private GeoCoder mGeoCoder = null;
    /**
     * Last submitted search text; while it is still null, startPoiSearchInCity sends no request.
     */
    private String keywords;
    private PoiInfo mCenterPoiInfo;
    /**
     * Set by onTouch and cleared after a long enough drag or a successful reverse geocode; it
     * tells onMapStatusChangeFinish whether the move came from the user's finger.
     */
    private boolean isTouchStatus;
    private YXRecyclerHelper<PoiInfo> mListViewHelper;
    /**
     * Zero-based page index passed as pageNum. A value of 0 means a fresh search that replaces the
     * list and recentres the map. Load-more increments it, and a failed page rolls it back.
     */
    private int load_Index = 0;
    private ImageView img_map_gotolocation;
    private LinearLayout img_map_location;
    /**
     * Bounces the centre pin up 200 px and back over 500 ms after each map move ends.
     */
    private ObjectAnimator animator;
    /**
     * 当前类型
     */
    private int mType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Chooses the wording that getTypeStr puts into the dialog and toast texts; a missing
        // extra gives 0.
        mType = getIntent().getIntExtra("type", 0);
        setContentView(R.layout.activity_map_select_address);
        ButterKnife.bind(this);
        // 地图初始化
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // 不显示 放大缩小按钮
        mMapView.showZoomControls(false);
        // 是否显示 比例尺
        mMapView.showScaleControl(true);
        // 删除百度地图放大缩小按钮
        View child = mMapView.getChildAt(1);
        // Only a child at index 1 that is an ImageView or ZoomControls is hidden, so any other
        // view in that position is left alone.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 开始定位
        startLocationClient();


        img_map_location = (LinearLayout) findViewById(R.id.img_map_location);
        animator = ObjectAnimator.ofFloat(img_map_location, "translationY", 0.0F, -200F, 0.0f);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());

        img_map_gotolocation = (ImageView) findViewById(R.id.img_map_gotolocation);
        img_map_gotolocation.setOnClickListener(this);

        // Load-more stays off until a keyword search starts, because reverse-geocode results are
        // not paged.
        baseRecyclerViewpullSmartRefreshLayout.setEnableLoadMore(false);
        baseRecyclerViewpullSmartRefreshLayout.setEnableRefresh(false);
        // 设置监听
        baseRecyclerViewpullSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Increments before searching so pageNum asks for the next page; onGetPoiResult
                // decrements it again if that page fails.
                load_Index++;
                startPoiSearchInCity();
            }
        });
        MapAddressAdapter recyclerAdapter = new MapAddressAdapter(baseRecyclerViewPullRecycler, R.layout.item_map_selectaddress);
        mListViewHelper = new YXRecyclerHelper<>(this, baseRecyclerViewPullRecycler, recyclerAdapter);
        mListViewHelper.setLineDrawable(1, R.color.bg_inbody);
        mListViewHelper.setListCallBack(new YXRecyclerHelper.RecyclerCallBack<PoiInfo>() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i, PoiInfo info) {

            }

            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int i, PoiInfo info) {
                return false;
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position, PoiInfo info) {
                // Reads the row from the adapter by position; selecting it recentres the map on
                // its location and makes Save clickable.
                PoiInfo poiInfo = mListViewHelper.getRecyclerAdapter().getItem(position);
                initCenterPoiInfo(poiInfo);

            }

            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position, PoiInfo info) {

                return false;
            }

            @Override
            public void onLoad() {
                // Reverse-geocodes only once a centre exists, which the first fix or a map move
                // provides.
                if (mMapCenterLatlng != null)
                    startReverseGeoCode();
            }
        });
        // Turns the inherited title bar into a search box whose editor action runs the POI search.
        mMainSearchRelativeLayout.setVisibility(View.VISIBLE);
        mMainSearchImageVoice.setVisibility(View.GONE);
        mMainTitleView.setVisibility(View.GONE);
        mMainSearchEditText.setHint(R.string.you_address);
        mMainSearchEditText.setOnEditorActionListener(this);

        // The right-hand view acts as Save (handled in rightViewClickTwo); initCenterPoiInfo
        // toggles whether it is clickable.
        mMainRightView2.setVisibility(View.VISIBLE);
        mMainRightView2.setText("保存");
        mBaiduMap.setOnMapTouchListener(this);
        mBaiduMap.setOnMapStatusChangeListener(this);
    }

    private void startLocationClient() {
        // Reset so the next fix recentres the map and refreshes the list.
        isFirstLoc = true;
        BaiDuLocationService.getInstance().start(this, this);
    }

    /**
     * 地图状态 变化
     */
    public void setMapState(LatLng mMapCenterLatlng) {
        // Moves only the centre, keeping the current zoom; the move ends in
        // onMapStatusChangeFinish like any other.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(mMapCenterLatlng);
        mBaiduMap.animateMapStatus(msu);
    }

    /*
    初始化 GEO (地理 编码)
     */
    private void initialGeo() {
        // Created lazily once, reused for every request and destroyed in onDestroy.
        if (mGeoCoder == null) {
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(this);
        }

    }

    private void intialPOI() {
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(this);
        }
    }


    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        L.i("地图 Status Start 。。。");
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        L.i("地图 Status Ing 。。。");
    }

    /**
     * 当地图 状态 结束 发起地理编码 (百度地图 #BaiduMap.setOnMapStatusChangeListener 返回地图的状态)
     * 但手动拖动地图 时发起地理编码(百度地图 #BaiduMap.setOnMapTouchListener 手势返回 true)
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        L.i("地图 Status Finish 。。。isTouchStatus = " + isTouchStatus);
        // Only finger-driven moves are checked against distance; programmatic moves such as
        // setMapState or the first fix just record the new centre.
        if (isTouchStatus) {
            // Distance in metres from the stored centre to the new target. Example: a 150 m drag
            // stores the new centre, shows the placeholder row and starts a reverse geocode. A 40
            // m drag keeps the list and only moves the selected entry's location to the target.
            double distance = DistanceUtil.getDistance(mMapCenterLatlng, mapStatus.target);
            //  大于100米
            if (distance > 100) {
                // Cleared so the recentring animation triggered by the geocode result is not
                // mistaken for another drag.
                isTouchStatus = false;
                mMapCenterLatlng = mapStatus.target;
                // 重设中心点
                initCenterPoiInfo(null);
                startReverseGeoCode();
            } else {
                if (((MapAddressAdapter) mListViewHelper.getRecyclerAdapter()).getmSelectPoiInfo() != null)
                    // 重设中心点
                    ((MapAddressAdapter) mListViewHelper.getRecyclerAdapter()).getmSelectPoiInfo().location = mapStatus.target;
            }
        } else {
            mMapCenterLatlng = mapStatus.target;
        }
        // Starts the bounce only when it is not already playing, so quick successive moves do not
        // restart it halfway.
        if (!animator.isRunning() && !animator.isStarted())
            animator.start();

    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        L.i("地图滑动中。。。");
        // Any touch, a tap included, marks the next status-finish as user-driven.
        isTouchStatus = true;
    }

    /**
     * 发起/开始 逆向 地理 编码
     */
    private void startReverseGeoCode() {
        initialGeo();
        L.i("开始反编译 经度 ---startReverseGeoCode");
        // Queries the stored centre; the answer arrives asynchronously in
        // onGetReverseGeoCodeResult.
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mMapCenterLatlng));
    }

    /**
     * 重设地图中心 点
     */
    public void initCenterPoiInfo(PoiInfo poiInfo) {
        // Null means the centre is not resolved yet: a "[位置]" placeholder at the current centre
        // becomes the only row and the selection, and Save is disabled. Otherwise the given POI is
        // selected, the stored centre moves to its location and the map animates there with Save
        // enabled.
        if (poiInfo == null) {
            L.i("initCenterPoiInfo  === null");
            mCenterPoiInfo = new PoiInfo();
            mCenterPoiInfo.name = "[位置]";
            mCenterPoiInfo.location = mMapCenterLatlng;
            mListViewHelper.resetData(mCenterPoiInfo);
            ((MapAddressAdapter) mListViewHelper.getRecyclerAdapter()).setmSelectPoiInfo(mCenterPoiInfo);
            mMainRightView2.setClickable(false);
        } else {
            L.i("initCenterPoiInfo  != null");
            mCenterPoiInfo = poiInfo;
            mMapCenterLatlng = mCenterPoiInfo.location;
            ((MapAddressAdapter) mListViewHelper.getRecyclerAdapter()).setmSelectPoiInfo(mCenterPoiInfo);
            setMapState(mMapCenterLatlng);
            mMainRightView2.setClickable(true);
        }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        super.onClick(v);
        // The locate button restarts location; because isFirstLoc is reset, the next fix recentres
        // the map and reloads the list.
        if (v.getId() == R.id.img_map_gotolocation) {
            startLocationClient();
        }
    }

    @Override
    protected void rightViewClickTwo() {
        super.rightViewClickTwo();
        // With no selection, Save does nothing; otherwise a confirm dialog worded with getTypeStr
        // guards the result.
        if (((MapAddressAdapter) mListViewHelper.getRecyclerAdapter()).getmSelectPoiInfo() != null) {
            UXDialogUtils.createNoTipsAlertDialog(this, getString(R.string.mapselectaddress_service_tips,
                    getTypeStr()), new UXDialogUtils.DialogOnClick() {

                @Override
                public void onRightClick() {
                    PoiInfo poiInfo = ((MapAddressAdapter) mListViewHelper.getRecyclerAdapter()).getmSelectPoiInfo();
                    // The chosen point and POI go back through static StaticConstant fields; the
                    // result Intent carries no data.
                    StaticConstant.SelectCenterLatLng = poiInfo.location;
                    StaticConstant.SelectPoiInfo = poiInfo;
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onLeftClick() {

                }
            });
        }
    }

    public String getTypeStr() {
        // Type values other than 0, 1 and 2 fall back to the same text as 0.
        String str = "服务";
        switch (mType) {
            case 0:
                str = "服务";
                break;
            case 1:
                str = "商户";
                break;
            case 2:
                str = "社区";
                break;
        }
        return str;
    }

    public void startPoiSearchInCity() {
        intialPOI();
        // Load-more is enabled here even when the city or keyword check below skips the request.
        baseRecyclerViewpullSmartRefreshLayout.setEnableLoadMore(true);
        L.i("" + keywords);
        // The city comes from the current centre's POI, and from BaiDuUtils when that is empty;
        // there is no request when the city or keywords is null.
        String city = mCenterPoiInfo != null ? mCenterPoiInfo.city : null;
        if (TextUtils.isEmpty(city)) {
            city = BaiDuUtils.getCity();
        }
        if (city != null && keywords != null) {
            // The progress indicator is shown only for the first page; onGetPoiResult hides it for
            // every result.
            if (load_Index == 0)
                showProgress();
            mPoiSearch.searchInCity((new PoiCitySearchOption())
                    .city(city)
                    .keyword(keywords)
                    .pageNum(load_Index));


        }

    }

    @Override
    protected void onPause() {
        // MapView must receive the activity's pause, resume and destroy calls.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        if (mGeoCoder != null)
            mGeoCoder.destroy();
        if (mPoiSearch != null)
            mPoiSearch.destroy();
        // Nulling the view marks the screen as destroyed, so onLocationCallback ignores late
        // fixes.
        mMapView = null;
        super.onDestroy();

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        hideProgress();
        boolean isMore = true;
        // The no-result text is worded with getTypeStr.
        String noresultStr = getString(R.string.mapselectaddress_poi_noresult_service_tips, getTypeStr());
        //添加结果到ListView中
        if (poiResult == null
                || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND
                || poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            //未找到相关结果
            ToastShow.getInstance().show(noresultStr);
            // finishLoadMore runs on every outcome so a pending load-more spinner always stops.
            setLoadHints(baseRecyclerViewpullSmartRefreshLayout);
            baseRecyclerViewpullSmartRefreshLayout.setEnableLoadMore(false);
            return;
        }
        //获取POI检索结果
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> poiList = poiResult.getAllPoi();
            setLoadHints(baseRecyclerViewpullSmartRefreshLayout);
            if (poiList != null && poiList.size() > 0) {
                // First page: the top hit recentres the map and becomes the selection, and the
                // list is replaced. Later pages are appended.
                if (load_Index == 0)
                    initCenterPoiInfo(poiList.get(0));
                if (load_Index > 0) {
                    mListViewHelper.addList(poiList);
                } else {
                    mListViewHelper.resetList(poiList);
                }
            } else {
                if (load_Index == 0)
                    ToastShow.getInstance().show(noresultStr);
            }
            int currentPageNum = poiResult.getCurrentPageNum();
            int totalPageNum = poiResult.getTotalPageNum();
            L.i("page = " + currentPageNum + " -- total = " + totalPageNum);
            // Load-more stays on while load_Index is below the SDK's total page count, for example
            // index 0 of 3 pages.
            isMore = load_Index < totalPageNum;

            if (isMore) {
                baseRecyclerViewpullSmartRefreshLayout.setEnableLoadMore(isMore);
            } else {
                baseRecyclerViewpullSmartRefreshLayout.setEnableLoadMore(isMore);
            }
        } else {
            // For other errors the page index is rolled back, so the next load-more asks for the
            // same page again.
            setLoadHints(baseRecyclerViewpullSmartRefreshLayout);
            if (load_Index > 0)
                load_Index--;
        }

    }

    protected void setLoadHints(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        // Detail results are only shown as a toast.
        if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastShow.getInstance().show("抱歉，未找到结果");
        } else {
            ToastShow.getInstance().show(poiDetailResult.getName() + ": " + poiDetailResult.getAddress());
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Fires on the IME search action or on release of Enter; event is null for IME actions,
        // hence the null check.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || ((event != null) && (event.getAction() == KeyEvent.ACTION_UP)
                && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            if (TextUtils.isEmpty(v.getText().toString())) {
                showToast(Utils.getStringFormResources(mContext, R.string.enter_search));
            } else {
                keywords = v.getText().toString();
                // A new keyword always restarts at page 0, so its results replace the list instead
                // of being appended.
                load_Index = 0;
                startPoiSearchInCity();
            }
        }
        // Returns true for every action, so the editor's default handling never runs.
        return true;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // Forward geocode results only toast the coordinates and change nothing else.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastShow.getInstance().show("抱歉，未能找到结果" + (result == null ? "" : result.error));
            return;
        }
        String strInfo = String.format("纬度：%f 经度：%f",
                result.getLocation().latitude, result.getLocation().longitude);
        ToastShow.getInstance().show(strInfo);
    }

    /**
     * 地图状态(百度)
     *
     * @param mapStatus 当前 位置
     * @param i         地图操作 tip: MapStatusUpdate#reason
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On failure a long toast is shown and the list, the selection and isTouchStatus are left
        // as they were.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast toast = Toast.makeText(MapSelectAddressActivity.this, "抱歉，GeoCodeResult未能找到结果" + (result == null ? "" : result.error), Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // Cleared so the recentring in initCenterPoiInfo below is not treated as a drag.
        isTouchStatus = false;
        // Builds an entry from the resolved address, using the semantic description as its name;
        // the city is filled only when address detail exists.
        PoiInfo poiInfo = new PoiInfo();
        poiInfo.name = result.getSematicDescription();
        poiInfo.address = result.getAddress();
        poiInfo.location = result.getLocation();
        if (result.getAddressDetail() != null)
            poiInfo.city = result.getAddressDetail().city;

        // Selects this entry, recentres the map on it and enables Save; the list then becomes this
        // entry followed by the result's nearby POIs.
        initCenterPoiInfo(poiInfo);

        mListViewHelper.resetData(poiInfo);
        mListViewHelper.addList(result.getPoiList());


        // The reverse-geocode list is a single page, so load-more is switched off.
        baseRecyclerViewpullSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onLocationCallback(Boolean isSuce) {
        // map view 销毁后不在处理新接收的位置
        if (mMapView == null)
            return;
        // Direction is fixed at 100, and the coordinates come from BaiDuUtils; the data is built
        // on every call but applied only on the first fix.
        MyLocationData locData = new MyLocationData.Builder()
                .direction(100).latitude(BaiDuUtils.getLatitude()).longitude(BaiDuUtils.getLongitude()).build();
        // 此处设置开发者获取到的方向信息，顺时针0-360
        if (isFirstLoc) {
            mBaiduMap.setMyLocationData(locData);
            LatLng ll = new LatLng(BaiDuUtils.getLatitude(), BaiDuUtils.getLongitude());
            isFirstLoc = false;
            mMapCenterLatlng = ll;
            // Animates to the fix at zoom level 19.
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(ll, 19);
            mBaiduMap.animateMapStatus(msu);

            // Without a network the list shows an error state, but the placeholder and reverse
            // geocode still go ahead.
            if (!Utils.isConnect(this)) {
                mListViewHelper.bindError(BaseRecyclerAdapter.LIST_ERROR_TYPE.NET_ERROE);
            }
            baseRecyclerViewpullSmartRefreshLayout.setEnableLoadMore(false);
            // The placeholder appears first, then the reverse geocode result replaces it.
            initCenterPoiInfo(null);
            startReverseGeoCode();
        }
    }
}
