/*
 * Base activity that wraps each subclass layout in a shared frame with an optional title bar,
 * search bar and a load-state switcher, and ties the activity into app-wide services. onCreate
 * reads the title extras, measures the screen, registers with the login listener manager and the
 * activity stack, and optionally registers with EventBus and sets up the immersion bar. onDestroy
 * undoes each of these. Subclasses must call setContentView after super.onCreate, because the
 * frame reads the header flag and title captured in onCreate. Every activity result is rebroadcast
 * as an event carrying the last crop target. Subclasses customise behaviour by overriding the
 * protected no-op hooks for clicks, events, permissions, cart results and login state.
 */
package tsou.uxuan.user.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.InflateException;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.OSUtils;
import com.gyf.barlibrary.OnKeyboardListener;
import com.sdu.didi.openapi.DIOpenSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tsou.uxuan.user.GlobalSearchActivity;
import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.order.OrderSerVerInfoBean;
import tsou.uxuan.user.common.LoginListenerManager;
import tsou.uxuan.user.common.OnUserStatusListener;
import tsou.uxuan.user.common.PermissionsChecker;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.event.IEventCode;
import tsou.uxuan.user.event.data.ActivityResultEvent;
import tsou.uxuan.user.okhttp.IYXFieldConstants;
import tsou.uxuan.user.okhttp.IYXuanFieldConstants;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.ActivityManagerUtil;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.ToastShow;
import tsou.uxuan.user.util.UmengShareUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXFileUtils;
import tsou.uxuan.user.util.dialog.CustomDialog;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.widget.LoadingSwitcherView;

/**
 * Abstract base for screens. Lifecycle methods, the frame views and the camera, crop and cart
 * helpers here are inherited, so overrides of onCreate, onDestroy or onActivityResult must call
 * super to keep registration, analytics and result forwarding in place.
 */
