/*
 * Hosts a full-screen in-app browser that loads a URL passed in the launching Intent and bridges
 * the page to native features. For the app's own web domain it adds area code and user mobile as
 * query parameters, and it sets the same values plus a ticket as cookies before the first load. A
 * custom WebChromeClient turns JS dialogs into native dialogs, hands file inputs to a system
 * chooser, plays full-screen video in a separate container and tracks the current page URL. Pages
 * reach native code through the `appNative` JavaScript object and through WebViewRegisterHandler,
 * which routes share and image-upload requests back to this activity. Image uploads run one at a
 * time through MImageService, and the collected URLs are returned to the page in one callback.
 * Every close path runs through finish(), so launches flagged as ad entries return to the splash
 * video.
 */
package tsou.uxuan.user;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.common.WebViewCallClient;
import tsou.uxuan.user.common.jshandler.RegisterHandlerCallbackListener;
import tsou.uxuan.user.common.jshandler.ShareParams;
import tsou.uxuan.user.common.jshandler.UploadImgParams;
import tsou.uxuan.user.common.jshandler.WebViewRegisterHandler;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.event.data.CurrentItemEvent;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.oss.IUIDisplayerCallback;
import tsou.uxuan.user.oss.MImageService;
import tsou.uxuan.user.util.AppVersionUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.UmengShareUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.dialog.BottomSheetDialogUtils;
import tsou.uxuan.user.util.growingutils.parametertype.GoToServiceDetailType;
import tsou.uxuan.user.util.growingutils.parametertype.GoToShopDetailType;

/**
 * Implements RegisterHandlerCallbackListener so that WebViewRegisterHandler, which is built with
 * this activity as its listener, can call onShareRequest and onUpLoadImg when the page asks for
 * them.
 */
public class WebViewShowActivity extends TsouActivity implements RegisterHandlerCallbackListener {

    /**
     * The bridge-capable WebView that every load, setting and JS interface in this activity is
     * applied to; it stays null if onCreate finishes early because the URL is empty.
     */
    private BridgeWebView mWebView;

    /**
     * Wraps the normal browser UI; it is hidden while a full-screen custom view is shown and
     * restored when that view is dismissed.
     */
    private RelativeLayout mWeiboBrowserLayout;

    /**
     * URL to load; for the app's own domain it is rewritten to carry appAreaCode and
     * appUserMobile, and it is the cookie target in PushCookie.
     */
    private String mUrl;
    private String title;

    /**
     * Non-null exactly while a full-screen view supplied by onShowCustomView is attached to
     * mCustomViewContainer; onPause and onHideCustomView test it.
     */
    private View mCustomView;
    private FrameLayout mCustomViewContainer;
    private WebChromeClient mWebChromeClient;
    /**
     * Stored as Object and only ever called through invokeVoidMethod with the name
     * "onCustomViewHidden".
     */
    private Object mCustomViewCallback;

    /**
     * Created in initView with this activity as listener; it is also the object that receives the
     * uploaded-image URL array or null when an upload request ends.
     */
    private WebViewRegisterHandler mWebViewRegisterHandler;

    //H5  进行分享
    private String shareContent;
    private String shareTitle;
    private String shareLink;
    private String shareIcon;

    /**
     * Parameters of the pending JS upload request; its count limits the gallery selection and its
     * bucket flag is passed to every upload in netUpImage.
     */
    private UploadImgParams mUploadImgParams;
    /**
     * Index into the selected media list of the image currently being uploaded; netUpImage and its
     * callbacks advance it one step at a time.
     */
    private int mUpImgPosition;
    /**
     * The upload in flight, replaced on each step of netUpImage so onDestroy can cancel whichever
     * upload is still running.
     */
    private OSSAsyncTask mOSSAsyncTask;

    /**
     * Time in milliseconds of the last ACTION_DOWN seen by the WebView touch listener, used to
     * drop a second touch that comes too soon.
     */
    private long last_time = 0;

    /**
     * Shown while a page loads; onProgressChanged sets its value and hides it at 100.
     */
    private ProgressBar progressbar;
    //收到网页标题的次数
    private int title_page;

    /**
     * Read from the launching Intent; when true, swipe-back is disabled and finish() opens the
     * splash video through skipToMain.
     */
    private boolean mSplash_ad;//是否是广告栏跳入

    // 当前页面地址，在 UI 线程中更新，供 JS 接口线程读取
    private volatile String mPageUrl;

