/*
 * Connects a BridgeWebView page to native features by registering named handlers that page scripts
 * call. These cover sharing, WeChat mini-program sharing and launching, location, closing the
 * page, in-app jumps, network type and image upload. Each handler parses the JSON string it
 * receives and answers through its CallBackFunction with a JsCallbackData string. Share and upload
 * requests go on to the RegisterHandlerCallbackListener, and uploads answer later, when the host
 * calls onUpLoadImgCallBack with the uploaded URLs. In-app jumps resolve a URL path through the
 * jump map held by JsRouterUtils, which the constructor starts loading in advance.
 */
package tsou.uxuan.user.common.jshandler;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Set;

import me.yokeyword.fragmentation.ISupportFragment;

import org.json.JSONException;

import tsou.uxuan.user.baidu.BaiDuLocationService;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.baidu.LocationCallBackListener;
import tsou.uxuan.user.common.web.JsRouterUtils;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.ToastShow;
import tsou.uxuan.user.util.UmengShareUtils;
import tsou.uxuan.user.util.Utils;

public class WebViewRegisterHandler {
    /**
     * Used to reach the UI thread, start activities and finish the page; the share and upload
     * handlers do nothing when it is null.
     */
    private FragmentActivity mActivity;
    /**
     * When set, closeWindow goes back through it instead of finishing the activity.
     */
    private ISupportFragment mSupportFragment;

    /**
     * Reply channel of the latest uploadImage call, kept so onUpLoadImgCallBack can answer once
     * the host finishes the upload; each new request replaces it.
     */
    private CallBackFunction mUploadImgCallBackFunction;

    private RegisterHandlerCallbackListener mRegisterHandlerCallbackListener;

    /**
     * Handlers are registered before the constructor returns, so the page can call them as soon as
     * this object exists.
     */
    public WebViewRegisterHandler(FragmentActivity activity,
                                  ISupportFragment supportFragment,
                                  BridgeWebView bridgeWebView,
                                  RegisterHandlerCallbackListener registerHandlerCallbackListener) {
        this.mActivity = activity;
        this.mRegisterHandlerCallbackListener = registerHandlerCallbackListener;
        this.mSupportFragment = supportFragment;

        registerHandler(bridgeWebView);

        //提前获取跳转的 jump map
        JsRouterUtils.getJsJumpMap(null);
    }