public abstract class TsouActivity extends SwipeBackActivity implements View.OnClickListener,
        LoadingSwitcherView.OnLoadListener, IEventCode, IYXuanFieldConstants,IYXFieldConstants, OnKeyboardListener, OnUserStatusListener {

    //标题1
    protected TextView mMainLeftView, mMainRightView1, mMainTitleView, mMainRightView2, mMainLeftWebFinishView;
    protected RelativeLayout mMainSearchRelativeLayout;
    protected ImageView mMainSearchImageVoice;
    //标题2
    protected EditText mMainSearchEditText;
    /**
     * The subclass layout inflated from the resource passed to setContentView. It is added to
     * mContainerLayout below the title bar.
     */
    protected View mContentView;
    protected LinearLayout mContainerLayout;
    /**
     * Holds the application context rather than the activity. Use mActivity wherever an activity
     * is needed, such as starting screens or showing dialogs.
     */
    protected Context mContext;

    protected FragmentActivity mActivity;

    private View mHeaderView;

    protected String mTitle;

    /**
     * Keys in a WeakHashMap are held weakly, so an entry can be dropped once its key string has no
     * other strong reference.
     */
    protected WeakHashMap<String, String> mNetRequestParams = new WeakHashMap<String, String>();

    //屏幕宽度缩放比率
    protected double mScaleRate_W;

    /**
     * Switches the frame between the failed, success and loading states through showLoading.
     */
    protected LoadingSwitcherView mMainXloading;
    /**
     * The value 1 maps to loadSuccess in showLoading. It is applied only once, at the end of
     * initView, so later state changes must call showLoading directly.
     */
    protected int loadStatus = 1;

    /**
     * True between onResume and onPause, so it reports whether this activity is in the foreground.
     */
    protected boolean isFront = false;

    /**
     * Read from the "ExtraTitleBarAble" intent extra, defaulting to true. When false, initView
     * hides the whole header and attaches no title click handlers.
     */
    protected boolean mHasHeader; //是否有标题栏

    public CustomDialog mDialog;

    public static final int ACTIVITY_REQUEST_CODE_TAG_1 = 1000;
    public static final int ACTIVITY_REQUEST_CODE_TAG_2 = 1002;
    public static final int ACTIVITY_REQUEST_CODE_TAG_3 = 1003;
    public static final int ACTIVITY_REQUEST_CODE_TAG_4 = 1004;
    public static final int ACTIVITY_REQUEST_CODE_TAG_5 = 1005;
    public static final int ACTIVITY_REQUEST_CODE_TAG_6 = 1006;
    public static final int ACTIVITY_REQUEST_CODE_TAG_7 = 1007;
    public static final int ACTIVITY_REQUEST_CODE_TAG_8 = 1008;
    /**
     * Request codes for the picture, camera, crop and pay-password flows. openCamera uses 411 and
     * startPhotoZoom uses 412.
     */
    public static final int ACTIVITY_REQUEST_CODE_PICTURE = 410;
    public static final int ACTIVITY_REQUEST_CODE_CAMERA = 411;
    public static final int ACTIVITY_REQUEST_CODE_CLIPPING = 412;
    public static final int ACTIVITY_REQUEST_CODE_PAYPASSWORD = 413;
    public static final int ACTIVITY_REQUEST_CODE_TAG_PERMISSION_CAMERA = 1008;
    /**
     * The only request code that onActivityResult handles here: it routes to
     * onPermissionSettingActivityResult.
     */
    public static final int ACTIVITY_REQUEST_CODE_TAG_PERMISSION_SETTING = 1010;


    public final static int REQUEST_CODE_PINGJIA = 4626; // 订单评价

    /**
     * File URI that the crop screen writes to, set by startPhotoZoom. It stays null until a crop
     * is started and is attached to every ActivityResultEvent.
     */
    protected Uri cropUri;

    /**
     * Last keyboard visibility reported by the layout listener. It starts false, so a first layout
     * with the keyboard hidden is not reported.
     */
    private boolean mKeyboardVisible;
    protected ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    /**
     * The order matters: the screen metrics and initData must run before the subclass calls
     * setContentView, because initView reads mHasHeader and mTitle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers for login and logout callbacks. onDestroy removes the same instance.
        LoginListenerManager.getInstance().add(this);

        //初始化是否是齐刘海的手机
        StaticConstant.isHasNotch = DisplayUtil.isHasNotch(this);

        // Stores the short and long screen sides and the width scale in StaticConstant so other
        // code can read them before any view is built.
        getScreenMatrix();

        // Pushed onto the app activity stack here and popped in onDestroy.
        ActivityManagerUtil.getInstance().pushOneActivity(this);
        mContext = getApplicationContext();
        mActivity = this;
        initData();
        initBroadCastReceiver();
        //设置地图SDK类型（可以不设置，默认是百度）
        DIOpenSDK.setMapSdkType(DIOpenSDK.MapLocationType.BAIDU);
        //调用SDK注册
        DIOpenSDK.registerApp(mActivity, "YOUR_DIDI_APP_ID", "YOUR_DIDI_APP_SECRET");

        // Registration depends on isRegisterEventBus, and onDestroy checks the same method before
        // unregistering. An override must therefore return the same value for the whole life of
        // the activity.
        if (isRegisterEventBus()) {
            L.i("activity oncreate eventBus register");
            EventBusUtil.register(this);
        }

        // The immersion bar uses a white status bar at alpha 0.3 with automatic dark icons, fits
        // system windows, resizes for the keyboard, and reports keyboard changes to
        // onKeyboardChange.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    private void getScreenMatrix() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is always the shorter side and the height the longer, whatever the
        // orientation. Both 1080x1920 and 1920x1080 give a width of 1080 and a height of 1920, and
        // a scale of 1080 / 750 = 1.44 against a 750-pixel design width.
        StaticConstant.screenWidth = dm.widthPixels < dm.heightPixels ? dm.widthPixels : dm.heightPixels;
        StaticConstant.screenHeight = dm.widthPixels > dm.heightPixels ? dm.widthPixels : dm.heightPixels;
        //计算之前需要做判断
        mScaleRate_W = StaticConstant.screenWidth * 1.0 / 750 < 0 ? 1 : StaticConstant.screenWidth * 1.0 / 750;
        StaticConstant.scaleRate_W = mScaleRate_W;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The given layout is not installed directly. The common frame is installed and the layout
        // is inflated into its main_content container. Calling the View overload of setContentView
        // bypasses this frame.
        super.setContentView(R.layout.activity_tsouactivity);
        initView(layoutResID);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-measures on configuration changes so the shared static values stay current.
        getScreenMatrix();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        MobclickAgent.onResume(this);
        // Analytics pages are named by the concrete subclass name, matched by onPageEnd in
        // onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        // On EMUI 3.x the immersion bar is set up again on every resume, not only in onCreate.
        if (OSUtils.isEMUI3_x() && isImmersionBarEnabled()) {
            L.i("tsouActivity onResume isImmersionBarEnabled");
            ImmersionBar.with(this).init();
        }
        UmengShareUtils.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {

        // Cleanup mirrors onCreate: login listener, activity stack, share API, EventBus and the
        // immersion bar.
        LoginListenerManager.getInstance().remove(this);

        ActivityManagerUtil.getInstance().popOneActivity(this);
        UMShareAPI.get(this).release();
        super.onDestroy();

        // Drops the container background only when one was set.
        if (mContainerLayout != null && mContainerLayout.getBackground() != null) {
            mContainerLayout.setBackgroundDrawable(null);
            System.gc();
        }

        DestoryBroadCastReceiver();


        if (isRegisterEventBus()) {
            L.i("activity onDestroy eventBus unregister");
            EventBusUtil.unregister(this);
        }

        // Detaches the keyboard layout listener, if one was added, so the decor view no longer
        // calls back into this activity.
        removeOnSoftKeyBoardVisibleListener();
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).destroy();
        }
    }

    /**
     * 初始化信息
     */
    private void initData() {
        Intent intent = getIntent();
        mHasHeader = intent.getBooleanExtra("ExtraTitleBarAble", true);
        mTitle = intent.getStringExtra("ExtraTitle");

        // A missing title becomes an empty string, so the title view is always given non-null
        // text.
        mTitle = mTitle == null ? "" : mTitle;
    }

    /***
     * show progress dialog ui
     */
    public void showProgress() {
        // The progress dialog is managed statically by CustomDialog. hideProgress closes it
        // without a reference to this activity.
        CustomDialog.showProgress(this);
    }

    public void showProgress(String textMsg) {
        CustomDialog.showProgress(this, textMsg);
    }

    /***
     * hide progress dialog ui
     */
    public void hideProgress() {
        CustomDialog.hideProgress();
    }

    /**
     * 初始化View
     *
     * @param viewResId
     * @throws InflateException
     */
    private void initView(int viewResId) throws InflateException {
        // Inflation errors are caught and printed. In that case the frame views are never looked
        // up, those fields stay null, and the initial load state is not applied.
        try {
            View contentView = View.inflate(this, viewResId, null);
            initView(contentView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 标题左边点击事件
     */
    protected void leftViewClick() {
        // The default back action returns RESULT_CANCELED to the caller. Subclasses override it to
        // return data or to skip finishing.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }


    private void initView(View contentView) {
        mContentView = contentView;
        mContainerLayout = (LinearLayout) findViewById(R.id.main_content);
        LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tvlp.setMargins(0, 0, 0, 0);


        //页面状态加载 0 失败 1 成功 2 加载中
        mMainXloading = (LoadingSwitcherView) findViewById(R.id.main_xloading);
        // The switcher calls onLoad on this activity when it asks for a reload.
        mMainXloading.setOnLoadListener(this);

        // The subclass layout fills the container, with zero margins.
        mContainerLayout.addView(mContentView, tvlp);

        mHeaderView = findViewById(R.id.main_container_title);
        mMainLeftView = (TextView) findViewById(R.id.includeMainTitle_Tv_back);
        mMainLeftWebFinishView = (TextView) findViewById(R.id.includeMainTitle_Tv_leftFinish);
        mMainTitleView = (TextView) findViewById(R.id.includeMainTitle_Tv_title);
        // The finish and voice-search views are wired to onClick whether or not the header is
        // shown.
        mMainLeftWebFinishView.setOnClickListener(this);
        mMainRightView1 = (TextView) findViewById(R.id.includeMainTitle_Tv_rightLeft);
        mMainRightView2 = (TextView) findViewById(R.id.includeMainTitle_Tv_rightRight);
        mMainLeftView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_return, 0, 0, 0);//设置返回离左第一个文本框有图片

        mMainSearchRelativeLayout = (RelativeLayout) findViewById(R.id.rl_mainhome_search);
        mMainSearchImageVoice = (ImageView) findViewById(R.id.img_seacher_voice);
        mMainSearchImageVoice = (ImageView) findViewById(R.id.img_seacher_voice);
        mMainSearchEditText = (EditText) findViewById(R.id.mainhome_seach);

        mMainSearchImageVoice.setOnClickListener(this);
        // With the header hidden, the right-side click hooks are never attached.
        if (!mHasHeader) {// 如果不要软件自带的标题栏的话直接隐藏
            mHeaderView.setVisibility(View.GONE);
        } else {//mHasHeader为TRUE 初始化头部View
            mHeaderView.setVisibility(View.VISIBLE);
            mMainLeftView.setVisibility(View.VISIBLE);
            mMainLeftView.setOnClickListener(new View.OnClickListener() { // 左按钮
                @Override
                public void onClick(View v) {
                    leftViewClick();
                }
            });
            mMainRightView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rightViewClickOne();
                }
            });

            mMainRightView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rightViewClickTwo();
                }
            });
            mMainTitleView.setText(mTitle);
            mMainTitleView.requestFocus();
            mMainTitleView.requestFocusFromTouch();
            mMainTitleView.setSelected(true);
        }

        // Applies the initial load state. With the default loadStatus of 1, the switcher starts in
        // the success state.
        showLoading(loadStatus);
    }

    /**
     * 显示 Toast
     *
     * @param message
     */
    public void showToast(String message) {

        ToastShow.getInstance().show(message);

    }

    /**
     * Enables bindView only while every given field is non-empty. Each field gets a watcher that
     * re-checks all fields after any edit. With fields "abc" and "", the result is false, so the
     * view becomes gray and unclickable. No state is applied until the first edit.
     */
    public void bindEditTextView(final View bindView, final EditText... par) {
        for (final EditText et : par) {
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    boolean isButtonStates = true;
                    for (EditText item : par) {
                        if (TextUtils.isEmpty(item.getText().toString())) {
                            isButtonStates = false;
                        }
                    }
                    buttonStatus(bindView, isButtonStates);
                }
            });
        }
    }

    /**
     * 设置按钮状态
     *
     * @param bindView 按钮
     */
    protected void buttonStatus(View bindView, boolean states) {
        // A null target is ignored. Only clickability and the background change; the enabled flag
        // is left as it is.
        if (bindView == null) {
            return;
        }
        bindView.setClickable(states);
        if (states) {
            bindView.setBackgroundResource(R.drawable.red_btn_states);
        } else {
            bindView.setBackgroundResource(R.drawable.gray_btn_states);
        }
    }


    /**
     * click事件
     */
    @Override
    public void onClick(View view) {
        // Handles the title finish button and the search views. Subclasses that override onClick
        // should call super for these IDs to keep working.
        switch (view.getId()) {
            case R.id.includeMainTitle_Tv_leftFinish:
                finish();
                break;
            case R.id.img_seacher_voice:
                Intent it = new Intent(mActivity, GlobalSearchActivity.class);
                // The search screen is opened without the common title bar.
                it.putExtra("ExtraTitleBarAble", false);
                startActivity(it);
                break;
            case R.id.mainhome_seach:
                IntentUtils.gotoGlobalSearchActivity(mActivity, false);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.i("onActivityResult----requestCode--------" + requestCode + "-------resuleCode-------------" + resultCode);

        // Every result is broadcast as event code 6, together with cropUri, before the share SDK
        // and the permission-setting branch see it. Subscribers can then handle camera and crop
        // results without overriding this method.
        EventBusUtil.sendEvent(new Event<>(6, new ActivityResultEvent(requestCode, resultCode, data, cropUri)));

        // The share SDK needs every result forwarded so its authorisation and share callbacks can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case ACTIVITY_REQUEST_CODE_TAG_PERMISSION_SETTING:
                onPermissionSettingActivityResult();
                break;
            default:
                break;
        }
    }

    /**
     * Hook called after returning from the permission-setting screen. It is empty by default.
     */
    protected void onPermissionSettingActivityResult() {
    }

    /**
     * peekDecorView returns null if the window has no decor yet, in which case there is no
     * keyboard to hide and nothing is done.
     */
    public void closeDecor() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Detects the keyboard by the visible share of the decor height. A visible frame of 1100 in a
     * 1920-pixel decor gives 0.57, which is below 0.8, so the keyboard counts as visible. A frame
     * of 1850 gives 0.96, so it counts as hidden. Only changes from mKeyboardVisible are reported,
     * not every layout pass.
     */
    public void addOnSoftKeyBoardVisibleListener(final OnSoftKeyBoardVisibleListener mOnSoftKeyBoardVisibleListener) {
        final View decorView = getWindow().getDecorView();
        mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With a null callback the listener stays attached but does nothing.
                if (mOnSoftKeyBoardVisibleListener != null) {
                    Rect r = new Rect();
                    decorView.getWindowVisibleDisplayFrame(r);
                    int screenHeight = r.bottom - r.top;
                    boolean keyboardVisible = screenHeight / (double) decorView.getHeight() < 0.8d;
                    L.i("keyboard visible = " + keyboardVisible);
                    if (mKeyboardVisible == keyboardVisible) {
                        return;
                    }
                    mKeyboardVisible = keyboardVisible;
                    mOnSoftKeyBoardVisibleListener.onSoftKeyBoardVisible(keyboardVisible);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    private void removeOnSoftKeyBoardVisibleListener() {
        if (mOnGlobalLayoutListener != null)
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }


    /**
     * Callback for addOnSoftKeyBoardVisibleListener. It is called only when the computed
     * visibility flips.
     */
    public interface OnSoftKeyBoardVisibleListener {
        /**
         * 是否显示软键盘
         *
         * @param visible
         */
        void onSoftKeyBoardVisible(boolean visible);
    }

    /**
     * Hook paired with initBroadCastReceiver and called from onDestroy. It is empty by default.
     */
    protected void DestoryBroadCastReceiver() {

    }

    protected void initBroadCastReceiver() {

    }

    /**
     * 打开相机
     */
    public void openCamera() {
        // When Utils.CheckPermissions returns true, the camera permission is requested instead.
        // The grant result comes back through onPermissionResult, which calls openCamera again.
        if (Utils.CheckPermissions(this, StaticConstant.CAMERA_PERMISSION)) {
            activityRequestPermissions(ACTIVITY_REQUEST_CODE_TAG_PERMISSION_CAMERA);
        } else {
            if (YXFileUtils.isSDMounted()) {
                File storDir = YXFileUtils.getSysPicFile(getApplicationContext());
                String fileName = YXFileUtils.getImageFileName();
                // The generated file name is saved under "prefs_key_cameraFileName". It is the
                // only record of the photo file once this method returns, because cropUri is not
                // set here.
                Utils.savePreferenceData("prefs_key_cameraFileName", fileName);

                File outFile = new File(storDir, fileName);
                // Any old file with the same name is removed so the camera writes a fresh image.
                if (outFile.exists())
                    outFile.delete();

                try {
                    // Launch camera to take photo
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // With EXTRA_OUTPUT set, the camera writes the full-size photo to this file
                    // rather than returning it in the result intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE_CAMERA);
                } catch (Exception anf) {

                    anf.printStackTrace();
                    showToast("无法启动相机");
                }
            } else {
                showToast("SD卡不能用，请检查后重试");
            }
        }
    }

    /***
     * 跳转系统裁剪页面
     *
     * @param uri
     * @param width
     * @param height
     * @param isRoundMode
     */
    public void startPhotoZoom(Uri uri, int width, int height, boolean isRoundMode) {
        // The crop output goes to a new "crop_" file in the temp cache. Its URI is stored in
        // cropUri so the next onActivityResult can pass it on in the ActivityResultEvent.
        File tempCache = new File(YXFileUtils.getTempCache(this),
                "crop_" + YXFileUtils.getImageFileName());
        cropUri = Uri.fromFile(tempCache);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // aspectX aspectY 是宽高的比例
        if (!isRoundMode){
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        }else {
            // Round mode forces a 1:1 aspect ratio and also sets circleCrop below.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }

        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("circleCrop", isRoundMode);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
//                裁剪后生成的临时文件
        intent.putExtra("output", cropUri);
        // return-data false means the cropped image is read from cropUri rather than from the
        // result intent.
        intent.putExtra("return-data", false);
        startActivityForResult(intent, ACTIVITY_REQUEST_CODE_CLIPPING);
    }

    //自定义标题
    protected void rightViewClickOne() {
    }

    //自定义标题
    protected void rightViewClickTwo() {
    }


    /***
     * 根据不同的状态，显示不同的提示语
     *
     * @param
     */
    protected void showLoading(int status) {
        // 0 shows failure, 1 shows success and 2 shows loading. Any other value leaves the
        // switcher unchanged.
        switch (status) {
            case 0:
                mMainXloading.loadFailed();
                break;
            case 1:
                mMainXloading.loadSuccess();
                break;
            case 2:
                mMainXloading.showLoading();
                break;
        }
    }

    /**
     * A reload request only switches the frame to the loading state. No request is issued here, so
     * subclasses that need to fetch data override onLoad.
     */
    @Override
    public void onLoad() {
        //在此刷新
        showLoading(2);
    }


    //******************************网络请求*****************************************

    /***
     * 验证验证码是否正确
     *
     * @param phoneNumber 电话号码
     * @param captcha     验证码
     */
    public void ChangeCode(String phoneNumber, String captcha,
                           OkHttpClientManager.ResultCallback callback) {
        // The progress dialog is shown here but not hidden, so the caller's callback must call
        // hideProgress.
        showProgress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", phoneNumber);
        params.put("regCode", captcha);

        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/user/2.0/checkRegCode", callback, params);
    }


    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return super.getSwipeBackLayout();
    }


    /**
     * 接收EventBus事件(在主线程中运行，所以不能做耗时操作，如果有耗时操作请在子类重写该方法)
     *
     * @param event eventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // Runs on the main thread. Null events are dropped before reaching receiveEvent.
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * 接收EventBus的Sticky事件
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(Event event) {
        // Sticky events are also delivered at registration time, so a subclass can receive the
        // latest posted one even if it was posted before this activity existed.
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    /**
     * 接收到分发到事件(需要在要接收EventBus事件的类中重写此方法)
     *
     * @param event 接收到的事件
     */
    protected void receiveEvent(Event event) {
    }

    /**
     * 接受到分发的Sticky事件
     *
     * @param event
     */
    protected void receiveStickyEvent(Event event) {

    }

    /**
     * 设置Fragment切换动画
     *
     * @return
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragments hosted by these activities slide horizontally when switched.
        return new DefaultHorizontalAnimator();
    }

    /***
     * 有的activity需要注册EventBus,默认返回false
     *
     * @return
     */
    protected boolean isRegisterEventBus() {
        // Defaults to false, so activities receive events only if they override this method to
        // return true.
        return false;
    }

    /**
     * 请求权限：相机请求码请求相机权限，其余请求定位权限
     */
    public void activityRequestPermissions(int requestCode) {
        // Every request code other than the camera code asks for the location permission set.
        String[] tagPermission = StaticConstant.LOCATION_PERMISSION;
        switch (requestCode) {
            case ACTIVITY_REQUEST_CODE_TAG_PERMISSION_CAMERA:
                tagPermission = StaticConstant.CAMERA_PERMISSION;
                break;
        }
        ActivityCompat.requestPermissions(this, tagPermission, requestCode);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both outcomes go to onPermissionResult with the same request code, so subclasses handle
        // grants and denials in one place.
        if (PermissionsChecker.getinstance(this)
                .hasAllPermissionsGranted(grantResults)) {
            onPermissionResult(requestCode, true);
        } else {
            onPermissionResult(requestCode, false);
        }

    }

    /**
     * A camera grant re-enters openCamera, which checks the permission again. A denial shows the
     * permissions dialog with no-op button handlers. Other codes are left for subclass overrides.
     */
    protected void onPermissionResult(int requestCode, boolean isSuccessful) {
        switch (requestCode) {
            case ACTIVITY_REQUEST_CODE_TAG_PERMISSION_CAMERA:// 相机
                if (isSuccessful) {
                    openCamera();
                } else {
                    Utils.showPermissionsDialog(mActivity, "相机", new UXDialogUtils.DialogOnClick() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    //************************加入购物车以及从购物车移除******************************//

    /**
     * 添加以及移除购物车
     */
    public void insertOrRemoveToCart(final OrderSerVerInfoBean adapterItem, String displayPicture, String serverId, final String id, boolean singlemode, final boolean isAdd) {

        // If the user is not logged in, the call stops here and the request is never sent.
        if (!IntentUtils.checkLoginAndGoLogin(this)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // serverId is already a String. A null value is sent as the text "null", because
        // String.valueOf on a null object returns "null".
        params.put("serverId", String.valueOf(serverId));
        // changeType is "1" for add and "0" for remove. isAll mirrors singlemode as "1" or "0".
        params.put("changeType", isAdd ? "1" : "0");
        params.put("isAll", singlemode ? "1" : "0");
        params.put("displayPicture", displayPicture);

        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/shoppingCart/shoppingCartController/updateShoppingCart", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {

            @Override
            public void onError(int code, Request request) {
            }

            @Override
            public void onResponse(BaseJSONObject response) {

                // The local count changes by exactly one, and only after the server responds. For
                // example, an amount of 2 becomes 3 on add or 1 on remove.
                if (adapterItem != null) {
                    int amount = adapterItem.getAmount();
                    if (isAdd)
                        amount++;
                    else
                        amount--;
                    adapterItem.setAmount(amount);
                }

                // Called on every successful response, even when adapterItem is null, so overrides
                // must handle a null item.
                onInertOrRemoveCartedResult(id, adapterItem);
            }

        }, params);

    }

    /**
     * Hook for cart updates. It is empty by default.
     */
    protected void onInertOrRemoveCartedResult(String id, OrderSerVerInfoBean adapterItem) {

    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        //在BaseActivity里初始化
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarAlpha(0.3f)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnKeyboardListener(this)
                .init();
    }

    /**
     * Returning false skips the immersion-bar setup in onCreate, its EMUI re-init in onResume and
     * its teardown in onDestroy.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
        // Receives keyboard changes from the immersion bar set up in onCreate. It only logs.
        L.i("onActivityKeyboardChange  isPopup = " + isPopup);

    }

    /**
     * Login and logout callbacks from the login listener manager. They are no-ops here for
     * subclasses to override.
     */
    @Override
    public void onUserLoginSuccess() {

    }

    @Override
    public void onUserLogOut() {

    }


}