    /**
     * Reads the URL, title and ad flag from the Intent before anything else, because the empty-URL
     * check must happen before initView touches the WebView. An empty URL goes straight to
     * finish(), which still honours the ad flag, and initView is skipped so mWebView stays null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //  开启硬件加速
        Utils.setWindowHardWareAccelerated(this);
        setContentView(R.layout.activity_webviewshow);
        mUrl = getIntent().getStringExtra("ExtraWebUrl");
        mTitle = getIntent().getStringExtra("ExtraTitle");
        mSplash_ad = getIntent().getBooleanExtra("SPLASH_AD",false);

        if (!TextUtils.isEmpty(mTitle)) {
            mMainTitleView.setText(mTitle);
        }

        // 没有 Url 地址时直接关闭页面
        if (TextUtils.isEmpty(mUrl)) {
            finish();
            return;
        }

        // 初始化 View
        initView();

        //广告跳入的 - 关闭滑动退出事件
        if (mSplash_ad){
            setSwipeBackEnable(false);
        }
    }

    /**
     * A new Intent for an already-running instance replaces the URL, title and ad flag and loads
     * the new address into the same WebView, keeping the existing history and settings.
     */
    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        mUrl = intent.getStringExtra("ExtraWebUrl");
        mTitle = intent.getStringExtra("ExtraTitle");
        mSplash_ad = intent.getBooleanExtra("SPLASH_AD",false);
        // Same rule as in initView: a URL with no "?" gets "?appAreaCode=…&appUserMobile=…", and
        // one that already has a query gets the pair appended with "&".
        if (YXStringUtils.isYouXuanWebDomain(mUrl)) {
            if (mUrl.contains("?")) {
                mUrl = mUrl + "&appAreaCode=" + Utils.getHomeAreaCode() + "&appUserMobile=" + Utils.getUserName() ;
            }  else {
                mUrl = mUrl + "?appAreaCode=" + Utils.getHomeAreaCode() + "&appUserMobile=" + Utils.getUserName() ;
            }
        }
        L.i( "网页 Url 地址 ： " + mUrl);
        mWebView.loadUrl(mUrl);
        VdsAgent.loadUrl((View) mWebView, mUrl);
    }

    /**
     * Builds the browser in a fixed order: settings first, then the WebViewClient, the JS handler
     * and the chrome client, then URL rewriting and cookies, and only then the load. Loading last
     * makes the first request go out with the final settings, the user agent suffix and the
     * cookies.
     */
    private void initView() {
        progressbar = (ProgressBar) findViewById(R.id.progressbar);

        //此wv用来加载非html5应用、微信语音等
        mWebView = (BridgeWebView) findViewById(R.id.weibo_wv);
        mWeiboBrowserLayout = (RelativeLayout) findViewById(R.id.ly_weibo_browser);
        mCustomViewContainer = (FrameLayout) findViewById(R.id.ly_video_container);
        mWebView.setBackgroundColor(getResources().getColor(R.color.white));
        initWebViewSettings(mWebView);
        // WebViewCallClient receives the title view as well as the WebView, so page navigation
        // decisions and title handling made there act on this activity's title bar.
        mWebView.setWebViewClient(new WebViewCallClient(mMainTitleView, mWebView));
        // Registers the bridge handlers on mWebView; their share and upload callbacks come back
        // through this activity's listener methods.
        mWebViewRegisterHandler = new WebViewRegisterHandler(this, null, mWebView, this);
        mWebChromeClient = new WebChromeClient() {
            // Answers every location prompt with allow and with no retain, so each origin is
            // granted for the current session without the grant being stored.
            @SuppressLint("NewApi")
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                //申请定位权限回调
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                super.onPermissionRequest(request);
            }

            // The native dialog replaces WebView's own; returning true tells WebView the JsResult
            // will be resolved by alertDialog's buttons.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                alertDialog(message, result);
                return true;
            }

            // These openFileChooser overloads carry no @Override because they are not part of the
            // public WebChromeClient API. They store the single-Uri callback, which the
            // request-code 1000 branch of onActivityResult answers.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                openImageChooserActivity("image/*");
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                mUploadMessage = valueCallback;
                openImageChooserActivity(acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                openImageChooserActivity(acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    openImageChooserActivity(fileChooserParams.getAcceptTypes());
                }
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                alertDialog(message, result);
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                alertDialog(message, result);
                return true;
            }

            // title_page counts titles received; the first one is logged but not shown, so the
            // title passed in the Intent stays on screen for the first page, and later titles
            // replace it.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                L.i( "网页标题 = " + title);
                mTitle = title;
                // onBack lowers the count on each history step, so when it falls back to zero the
                // next title received is again left off the bar.
                if (title_page!=0){
                    mMainTitleView.setText(mTitle);
                }
                title_page++;
            }

            // Only one full-screen view is shown at a time: a second request while one is showing
            // is declined at once through its own callback. Otherwise the view fills the
            // container, the browser layout is hidden, the status bar goes full-screen and the
            // container is raised above the rest.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (mCustomView != null) {
                    invokeVoidMethod(callback, "onCustomViewHidden");
                    return;
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                mCustomViewContainer.addView(view, params);
                mCustomView = view;
                mCustomViewCallback = callback;
                mWeiboBrowserLayout.setVisibility(View.GONE);
                setStatusBarVisibility(false);
                mCustomViewContainer.setVisibility(View.VISIBLE);
                mCustomViewContainer.bringToFront();
            }

            // Undoes onShowCustomView in reverse: detach and forget the view, hide the container,
            // notify the stored callback, then bring back the status bar and the browser layout.
            // The null check makes a repeated call, such as one from onPause, do nothing.
            @Override
            public void onHideCustomView() {
                if (mCustomView == null) {
                    return;
                }
                mCustomView.setVisibility(View.GONE);
                mCustomViewContainer.removeView(mCustomView);
                mCustomView = null;
                mCustomViewContainer.setVisibility(View.GONE);
                invokeVoidMethod(mCustomViewCallback, "onCustomViewHidden");
                setStatusBarVisibility(true);
                mWeiboBrowserLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                // Records the page URL on the UI thread for getUserTicketInfo, which runs on a JS
                // bridge thread; a null URL keeps the last known value.
                String currentUrl = view.getUrl();
                if (currentUrl != null) {
                    mPageUrl = currentUrl;
                }
                // At 100 the bar is hidden; any lower value makes it visible again first, so a new
                // load after a finished one shows progress again.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    if (progressbar.getVisibility() == View.GONE) {
                        progressbar.setVisibility(View.VISIBLE);
                    }
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);

            }

            @Override
            public boolean onJsTimeout() {
                return super.onJsTimeout();
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }
        };
        mWebView.setWebChromeClient(mWebChromeClient);
        VdsAgent.setWebChromeClient((WebView) mWebView, mWebChromeClient);
        // Only pages on the app's own web domain receive the user mobile and area code in the
        // query string; other sites get the URL unchanged.
        if (YXStringUtils.isYouXuanWebDomain(mUrl)) {
            if (mUrl.contains("?")) {
                mUrl = mUrl + "&appAreaCode=" + Utils.getHomeAreaCode() + "&appUserMobile=" + Utils.getUserName() ;
            }  else {
                mUrl = mUrl + "?appAreaCode=" + Utils.getHomeAreaCode() + "&appUserMobile=" + Utils.getUserName() ;
            }
        }
        try {
            // 同步inject cookie，在加载页面之前
            PushCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }
        L.i( "网页 Url 地址 ： " + mUrl);
        // The VdsAgent call after loadUrl passes the same URL on, so both see the rewritten
        // address that includes the added parameters.
        mWebView.loadUrl(mUrl);
        VdsAgent.loadUrl((View) mWebView, mUrl);
        // Downloads are not handled in the WebView; the link is offered to any app that can view
        // it through ACTION_VIEW.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                Uri uri = Uri.parse(s);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    // 没有可处理该下载的应用时忽略
                }
            }
        });

        // Drops a touch that starts within 300 ms of the previous one. Example: downs at 1000 ms
        // and 1200 ms, the second is consumed because 200 is below 300, and last_time becomes
        // 1200, so a third at 1450 is also dropped.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    long cu_time = System.currentTimeMillis();
                    if (cu_time - last_time < 300) {
                        last_time = cu_time;
                        return true;
                    }
                    last_time = cu_time;
                }
                // Touches that pass the check are answered with the activity's own onTouchEvent
                // result, which decides whether the event is consumed before the WebView gets it.
                return WebViewShowActivity.super.onTouchEvent(event);
            }
        });
        // A URL containing the partner-recruit address gets the second right title button, which
        // opens the customer service sheet.
        if (mUrl.contains(NetworkConstant.getPartnerRecruit())) {
            mMainRightView2.setVisibility(View.VISIBLE);
            mMainRightView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.img_person_partner_recruit, 0);
            mMainRightView2.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    BottomSheetDialogUtils.showCustomerServiceSheet(mActivity);
                }
            });
        }
    }
    /**
     * Builds a GET_CONTENT chooser from the page's accept types; the joined list is only logged.
     * The result comes back to onActivityResult under request code 1000.
     */
    private void openImageChooserActivity(String ...acceptTypes) {
        StringBuilder sb = new StringBuilder();
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        if (acceptTypes != null && acceptTypes.length > 0) {
            for (String acceptType : acceptTypes) sb.append(sb.length() > 0 ? "," : "").append(acceptType);
            L.i(sb.toString());
        }
        if (acceptTypes != null && acceptTypes.length > 1) {
            i.setType("*/*");
            i.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes);
        } else {
            i.setType(sb.toString());
        }
        startActivityForResult(Intent.createChooser(i, "文件选择"), 1000);
    }

    /**
     * 设置页面可见比例
     *
     * @param view  WebView
     * @param value 页面比例
     */
    public static void setScaleVsalue(View view, double value) {
        try {
            Method method = null;
            Method[] methods = WebView.class.getDeclaredMethods();
            // The loop keeps the last declared method named setNewZoomScale; when none exists the
            // call is skipped and nothing changes.
            for (Method m : methods) {
                if (TextUtils.equals(m.getName(), "setNewZoomScale")) {
                    method = m;
                }
            }
            if (method != null) {
                method.setAccessible(true); // 取消访问检查
                // The scale is given as a percentage and passed as a fraction, so a value of 150
                // becomes 1.5f.
                method.invoke(view, (float) (value / 100), true, true);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shares with the values appHideShare last stored, so it only has content after the page has
     * called appHideShare with "1".
     */
    @Override
    protected void rightViewClickTwo() {
        super.rightViewClickTwo();

        UmengShareUtils.shareContent(UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_DEFAULT_WEB_SHARE, this, shareLink,
                shareTitle, shareContent, shareIcon);
    }

    @Override
    protected void leftViewClick() {
        onBack();
    }

    /**
     * Every close path passes through here, including onBack, the empty-URL case in onCreate and
     * openMainWxMiniProgram, so the ad-entry redirect always runs before the activity ends.
     */
    @Override
    public void finish() {
        skipToMain();
        super.finish();
    }

    public void skipToMain(){
        if (mSplash_ad) {
            IntentUtils.gotoSplashVideo(this);
        }
    }

    /**
     * Steps back in WebView history while it can and returns false; when there is no history left
     * it finishes and returns true. Going back also shows the left close button, so the user can
     * still leave in one tap.
     */
    public boolean onBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            mMainLeftWebFinishView.setVisibility(View.VISIBLE); // 左侧关闭按钮由隐藏到显示
            title_page--;
            return false;
        } else {
            finish();
            return true;
        }
    }

    /**
     * Argument types come from each argument's runtime class, so a null argument fails at
     * getClass() and only methods whose parameters are those exact classes are found, not
     * primitive or supertype parameters.
     */
    public Object invokeMethod(Object object, String methodName, Object[] params) throws Exception {
        Class<?> c = object.getClass();
        Class<?>[] types = new Class[params.length];
        for (int i = 0, len = params.length; i < len; i++) {
            types[i] = params[i].getClass();
        }
        Method method = c.getMethod(methodName, types);
        return method.invoke(object, params);
    }

    /**
     * When sharing is allowed the share sheet opens at once; otherwise the share icon is placed on
     * the second right title button and the same parameters are shared when it is tapped.
     */
    @Override
    public void onShareRequest(boolean isCanShareOrless, final ShareParams shareParams) {
        if (isCanShareOrless) {
            UmengShareUtils.shareContent(UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_DEFAULT_WEB_SHARE,
                    WebViewShowActivity.this, shareParams.getShareLinkUrl(), shareParams.getShareTitle(), shareParams.getShareText(),
                    shareParams.getShareImageUrl(),shareParams.getShareTypeToArray());
        } else {
            mMainRightView2.setVisibility(View.VISIBLE);
            mMainRightView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.img_share, 0);
            mMainRightView2.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    umengShareContent(4,
                            shareParams.getShareLinkUrl(),  shareParams.getShareTitle(),  shareParams.getShareText(),
                            shareParams.getShareImageUrl(),shareParams.getShareTypeToArray());
                }
            });
        }
    }

    /**
     * Keeps the request so netUpImage can read its bucket flag later, then opens an image-only
     * gallery. A count above 1 sets selection mode 2, otherwise 1; the choice returns to
     * onActivityResult with code 188.
     */
    @Override
    public void onUpLoadImg(UploadImgParams mUploadImgParams) {
        this.mUploadImgParams = mUploadImgParams;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(mUploadImgParams.getCount())// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(mUploadImgParams.getCount() > 1 ? 2 : 1)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.8f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(200, 200)// int glide  加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 0)// int 裁剪比例
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 选择分享平台
     */
    private void umengShareContent(int type, String url, String mTitle, String mDesc, String thumImageUrl, SHARE_MEDIA... share_medias) {
        UmengShareUtils.shareContent(UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_DEFAULT_WEB_SHARE, WebViewShowActivity.this, url, mTitle,
                mDesc, thumImageUrl,share_medias);
    }
    /**
     * 动态设置状态栏显示与隐藏
     */
    @SuppressLint("NewApi")
    private void setStatusBarVisibility(boolean visibility) {
        // setFlags with FLAG_FULLSCREEN as the mask changes only that flag: passing 0 clears it
        // and brings the status bar back, passing the flag sets it.
        int flag = visibility ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        WebViewShowActivity.this.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 同步一下cookie
     */
    public void PushCookie() {
        // Cookies go only to the app's own domain; other URLs leave the cookie store untouched.
        if (!YXStringUtils.isYouXuanWebDomain(mUrl)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }
        // The three values go to mUrl, which by now may include the query parameters added in
        // initView.
        cookieManager.setCookie(mUrl, "appUserMobile" + "=" + Utils.getUserName());
        cookieManager.setCookie(mUrl, "appUserTicket" + "=" + Utils.getTicket());
        cookieManager.setCookie(mUrl, "appAreaCode" + "=" + Utils.getHomeAreaCode());
        // flush on Lollipop and newer writes the cookies out before loadUrl, which is why initView
        // calls this before the first load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        }
    }

    /**
     * The back key always goes to onBack and is reported as handled even when onBack only stepped
     * back in history; other keys return false here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        L.i("webViewShowActivity  onKeyDown");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return false;
    }

    /**
     * Releases the WebView and stops an unfinished image upload; mWebView may be null when
     * onCreate ended early, which clearWebView checks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearWebView(mWebView);
        if (mOSSAsyncTask != null) {
            mOSSAsyncTask.cancel();
        }
    }


    /**
     * 释放 WebView
     */
    private void clearWebView(WebView mWebView) {
        if (mWebView != null) {
            mWebView.setDownloadListener(null);
            mWebView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A full-screen video is closed before the WebView pauses, so the normal layout and status
        // bar are back when the activity returns.
        if (mCustomView != null) {
            invokeVoidMethod(mWebChromeClient, "onHideCustomView");
        }
        if (mWebView != null) {
            // onPause and onResume are called through invokeVoidMethod, so a failure in the
            // reflective call is silently ignored.
            invokeVoidMethod(mWebView, "onPause");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            invokeVoidMethod(mWebView, "onResume");
            // resumeTimers restarts the JavaScript timers, which are shared by all WebViews in the
            // process.
            mWebView.resumeTimers();
        }
    }

    /**
     * 显示 JS 对话框，确定或取消后回传结果
     */
    private void alertDialog(String message, final JsResult result) {
        // The dialog cannot be dismissed with back or an outside touch, so the page's JsResult is
        // always settled by one of the two buttons; confirm answers OK, cancel answers cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("提示信息").setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                result.confirm();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                result.cancel();
                dialog.dismiss();
            }
        }).setCancelable(false);
        AlertDialog mAlertDialog = builder.show();
        VdsAgent.showAlertDialogBuilder(builder,mAlertDialog);
    }

    /**
     * Callback from onShowFileChooser that takes a Uri array; it is cleared once answered.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Callback from the openFileChooser overloads that takes a single Uri; it is cleared once
     * answered.
     */
    private ValueCallback<Uri> mUploadMessage;

    /**
     * 选择完图片对图片的回调
     */
    @SuppressWarnings("null")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //  H5 文件选择
        if (requestCode == 1000) {
            // Nothing to answer when neither callback is pending, for example when the chooser was
            // opened from somewhere other than the WebView.
            if (mUploadMessage == null && uploadMessageAboveL == null) return;
            // A cancelled or empty result becomes a null Uri, which tells the page that no file
            // was chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The array callback is checked first, so if both are pending only it is answered
            // here.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == 188) {
            // Any outcome other than a non-empty selection still calls onUpLoadImgCallBack(null),
            // so the page always receives an answer to its upload request.
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                if (selectList!=null && !selectList.isEmpty()){
                    // The position is reset before the first upload because netUpImage reads it as
                    // the index of the next image to send.
                    mUpImgPosition =0;
                    netUpImage(selectList,new BaseJSONArray());
                } else {
                    mWebViewRegisterHandler.onUpLoadImgCallBack(null);
                }
            } else {
                mWebViewRegisterHandler.onUpLoadImgCallBack(null);
            }
        }
    }

    /**
     * Uploads the selected images one after another: each completion or failure either ends the
     * run or advances the position and calls this method again. A failed image is skipped and the
     * run continues, so the array holds URLs only for successful uploads, in selection order.
     * Example: three images where the second fails yields two URLs, sent after the third finishes.
     */
    public void netUpImage(final List<LocalMedia> localMedias, final BaseJSONArray array) {
        // Guards against a position past the end, so a stray call after the last image sends
        // nothing.
        if (mUpImgPosition>= localMedias.size()){
            return;
        }
        LocalMedia mLocalMedia = localMedias.get(mUpImgPosition);
        String picturePath = mLocalMedia.getPath();
        // A compressed path is preferred over a cropped one, and the original path is used only
        // when the image was neither compressed nor cropped.
        if (mLocalMedia.isCompressed()) {
            picturePath = mLocalMedia.getCompressPath();
        } else if (mLocalMedia.isCut()){
            picturePath = mLocalMedia.getCutPath();
        }
         mOSSAsyncTask = MImageService.getInstance().asyncPutPicture(mUploadImgParams.isBucket(), picturePath,MImageService.ModuleType.WEB, new IUIDisplayerCallback() {
            @Override
            public void uploadComplete(String url) {
                super.uploadComplete(url);
                array.put(url);
                // Being at the last index ends the run whether this upload succeeded or failed, so
                // the page gets exactly one callback with whatever URLs were gathered.
                if (mUpImgPosition== localMedias.size() - 1) {
                    mWebViewRegisterHandler.onUpLoadImgCallBack(array);
                } else {
                    mUpImgPosition++;
                    netUpImage(localMedias,array);
                }
            }

            @Override
            public void uploadFail(String code) {
                super.uploadFail(code);
                if (mUpImgPosition == localMedias.size() - 1) {
                    mWebViewRegisterHandler.onUpLoadImgCallBack(array);
                } else {
                    mUpImgPosition++;
                    netUpImage(localMedias,array);
                }
            }
        });
    }

    /**
     * Turns the chooser result into the Uri array the page expects and always answers the stored
     * callback once, with null when cancelled, then clears it.
     */
    @SuppressLint("NewApi")
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        // -1 is Activity.RESULT_OK.
        if (resultCode == -1) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Several picked files come back as ClipData items, one Uri per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any ClipData list with a single Uri, so when
                // both are present only that one file is returned.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * WebView 初始化
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi", "JavascriptInterface", "defaultlocale", "InlinedApi"})
    private void initWebViewSettings(WebView mWebView) {

        // LOAD_NO_CACHE makes every load come from the network, so pages always reflect the latest
        // server content.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // webview滚动条风格，滚动条不占用空间，直接覆盖在网页上面
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // 触摸焦点起作用
        mWebView.requestFocusFromTouch();

        // 设置不允许缩放WebView
        mWebView.getSettings().setSupportZoom(false);

        // 设置不显示webview缩放工具
        mWebView.getSettings().setBuiltInZoomControls(false);

        // 单列
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        String useragent = mWebView.getSettings().getUserAgentString();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 通过DisplayMetrics来获取屏幕密度
        int densityDpi = metrics.densityDpi;

        // Chooses the default zoom from the screen density bucket: 240, 320 and 213 use FAR, 120
        // uses CLOSE, and 160 or any other density uses MEDIUM.
        if (densityDpi == 240) {
            mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 160) {
            mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == 120) {
            mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == 320) {
            mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 213) {
            mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        mWebView.getSettings().setBlockNetworkImage(false);

        L.i("User Agent:" + useragent);

        // Appends "/YouXuan_user/" and the app version to the system user agent, so pages can
        // detect they run inside this app and which version.
        mWebView.getSettings().setUserAgentString(useragent + "/YouXuan_user/" + AppVersionUtil.getVersionName());

        mWebView.getSettings().setAllowFileAccess(true); //设置可以访问文件

        mWebView.getSettings().setUseWideViewPort(true); //支持 viewport

        // These settings are applied through reflection; a setter that cannot be called is skipped
        // after printing the error, and the remaining settings still go on.
        invokeVoidMethod(mWebView.getSettings(), "setLoadWithOverviewMode", true);

        invokeVoidMethod(mWebView.getSettings(), "setDisplayZoomControls", false);// webview不显示缩放按钮

        invokeVoidMethod(mWebView.getSettings(), "setPluginsEnabled", true);

        invokeVoidMethod(mWebView.getSettings(), "setJavaScriptEnabled", true);

        String dir = getFilesDir().getAbsolutePath();

        invokeVoidMethod(mWebView.getSettings(), "setDatabaseEnabled", true);

        // The database, geolocation database and app cache paths all point to the app's private
        // files directory.
        invokeMethod(mWebView.getSettings(), "setDatabasePath", new Class<?>[]{String.class}, new Object[]{dir});

        invokeVoidMethod(mWebView.getSettings(), "setDomStorageEnabled", true);

        invokeVoidMethod(mWebView.getSettings(), "setGeolocationEnabled", true);

        invokeMethod(mWebView.getSettings(), "setGeolocationDatabasePath", new Class<?>[]{String.class}, new Object[]{dir});

        invokeVoidMethod(mWebView.getSettings(), "setAppCacheEnabled", true);

        invokeMethod(mWebView.getSettings(), "setAppCachePath", new Class<?>[]{String.class}, new Object[]{dir});

        // https 页面中仅允许加载 http 图片、媒体等被动资源
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Exposes YXJavaScriptInterface to page scripts as window.appNative; only its
        // @JavascriptInterface methods can be called from JavaScript.
        mWebView.addJavascriptInterface(new YXJavaScriptInterface(), "appNative");
    }


    // ============================================= 内部类 JS 调用 java =============================================

    public class YXJavaScriptInterface {

        /**
         * 我要预约
         */
        @JavascriptInterface
        public void gotoAppointment() {
            // Bridge methods are invoked on a WebView background thread, so those that start
            // activities or touch views post their work to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IntentUtils.gotoSelectSendDemandServer(WebViewShowActivity.this);
                }
            });
        }

        /**
         * 订单详情页
         *
         * @param orderNumber 订单编码
         */
        @JavascriptInterface
        public void gotoAppOrderDetail(final int orderType, final String orderNumber) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent mItent = new Intent();
                    // Order type 20 opens DemandOrderDetailActivity; every other type opens
                    // DxOrderDetailActivity, each with the order number as the "orderNumber"
                    // extra.
                    if (orderType == 20) {
                        mItent.putExtra("orderNumber", orderNumber);
                        mItent.setClass(mActivity, DemandOrderDetailActivity.class);
                        startActivity(mItent);
                    } else {
                        mItent.putExtra("orderNumber", orderNumber);
                        mItent.setClass(mActivity, DxOrderDetailActivity.class);
                        startActivity(mItent);
                    }
                }
            });
        }

        /**
         * 跳转到主页
         */
        @JavascriptInterface
        public void gotoAppMainHome(final int position) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posts a CurrentItemEvent with the given tab position on the event bus
                    // instead of starting an activity, leaving the tab change to whichever screen
                    // handles that event.
                    EventBusUtil.sendEvent(new Event<>(3, new CurrentItemEvent(position)));
                }
            });
        }

        /**
         * 右上角分享
         */
        @JavascriptInterface
        public void appHideShare(final String isShare, final String shareContent, final String shareTitle, final String shareLink, final String ShareIcon) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only "1" shows the share button and stores the values; any other value
                    // changes nothing, so earlier share data and button state remain.
                    if ("1".equals(isShare)) {
                        mMainRightView2.setVisibility(View.VISIBLE);
                        mMainRightView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.img_share, 0);
                        WebViewShowActivity.this.shareContent = shareContent;
                        WebViewShowActivity.this.shareTitle = shareTitle;
                        WebViewShowActivity.this.shareLink = shareLink;
                        WebViewShowActivity.this.shareIcon = ShareIcon;
                    }
                }
            });
        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void UxuanAppShare(final String shareContent, final String shareTitle, final String shareLink, final String ShareIcon, final String shareMedia) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebViewShowActivity.this.shareContent = shareContent;
                    WebViewShowActivity.this.shareTitle = shareTitle;
                    WebViewShowActivity.this.shareLink = shareLink;
                    WebViewShowActivity.this.shareIcon = ShareIcon;
                    // onUmengShare reads these fields, so they must be written before it is called
                    // in the same Runnable.
                    WebViewShowActivity.this.shareMedia = shareMedia;
                    onUmengShare();
                }
            });
        }


        @JavascriptInterface
        public String getUserTicketInfo() {
            // Reads the page URL recorded by onProgressChanged, falling back to the launch URL
            // before any progress event; the ticket is returned only while that page is on the
            // app's own domain, so after moving to another site the answer is empty.
            String pageUrl = mPageUrl != null ? mPageUrl : mUrl;
            if (TextUtils.isEmpty(pageUrl) || !YXStringUtils.isYouXuanWebDomain(pageUrl)) {
                return "";
            }
            return Utils.getTicket();
        }

        @JavascriptInterface
        public String getUserAreaCode() {
            // Returns the area code no matter which page is currently loaded.
            return Utils.getHomeAreaCode();
        }


        /**
         * 跳转店铺详情
         *
         * @param shopId shopId
         */
        @JavascriptInterface
        public void gotoShopMessage(String shopId) {
            // Called directly on the bridge thread, without runOnUiThread; the id is passed on as
            // a string with the H5 source type.
            IntentUtils.gotoShopDetail(mActivity,String.valueOf(shopId), GoToShopDetailType.H5);
        }


        /**
         * 跳转到服务详情
         *
         * @param serviceId 服务ID
         */
        @JavascriptInterface
        public void gotoServiceMessage(String serviceId) {
            IntentUtils.gotoServiceDetail(mActivity,String.valueOf(serviceId), GoToServiceDetailType.H5);
        }

        /**
         * 跳转到行业页面
         */
        @JavascriptInterface
        public void UxuanAppGotoIndustry(String industryCode,String industry_logo,String industry_name) {
            // industry_logo is accepted from the page but not passed on; the target screen gets
            // the code, an empty second value and the name.
            IntentUtils.gotoTradeDetailActivity(mActivity,industryCode,"",industry_name);
        }

        /**
         * 跳转到我的邀请
         */
        @JavascriptInterface
        public void UxuanAppGotoMineInvite() {
            IntentUtils.gotoMineInviteActivity(mActivity);
        }

        /**
         * 重新获取更新Cookie
         */
        @JavascriptInterface
        public void getAppUserMessage() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Rewrites the three cookies for mUrl, for example after the page knows
                        // the user's login has changed.
                        PushCookie();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * 打开微信小程序
         *
         * @param originalId 小程序原始 id : 跳转的目标小程序的原始id
         * @param path       : 跳转的目标小程序路径 ;默认打开小程序首页
         */

        @JavascriptInterface
        public void openWxMiniProgram(final boolean isFinishPage, final String originalId, final String path) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        openMainWxMiniProgram(isFinishPage, originalId, path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Share platform code set by UxuanAppShare; onUmengShare reads it as a number from 0 to 5, and
     * the default "0" means WeChat chat.
     */
    private String shareMedia = "0";

    /**
     * Builds a launch request for the release build of the given mini program, with the page path
     * only when one is given, and sends it only if WeChat is installed. isFinishPage closes this
     * page afterwards whether or not the request was sent.
     */
    private void openMainWxMiniProgram(boolean isFinishPage, String originalId, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originalId;  // 填小程序原始id
        if (!TextUtils.isEmpty(path)) {
            req.path = path;               // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        boolean isInstall = api.isWXAppInstalled();
        if (isInstall) {
            api.sendReq(req);
        } else {
            showToast("未安装微信，无法操作");
        }

        if (isFinishPage) {
            finish();
        }
    }

    /**
     * Maps shareMedia to the platforms offered: 0 chat, 1 moments, 2 QQ, 3 QZone, 4 Weibo, 5 both
     * WeChat targets. Text that is not a number leaves -1, and every value outside 0 to 5 keeps
     * the WeChat chat default set first; for example "3" shares to QZone and "7" to WeChat chat.
     */
    public void onUmengShare() {
        SHARE_MEDIA share_medias[] = {SHARE_MEDIA.WEIXIN};
        int media = -1;
        try {
            media = Integer.parseInt(shareMedia);
        } catch (NumberFormatException e) {
            // 不是数字：按默认的微信聊天
        }
        switch (media) {
            case 0:
                share_medias = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN};// 微信聊天
                break;
            case 1:
                share_medias = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN_CIRCLE};// 微信朋友圈
                break;
            case 2:
                share_medias = new SHARE_MEDIA[]{SHARE_MEDIA.QQ};// QQ
                break;
            case 3:
                share_medias = new SHARE_MEDIA[]{SHARE_MEDIA.QZONE};// QQ空间
                break;
            case 4:
                share_medias = new SHARE_MEDIA[]{SHARE_MEDIA.SINA}; // 微博
                break;
            case 5:
                share_medias = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE}; // 微信全部分享
                break;
        }

        // An empty share link falls back to the official website address.
        UmengShareUtils.shareContent(UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_DEFAULT_WEB_SHARE, this,
                TextUtils.isEmpty(shareLink) ? NetworkConstant.API_METHOD_OFFICIAL_WEBSITE : shareLink,shareTitle,shareContent, shareIcon, share_medias);
    }

    // 反射调用带参数的方法，失败时返回 null
    public Object invokeMethod(Object object, String methodName, Class<?>[] clses, Object[] params) {
        // Returns the method's result, or null when the call fails or the method returns void, so
        // callers cannot tell those cases apart.
        Object ojb = null;
        Class<?> c = object.getClass();
        Method method;
        try {
            // getMethod finds only public methods, declared or inherited, whose parameter types
            // match the given classes exactly.
            method = c.getMethod(methodName, clses);
            ojb = method.invoke(object, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ojb;
    }

    // 反射调用无参方法，失败时忽略
    private void invokeVoidMethod(Object object, String methodName) {
        try {
            // The exceptions listed are caught and dropped without logging, so an absent method is
            // simply skipped; this is what lets the custom-view callback and the WebView pause and
            // resume calls be made without checks.
            Method method = object.getClass().getMethod(methodName, new Class<?>[]{});
            method.invoke(object, new Object[]{});
        } catch (SecurityException | NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {

        }
    }

    // 反射调用单个 boolean 参数的方法
    private void invokeVoidMethod(Object object, String methodName, boolean param) {
        try {
            // Matches the primitive boolean parameter, as taken by the WebSettings setters used in
            // initWebViewSettings.
            Method method = object.getClass().getMethod(methodName, new Class<?>[]{boolean.class});
            method.invoke(object, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the method up among WebView's own declared methods and calls it with the interface
     * name; any failure is printed and otherwise ignored.
     */
    public static void removeJavascriptInterface(WebView webView, String name) {
        try {
            Method method = WebView.class.getDeclaredMethod("removeJavascriptInterface", String.class);
            method.invoke(webView, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