    /**
     * Binds each name page scripts call to a handler; a handler receives the raw JSON string and a
     * function that sends one reply string back.
     */
    private void registerHandler(BridgeWebView bridgeWebView) {
        bridgeWebView.registerHandler("updateAppMessageShareData", new BridgeHandler() {

            @Override
            public void handler(final String data, final CallBackFunction function) {
                L.i(data);
                L.i("js 调用native 显示分享按钮");
                // Parsing and the listener call run on the activity's UI thread, where the host's
                // view work can happen.
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ShareParams shareParams = ShareParams.fill(new BaseJSONObject(data));
                                // The page is told of success before the listener runs, so its
                                // reply does not depend on what the host does; only a JSON parse
                                // error turns it into a failure.
                                function.onCallBack(new JsCallbackData("操作成功", JsCallbackCode.OK).toString());
                                if (mRegisterHandlerCallbackListener != null) {
                                    // isShow is false here; updateAppMessageShareDataBtn passes
                                    // the same parameters with true.
                                    mRegisterHandlerCallbackListener.onShareRequest(false, shareParams);
                                }
                            } catch (JSONException e) {
                                function.onCallBack(new JsCallbackData("数据解析错误", JsCallbackCode.FAIL).toString());

                            }
                        }
                    });
                }
            }
        });

        bridgeWebView.registerHandler("updateAppMessageShareDataBtn", new BridgeHandler() {

            @Override
            public void handler(final String data, final CallBackFunction function) {
                L.i(data);
                L.i("js 调用native 分享弹框");
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ShareParams shareParams = ShareParams.fill(new BaseJSONObject(data));
                                function.onCallBack(new JsCallbackData("操作成功", JsCallbackCode.OK).toString());
                                if (mRegisterHandlerCallbackListener != null) {
                                    mRegisterHandlerCallbackListener.onShareRequest(true, shareParams);
                                }
                            } catch (JSONException e) {
                                function.onCallBack(new JsCallbackData("数据解析错误", JsCallbackCode.FAIL).toString());
                            }
                        }
                    });
                }
            }
        });

        bridgeWebView.registerHandler("updateSmallProceduresShareData", new BridgeHandler() {
            @Override
            public void handler(final String data, final CallBackFunction function) {
                L.i(data);
                L.i("js 调用native 分享弹框");
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                // Unlike the two handlers above, this one shares straight away
                                // through UmengShareUtils instead of going through the listener.
                                BaseJSONObject baseJSONObject = new BaseJSONObject(data);

                                // 小程序的微信原始ID
                                String shareOriginalId = baseJSONObject.optString("shareOriginalId");
                                //小程序不支持的版本显示的网页地址
                                String shareOldWebPageUrl = baseJSONObject.optString("shareOldWebPageUrl");
                                //分享显示的图片地址
                                String shareImageUrl = baseJSONObject.optString("shareImageUrl");
                                // 分享标题
                                String shareTitle = baseJSONObject.optString("shareTitle");
                                // 分享描述
                                String shareText = baseJSONObject.optString("shareText");
                                // 分享地址
                                String sharePath = baseJSONObject.optString("sharePath");

                                // Success is reported before the share starts, so a share that
                                // fails afterwards is not reported to the page.
                                function.onCallBack(new JsCallbackData("操作成功", JsCallbackCode.OK).toString());

                                UmengShareUtils.shareWxMin(mActivity,
                                        UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_JS_WXMINIPROGRAM,
                                        shareOriginalId,
                                        shareOldWebPageUrl,
                                        shareImageUrl,
                                        shareTitle,
                                        shareText,
                                        sharePath);

                            } catch (JSONException e) {
                                function.onCallBack(new JsCallbackData("数据解析错误", JsCallbackCode.FAIL).toString());

                            }
                        }
                    });
                }
            }
        });

        bridgeWebView.registerHandler("getLocation", new BridgeHandler() {

            @Override
            public void handler(String data, final CallBackFunction function) {
                L.i("js 获取定位信息");
                // The reply is sent later, from the location callback, not from this handler.
                startLocation(function);
            }

        });


        bridgeWebView.registerHandler("closeWindow", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                L.i("网页关闭当前页");

                // A fragment host is preferred and goes back through it; without one the whole
                // activity finishes, and with neither the page gets a failure.
                if (mSupportFragment != null) {
                    mSupportFragment.onBackPressedSupport();
                    function.onCallBack(new JsCallbackData("关闭成功", JsCallbackCode.OK).toString());
                } else if (mActivity != null) {
                    mActivity.finish();
                    function.onCallBack(new JsCallbackData("关闭成功", JsCallbackCode.OK).toString());
                } else {
                    function.onCallBack(new JsCallbackData("关闭失败", JsCallbackCode.FAIL).toString());
                }

            }
        });

        bridgeWebView.registerHandler("reLaunch", new BridgeHandler() {

            @Override
            public void handler(final String data, final CallBackFunction function) {

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            L.i("页面跳转 data = " + data);
                            //  data:
                            //   type    1.地址页跳转_native 2.跳转_小程序
                            //   url    跳转地址

                            BaseJSONObject baseJSONObject = new BaseJSONObject(data);
                            // type 1 opens a native page and 2 launches a WeChat mini program; any
                            // other value matches no case and nothing happens.
                            int jumpType = baseJSONObject.optInt("type");
                            final String url = baseJSONObject.optString("url");

                            switch (jumpType) {
                                case 1:

                                    // An empty URL fails at once, before any login check.
                                    if (TextUtils.isEmpty(url)) {
                                        function.onCallBack(JsCallbackData.newFail());
                                        return;
                                    }

                                    // A false result from the login check stops the jump here.
                                    if (!IntentUtils.checkLoginAndGoLogin(mActivity)) return;

                                    // gotoNativePage needs a non-null map, so when it is not
                                    // loaded yet it is fetched first and the jump continues in
                                    // onSuccess.
                                    if (JsRouterUtils.jsJumpMap == null) {

                                        JsRouterUtils.getJsJumpMap(new JsRouterUtils.IJumpMapListener() {
                                            @Override
                                            public void onSuccess() {
                                                gotoNativePage(url, function);
                                            }
                                        });

                                    } else {
                                        gotoNativePage(url, function);
                                    }

                                    break;
                                case 2:
                                    // 跳转至小程序
                                    if (TextUtils.isEmpty(url)) {
                                        function.onCallBack(JsCallbackData.newFail());
                                        return;
                                    }

                                    // The mini program comes from the URL's query: originalId
                                    // becomes the request userName and an optional path sets the
                                    // page, for example ?originalId=A&path=pages/index.
                                    Uri uri1 = Uri.parse(url);

                                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");

                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                                    req.userName = uri1.getQueryParameter("originalId");
                                    String path = uri1.getQueryParameter("path");
                                    if (!TextUtils.isEmpty(path)) {
                                        req.path = path;
                                    }

                                    // 打开正式版
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                    // Without WeChat installed, only a toast is shown.
                                    if (api.isWXAppInstalled()) {
                                        api.sendReq(req);
                                    } else {
                                        ToastShow.getInstance().show("未安装微信，无法操作");
                                    }


                                    break;
                            }

                        } catch (Exception e) {
                            // Parse and launch errors from this handler end here and are only
                            // printed.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        bridgeWebView.registerHandler("getNetworkType", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //获取网络信息
                BaseJSONObject baseJSONObject = new BaseJSONObject();
                // Answered at once on the calling thread, with data {networkType: the value from
                // Utils.GetNetworkType()}.
                baseJSONObject.put("networkType", Utils.GetNetworkType());
                function.onCallBack(new JsCallbackData(baseJSONObject).toString());
            }
        });

        bridgeWebView.registerHandler("uploadImage", new BridgeHandler() {
            @Override
            public void handler(final String data, CallBackFunction function) {
                L.i(data);
                L.i("js 调用native 显示分享按钮");
                // Stored before parsing, so both the parse-error reply below and the later upload
                // result go through the same field.
                mUploadImgCallBackFunction = function;
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                UploadImgParams uploadImgParams = UploadImgParams.fill(new BaseJSONObject(data));

                                if (mRegisterHandlerCallbackListener != null) {
                                    // Success is not answered here; the host replies later through
                                    // onUpLoadImgCallBack.
                                    mRegisterHandlerCallbackListener.onUpLoadImg(uploadImgParams);
                                }

                            } catch (JSONException e) {
                                mUploadImgCallBackFunction.onCallBack(new JsCallbackData("数据解析错误", JsCallbackCode.FAIL).toString());
                            }

                        }
                    });
                }
            }
        });
    }

    /**
     * Starts a location request and answers the page from its callback with latitude, longitude,
     * formatted address and an addressComponent object, all read from BaiDuUtils.
     */
    private void startLocation(final CallBackFunction function) {

        BaiDuLocationService.getInstance().start(mActivity, new LocationCallBackListener() {
            @Override
            public void onLocationCallback(Boolean iSsuccess) {

                // The success flag is not consulted: the reply carries whatever BaiDuUtils
                // currently holds and is sent on the UI thread only while the activity is set.
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

//                        latitude string 纬度
//                                longitude string 经度
//                        formatted_address string 格式化地址
//                        addressComponent Object 地址描述对象
//                        country string 国家
//                        province string 省份
//                        city string 城市
//                        district string 区县
//                        street string 街道
//                        street_number string 街道号码
//                        adcode string 行政区划代码

                            BaseJSONObject baseJSONObject = new BaseJSONObject();
                            baseJSONObject.put("latitude", BaiDuUtils.getLatitudeStr());
                            baseJSONObject.put("longitude", BaiDuUtils.getLongitudeStr());
                            baseJSONObject.put("formatted_address", BaiDuUtils.getAddrStr());

                            BaseJSONObject addressComponent = new BaseJSONObject();
                            addressComponent.put("country", BaiDuUtils.getCountry());
                            addressComponent.put("province", BaiDuUtils.getProvince());
                            addressComponent.put("city", BaiDuUtils.getCity());
                            addressComponent.put("district", BaiDuUtils.getDistrict());
                            addressComponent.put("street", BaiDuUtils.getStreet());
                            addressComponent.put("street_number", BaiDuUtils.getStreetNumber());
                            addressComponent.put("adcode", BaiDuUtils.getAdCode());

                            baseJSONObject.put("addressComponent", addressComponent);

                            function.onCallBack(new JsCallbackData(baseJSONObject).toString());

                        }
                    });
                }

            }
        });
    }

    /**
     * Answers the stored upload request: a non-empty array becomes a success, so ["a.jpg"] gives
     * data {imgUrl: ["a.jpg"]}, while null or empty gives a failure with an empty message; nothing
     * happens if no upload was requested.
     */
    public void onUpLoadImgCallBack(BaseJSONArray baseJSONArray) {
        if (mUploadImgCallBackFunction != null) {
            if (baseJSONArray != null && baseJSONArray.length() > 0) {
                BaseJSONObject baseJSONObject = new BaseJSONObject();
                baseJSONObject.put("imgUrl", baseJSONArray);
                mUploadImgCallBackFunction.onCallBack(new JsCallbackData(baseJSONObject).toString());
            } else {
                mUploadImgCallBackFunction.onCallBack(new JsCallbackData("", JsCallbackCode.FAIL).toString());
            }
        }
    }

    /**
     * Looks up the URL path in the jump map, copies mapped query parameters into Intent extras and
     * starts the mapped activity by class name. The map must already be loaded, and any exception
     * is reported to the page as a failure.
     */
    public void gotoNativePage(String url, CallBackFunction function) {
        Uri uri = Uri.parse(url);
        try {

            L.i("js交互 页面跳转 url= " + url);
            Intent intent = new Intent();

            if (JsRouterUtils.jsJumpMap.containsKey(uri.getPath())) {

                Map pageMap = (Map) JsRouterUtils.jsJumpMap.get(uri.getPath());

                if (pageMap != null && pageMap.containsKey("android")) {

                    Map androidMap = (Map) pageMap.get("android");
                    Map paramsMap = null;
                    String className;
                    if (androidMap != null && androidMap.containsKey("name")) {
                        className = (String) androidMap.get("name");
                    } else {
                        className = null;
                    }
                    if (androidMap != null && androidMap.containsKey("params")) {
                        paramsMap = (Map) androidMap.get("params");
                    }

                    Set<String> nameSet = uri.getQueryParameterNames();
                    if (nameSet != null && nameSet.size() > 0) {
                        // Query names are renamed through params: with params {id: shopId}, id=5
                        // becomes the string extra shopId = "5", and names missing from params are
                        // dropped.
                        for (String name : nameSet) {
                            if (paramsMap != null && paramsMap.containsKey(name)) {
                                intent.putExtra((String) (paramsMap.get(name)),
                                        uri.getQueryParameter(name));

                            }
                        }
                    }

                    if (!TextUtils.isEmpty(className)) {
                        // The class name must be a full name Class.forName can load; otherwise the
                        // catch below sends the page a failure.
                        intent.setClass(mActivity, Class.forName(className));
                        mActivity.startActivity(intent);
                        function.onCallBack(JsCallbackData.newSuccess());
                    }
                }

            } else {
                // A path missing from the map is a failure.
                function.onCallBack(JsCallbackData.newFail());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 回调js 失败
            function.onCallBack(JsCallbackData.newFail());
        }
    }
}
