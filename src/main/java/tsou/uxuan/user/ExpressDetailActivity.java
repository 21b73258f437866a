/*
 * Shows one order's delivery rider on a map. onCreate binds the views, reads the "orderNumber"
 * extra, sets a loading state, and then starts both the order request and a device location fix,
 * which run independently. The response is parsed into an ExpressDetailBean and passed to setData.
 * For status 1 or 2, setData shows a waiting title; otherwise it shows the rider's name and phone
 * and puts a marker at the rider's coordinates. The phone is stored as the info row's tag so the
 * click handler can dial it, and onLoad and the reload image repeat the request.
 */
package tsou.uxuan.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import okhttp3.Request;

import tsou.uxuan.user.baidu.BaiDuLocationService;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.baidu.LocationCallBackListener;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.ExpressDetailBean;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;

/**
 * 描叙：快递详情
 */

public class ExpressDetailActivity extends TsouActivity {

    @BindView(R.id.expressDetail_mapView)
    MapView expressDetailMapView;
    @BindView(R.id.expressDetail_tv_title)
    TextView expressDetailTvTitle;
    @BindView(R.id.expressDetail_tv_des)
    TextView expressDetailTvDes;
    @BindView(R.id.expressDetail_rl_info)
    RelativeLayout expressDetailRlInfo;
    /**
     * Read once in onCreate and sent as the only parameter of every request; stays null when the
     * intent has no such extra.
     */
    private String mOrderNumber;
    /**
     * Assigned in initView; every later map call, including the location and response callbacks,
     * depends on it.
     */
    private BaiduMap mBaiduMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_detail);
        // Binding must come first because initView works on expressDetailMapView, and initView
        // must run before the request and location callbacks can touch mBaiduMap.
        ButterKnife.bind(this);
        initView();
        if (getIntent() != null) {
            mOrderNumber = getIntent().getStringExtra("orderNumber");
        }
        // The callbacks later replace this with showLoading(1) after data or showLoading(0) after
        // a network error.
        showLoading(2);
        httpRequest();
        startLocation();
    }

    public void initView() {
        mMainTitleView.setText("查看物流");
        expressDetailMapView.showScaleControl(false);
        expressDetailMapView.showZoomControls(false);//地图默认缩放隐藏
        // Only the MapView's direct children present right after inflation are scanned; any
        // ImageView or ZoomButton among them becomes INVISIBLE, so it keeps its layout space.
        int childCount = expressDetailMapView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = expressDetailMapView.getChildAt(i);
            if (child != null && (child instanceof ImageView || child instanceof ZoomButton)) {
                child.setVisibility(View.INVISIBLE);//隐藏百度地图Logo

            }
        }
        mBaiduMap = expressDetailMapView.getMap();
        // Without this layer the MyLocationData set in startLocation would not be drawn.
        mBaiduMap.setMyLocationEnabled(true);

    }


    @Override
    public void onLoad() {
        super.onLoad();
        httpRequest();
    }


    public void httpRequest() {

        // Results come back through the callback: success hides progress and goes to setData, and
        // an error switches to showLoading(0) instead.
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/order/orderUserController/selectExpressDadaOrderInfo", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {

            @Override
            public void onError(int statusCode, Request request) {
                showLoading(0);
                hideProgress();
            }

            @Override
            public void onResponse(BaseJSONObject baseJSONObject) {
                hideProgress();
                setData(ExpressDetailBean.fill(baseJSONObject));
            }

        }, new OkHttpClientManager.Param("orderNumber", mOrderNumber));
    }


    /**
     * A null rider info skips both branches, so only showLoading(1) runs and the title and
     * description keep whatever they showed before.
     */
    public void setData(ExpressDetailBean expressDetailBean) {
        if (expressDetailBean.getHorseManInfo() != null) {
            if (expressDetailBean.getHorseManInfo().getOrderStatus() == 1 || expressDetailBean.getHorseManInfo().getOrderStatus() == 2) {
                expressDetailTvDes.setVisibility(View.GONE);
                expressDetailTvTitle.setText("骑手接单中...");
                // The row is made unclickable here so the dial handler cannot run while no rider
                // is assigned; this branch returns before the shared showLoading(1) and so calls
                // it itself.
                expressDetailRlInfo.setClickable(false);
                startLocation();
                showLoading(1);
                return;
            } else {
                expressDetailTvDes.setVisibility(View.VISIBLE);
                expressDetailTvTitle.setText("骑手：" + expressDetailBean.getHorseManInfo().getCarrierDriverName());
                String carrierDriverPhone = expressDetailBean.getHorseManInfo().getCarrierDriverPhone();
                // A null or empty phone leaves the row unclickable, but the tag is still set
                // below.
                if (TextUtils.isEmpty(carrierDriverPhone)) {
                    expressDetailRlInfo.setClickable(false);
                } else {
                    expressDetailRlInfo.setClickable(true);
                }
                expressDetailTvDes.setText(carrierDriverPhone);
                // onButterKnifeClick casts this tag back to String to dial it.
                expressDetailRlInfo.setTag(carrierDriverPhone);
                // LatLng takes latitude first, so getTransporterLat goes before getTransporterLng.
                mapAddMarker(new LatLng(expressDetailBean.getHorseManInfo().getTransporterLat(), expressDetailBean.getHorseManInfo().getTransporterLng()));
            }
        }
        showLoading(1);
    }


    public void mapAddMarker(LatLng latLng) {
        try {
            // clear() removes every earlier overlay, so each call leaves just this one marker on
            // the map.
            mBaiduMap.clear();
            MarkerOptions ooA = new MarkerOptions().position(latLng).draggable(false);
            ooA.icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_func_icon_nearby));
            ooA.flat(false);
            ooA.zIndex(16);
            mBaiduMap.addOverlay(ooA);
            // Zooms to level 16 around the rider; if the location callback fires afterwards, its
            // own animation re-centres on the device instead.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 16);
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        } catch (Exception e) {

        }
    }
    /**
     * 骑手电话...
     */
    @Optional
    @OnClick({R.id.expressDetail_rl_info, R.id.expressDetail_img_reload})
    public void onButterKnifeClick(View v) {
        // The reload path shows progress before re-requesting, and the info row dials the phone
        // stored in its tag.
        switch (v.getId()) {
            case R.id.expressDetail_rl_info:
                IntentUtils.callPhone(this, (String) v.getTag());
                break;
            case R.id.expressDetail_img_reload:
                showProgress();
                httpRequest();
                break;
            default:
                break;
        }
    }

    private void startLocation() {
        // Each call registers a new callback. The callback ignores isLocation and always reads the
        // latest coordinates from BaiDuUtils, with a fixed direction of 100.
        BaiDuLocationService.getInstance().start(this, new LocationCallBackListener() {
            @Override
            public void onLocationCallback(Boolean isLocation) {
                MyLocationData locData = new MyLocationData.Builder()
                        .direction(100).latitude(BaiDuUtils.getLatitude()).longitude(BaiDuUtils.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                //设置地图中心点
                MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(BaiDuUtils.getLatitude(), BaiDuUtils.getLongitude()));
                mBaiduMap.animateMapStatus(statusUpdate);
            }
        });
    }

}
