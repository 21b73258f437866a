/*
 * Opens the app's screens and external actions from anywhere. Each static method builds an Intent
 * with literal string extras, or calls a library such as RongIM, the WeChat open SDK or the Baidu
 * location service, then starts it from the caller's context. Several entry points first call
 * checkLoginAndGoLogin, which shows the login dialog and makes the caller stop when no user is
 * logged in. Overload chains fill in defaults and end in one full method, e.g.
 * gotoMainPullListActivity(activity, type) → (…, null) → (…, null, -1). The receiving activities
 * read extras by the same literal keys, so a key changed here must change there too.
 */
package tsou.uxuan.user.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.Request;

import tsou.uxuan.user.DemandOrderDetailActivity;
import tsou.uxuan.user.DxOrderDetailActivity;
import tsou.uxuan.user.EditOrderEvaluationActivity;
import tsou.uxuan.user.GlobalSearchActivity;
import tsou.uxuan.user.LoginSplashVideoActivity;
import tsou.uxuan.user.MainActivity;
import tsou.uxuan.user.MainPullListActivity;
import tsou.uxuan.user.MapShowShopActivity;
import tsou.uxuan.user.SendDemandOrderActivity;
import tsou.uxuan.user.SerVerDetailActivity;
import tsou.uxuan.user.ShopDetailActivity;
import tsou.uxuan.user.SingleFragmentEmptyActivity;
import tsou.uxuan.user.TradeDetailActivity;
import tsou.uxuan.user.TradeWholeCategoryActivity;
import tsou.uxuan.user.WebViewShowActivity;
import tsou.uxuan.user.baidu.BaiDuLocationService;
import tsou.uxuan.user.baidu.LocationCallBackListener;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.common.SingleFragmentActivityTypeEnum;
import tsou.uxuan.user.config.MainListActivityType;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.event.data.CurrentItemEvent;
import tsou.uxuan.user.fragment.BrandDetailFragment;
import tsou.uxuan.user.fragment.dialog.LoginDialogFragment;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.rongim.RongYunContext;
import tsou.uxuan.user.util.growingutils.YxGrowingIoEvent;
import tsou.uxuan.user.util.growingutils.parametertype.GoToServiceDetailType;
import tsou.uxuan.user.util.growingutils.parametertype.GoToShopDetailType;
import tsou.uxuan.user.util.growingutils.parametertype.HomeClickType;

/**
 * Holds no state; every member is a static helper, so calls can come from any Activity, Fragment
 * host or, for Context overloads, the application.
 */
public class IntentUtils {


    /**
     * 去到店铺详情界面
     */
    public static void gotoShopDetail(Context context, String shopId, GoToShopDetailType goToShopDetailType) {
        // The analytics source is recorded before the screen starts, so the event is logged even
        // if the launch itself fails.
        YxGrowingIoEvent.getInstance().gotoShopDetailType(goToShopDetailType);
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("ExtraTitleBarAble", false);
        context.startActivity(intent);
    }

    /**
     * 去到服务详情界面
     */
    public static void gotoServiceDetail(Context context, String serviceId, GoToServiceDetailType goToServiceDetailType) {
        // Delegates with null urls, so the "Extra" string-list extra is present but null; the
        // receiver must handle that.
        gotoServiceDetail(context, serviceId, null, goToServiceDetailType);
    }

    public static void gotoServiceDetail(Context context, String serviceId, ArrayList<String> urls, GoToServiceDetailType goToServiceDetailType) {
        YxGrowingIoEvent.getInstance().gotoServiceDetailType(goToServiceDetailType);
        Intent intent = new Intent(context, SerVerDetailActivity.class);
        intent.putExtra("serverId", serviceId);
        intent.putExtra("ExtraTitleBarAble", false);
        // urls may be null, as the three-argument overload passes.
        intent.putStringArrayListExtra("Extra", urls);
        context.startActivity(intent);
    }

    /**
     * 去详情
     *
     * @param context
     * @param tradeId          行业ID
     * @param orderNumber      订单号
     * @param serverProjectId  服务ID
     * @param serverProjecName 服务名称
     * @param tradeName        行业名字
     */
    public static void gotoSendDemandActivity(Activity context, String tradeId, String tradeName, String serverProjectId, String serverProjecName, String orderNumber) {
        Intent intent = new Intent(context, SendDemandOrderActivity.class);
        intent.putExtra("tradeId", tradeId);
        intent.putExtra("tradeName", tradeName);
        intent.putExtra("serverProjectId", serverProjectId);
        intent.putExtra("servprojname", serverProjecName);
        intent.putExtra("orderNumber", orderNumber);
        // Started for a result with request code 1000, so the outcome comes back to the given
        // activity's onActivityResult under that code.
        context.startActivityForResult(intent, 1000);
    }

    /**
     * 去到选择发布邮帖服务界面
     */
    public static void gotoSelectSendDemandServer(FragmentActivity activity) {
        // When nobody is logged in, the login dialog is shown and nothing else happens; the user
        // must trigger this again after logging in.
        if (!IntentUtils.checkLoginAndGoLogin(activity)) {
            return;
        }
        IntentUtils.gotoMainPullListActivity(activity, MainListActivityType.TYPE_TRADE_SERVERPRJ);
    }

    /**
     * 去到行业详情
     */
    public static void gotoTradeDetailActivity(Context context, String tradeId, String serverProjectId, String tradeName) {
        Intent intent = new Intent(context, TradeDetailActivity.class);
        intent.putExtra("tradeId", tradeId);
        intent.putExtra("serverProjectId", serverProjectId);
        intent.putExtra("tradeName", tradeName);
        context.startActivity(intent);
    }

    /**
     * 去到融云会话窗口
     */
    public static void goToRongConversationActivity(FragmentActivity activity, String sourceId, String name) {
        try {
            if (!IntentUtils.checkLoginAndGoLogin(activity)) {
                return;
            }
            // An empty or null name falls back to the literal "店铺名称" as the conversation title.
            // Any exception, including one from the login check, ends the call silently.
            RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, sourceId, TextUtils.isEmpty(name) ? "店铺名称" : name);
        } catch (Exception e) {

        }

    }

    /**
     * 去到品牌详情
     */
    public static void gotoBrandDetail(Context context, String brandId, boolean startInFragment, SupportFragment fragment) {
        // With startInFragment the brand page is pushed on the given fragment's own stack and
        // context is unused; a null fragment makes the call do nothing. Otherwise the page is
        // hosted by SingleFragmentEmptyActivity, chosen via the "type" extra.
        if (startInFragment) {
            if (fragment == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("brandId", brandId);
            fragment.start(BrandDetailFragment.newInstance(intent));
        } else {
            Intent intent = new Intent(context, SingleFragmentEmptyActivity.class);
            intent.putExtra("brandId", brandId);
            intent.putExtra("type", SingleFragmentActivityTypeEnum.TYPE_BRAND_DETAIL.getType());
            context.startActivity(intent);
        }
    }

    /**
     * 品质卡券(去到品牌列表)
     */
    public static void gotoBrandList(Context context) {
        // Records the home-click analytics event before the brand list opens.
        YxGrowingIoEvent.getInstance().clickHomeClickType(HomeClickType.MOREKA);
        Intent intent = new Intent(context, SingleFragmentEmptyActivity.class);
        intent.putExtra("ExtraTitleBarAble", false);
        intent.putExtra("type", SingleFragmentActivityTypeEnum.TYPE_BRAND_LIST.getType());
        context.startActivity(intent);
    }

    /**
     * 去到编辑评论
     */
    public static void gotoEditEvalution(Activity activity, String urlId) {
        Intent intent = new Intent(activity, EditOrderEvaluationActivity.class);
        intent.putExtra("orderNumber", urlId);
        // Request code 0x1212 lets the caller's onActivityResult tell this result apart from
        // others.
        activity.startActivityForResult(intent, 0x1212);
    }

    /**
     * 去到订单详情
     */
    public static void gotoOrderDetail(Activity activity, String orderNumber, boolean refresh) {
        Intent intent = new Intent(activity, DxOrderDetailActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        // The "BOOLEAN" key carries refresh here; gotoGlobalSearchActivity reuses the same key for
        // a different flag.
        intent.putExtra("BOOLEAN", refresh);
        activity.startActivity(intent);
    }

    /**
     * 获取一个需求的状态去到需求详情或者订单详情界面
     */
    public static void gotoDemandDetailAndCheckStatus(Activity activity, final String orderNumber) {
        // Asynchronous POST: this method returns at once and navigation happens later, only in
        // onResponse. onError is empty, so a failed request opens no screen.
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/order/v3.7.0/getUserBespeakOrderExtendsById", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {

            @Override
            public void onError(int errorCode, Request request) {

            }

            @Override
            public void onResponse(BaseJSONObject baseJSONObject) {
                try {
                    // 20 is the fallback when the response has no "isDirectOrder" key. Only the
                    // value 10 opens DxOrderDetailActivity. Any other value, or a missing key
                    // (20), opens DemandOrderDetailActivity, e.g. {"isDirectOrder":10} → order
                    // detail, {} → demand detail.
                    int isDirectOrder = 20;
                    if (baseJSONObject.has("isDirectOrder")) {
                        isDirectOrder = baseJSONObject.optInt("isDirectOrder");
                    }
                    if (isDirectOrder == 10) {
                        gotoOrderDetail(activity, orderNumber, false);
                    } else {
                        gotoDemandDetail(activity, orderNumber);
                    }
                } catch (Exception e) {

                }
            }
        }, new OkHttpClientManager.Param("orderNumber", orderNumber));
    }


    /**
     * 去到需求订单详情
     */
    public static void gotoDemandDetail(Activity activity, String orderNumber) {
        Intent intent = new Intent(activity, DemandOrderDetailActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        activity.startActivity(intent);
    }

    /**
     * Passes a null intent, so the full overload creates a fresh one.
     */
    public static void gotoSingleFragmentEmptyActivity(Context context, SingleFragmentActivityTypeEnum sfate) {
        gotoSingleFragmentEmptyActivity(context, null, sfate);
    }

    /**
     * 通过intent 去到singfragmentEmpteActy
     *
     * @param context
     * @param sfate
     */
    public static void gotoSingleFragmentEmptyActivity(Context context, Intent intent, SingleFragmentActivityTypeEnum sfate) {
        // A null intent gets a new one. A caller's intent keeps its existing extras and is
        // retargeted with setClass. The two extras below then overwrite any same-named keys it
        // already had.
        if (intent == null) {
            intent = new Intent(context, SingleFragmentEmptyActivity.class);
        } else if (!TextUtils.equals(intent.getClass().getSimpleName(), SingleFragmentEmptyActivity.class.getSimpleName())) {
            intent.setClass(context, SingleFragmentEmptyActivity.class);
        }
        intent.putExtra("ExtraTitleBarAble", false);
        intent.putExtra("type", sfate.getType());
        context.startActivity(intent);
    }

    /**
     * 跳到首页某个界面
     */
    public static void gotoHomeByPosition(int position) {
        //如果首页没存在 先启动首页
        if (!ActivityManagerUtil.getInstance().hasActivity(MainActivity.class)) {
            // If MainActivity is not in the stack, it is started fresh and position is ignored.
            // Otherwise event code 3 with the position is posted for the running MainActivity to
            // switch tabs.
            gotoMainActivity(TsouApplication.getInstance());
        } else {
            EventBusUtil.sendEvent(new Event<>(3, new CurrentItemEvent(position)));
        }
    }

    /**
     * 去到推荐有奖界面
     *
     * @param activity
     */
    public static void gotoMineInviteActivity(FragmentActivity activity) {
        // Goes through the IsDefault variant, so a login check applies when the invite URL is on
        // the app's web domain.
        gotoWebViewShowDetailActivityIsDefault(activity, "邀请有奖", NetworkConstant.getMineInvite());
    }

    /***
     * 去到消息中心界面
     */
    public static void gotoMessageCenter(Context context) {
        IntentUtils.gotoSingleFragmentEmptyActivity(context, SingleFragmentActivityTypeEnum.TYPE_MESSAGE_CENTER);
    }

    /**
     * 去到网页浏览默认处理校验
     */
    public static void gotoWebViewShowDetailActivityIsDefault(FragmentActivity activity, String title, String url) {
        // checkLogin is true and isAdJump false.
        gotoWebViewShowDetailActivity(activity, title, url, false, true);
    }

    /**
     * 去到网页浏览默认打开不校验登录
     *
     * @param activity
     * @param title
     * @param url
     */
    public static void gotoWebViewShowDetailActivityUnCheckLogin(FragmentActivity activity, String title, String url) {
        gotoWebViewShowDetailActivity(activity, title, url, false, false);
    }

    /**
     * 去到网页浏览界面 广告处理
     */
    public static void gotoWebViewShowDetailActivityIsAd(FragmentActivity activity, String title, String url) {
        // Sets the "SPLASH_AD" extra to true and skips the login check.
        gotoWebViewShowDetailActivity(activity, title, url, true, false);
    }

    public static void gotoWebViewShowDetailActivity(FragmentActivity activity, String title, String url, boolean isAdJump, boolean checkLogin) {
        // Login is required only when checkLogin is set and the URL belongs to the app's own web
        // domain; other URLs open without it.
        if (checkLogin && YXStringUtils.isYouXuanWebDomain(url)) {
            if (!IntentUtils.checkLoginAndGoLogin(activity)) {
                return;
            }
        }
        Intent intent = new Intent(activity, WebViewShowActivity.class);
        intent.putExtra("ExtraWebUrl", url);
        intent.putExtra("ExtraTitle", title);
        intent.putExtra("SPLASH_AD", isAdJump);
        activity.startActivity(intent);
    }

    /**
     * 跳到登录界面
     */
    public static void gotoLogin(FragmentActivity context) {
        // Passes an empty string as the dialog's second argument.
        LoginDialogFragment.showDialog(context, "");
    }


    /**
     * 检测登录并且跳转
     *
     * @param context
     * @return
     */
    public static boolean checkLoginAndGoLogin(FragmentActivity context) {
        // Returns the state read before the dialog opens, so a user who then logs in through the
        // dialog still gets false here and the caller has already stopped.
        boolean isLogin = Utils.isLogin();
        if (!isLogin) {
            gotoLogin(context);
        }
        return isLogin;
    }

    /**
     * 去到搜索首页界面
     *
     * @param activity
     * @param isHomeSearch true 首页搜索
     */
    public static void gotoGlobalSearchActivity(Context activity, boolean isHomeSearch) {
        Intent intent = new Intent(activity, GlobalSearchActivity.class);
        // Here "BOOLEAN" marks a search started from the home page.
        intent.putExtra("BOOLEAN", isHomeSearch);
        intent.putExtra("ExtraTitleBarAble", false);
        activity.startActivity(intent);
    }

    /**
     * 去到店铺地位
     */
    public static void gotoMapShowShopActivity(Context context, String shopId) {
        Intent intent = new Intent(context, MapShowShopActivity.class);
        intent.putExtra("ExtraID", shopId);
        context.startActivity(intent);
    }

    public static void gotoMainPullListActivity(Activity activity, MainListActivityType type) {
        // Null intent and, via the next overload, request code -1 mean a fresh intent started
        // without a result.
        gotoMainPullListActivity(activity, type, null);
    }

    /**
     * 去到MainPullListActivity
     */
    public static void gotoMainPullListActivity(Activity activity, MainListActivityType type, Intent intent) {
        // -1 is the sentinel for "no result expected".
        gotoMainPullListActivity(activity, type, intent, -1);
    }

    public static void gotoMainPullListActivity(Activity activity, MainListActivityType type, Intent intent, int requeatCode) {
        if (intent == null) {
            intent = new Intent(activity, MainPullListActivity.class);
        } else {
            intent.setClass(activity, MainPullListActivity.class);
        }
        // The type is sent as the enum constant's name string, so the receiver must parse it with
        // valueOf of the same enum; renaming a constant breaks that.
        intent.putExtra("type", type.name());
        // Any code other than -1, including 0, starts for a result.
        if (requeatCode != -1) {
            activity.startActivityForResult(intent, requeatCode);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * 去到全部业务列表界面
     */
    public static void gotoTradeWholeCategoryActivity(Context context) {
        context.startActivity(new Intent(context, TradeWholeCategoryActivity.class));
    }

    /**
     * 去到首页界面
     */
    public static void gotoMainActivity(Context context) {
        // CLEAR_TASK works only with NEW_TASK, which a non-activity context (application, receiver) needs too.
        Intent intent = new Intent(TsouApplication.getInstance(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The intent is built with the application context but started from the given one. The
        // clear-task flag makes MainActivity the only activity in the task, closing whatever was
        // open before.
        context.startActivity(intent.putExtra("ExtraTitleBarAble", false));
    }

    /**
     * 去到登录视频页面
     */
    public static void gotoSplashVideo(Context context) {
        // The preference defaults to true, so the first call ever shows the video and flips it to
        // false before starting it. Every later call skips the video.
        boolean isStart = (Boolean) Utils.getPreferenceData("isStartVedio", true);
        if (isStart) {
            Utils.savePreferenceData("isStartVedio", false);
            Intent intent = new Intent(context, LoginSplashVideoActivity.class);
            intent.putExtra("ExtraTitleBarAble", false);
            context.startActivity(intent);
        } else {
            // With a saved RongIM token the app reconnects directly. With none, it asks the
            // application to bind a token, then goes to the home screen either way.
            String savedToken = (String) Utils.getPreferenceData("RongYunToken", "");
            if (!TextUtils.isEmpty(savedToken)) {
                RongIM.connect(savedToken, RongYunContext.getInstance().getConnectCallback());
            } else {
                TsouApplication.getInstance().bindRongYunToken();
            }
            gotoMainActivity(context);
        }
    }

    /**
     * 微信小程序跳转
     */
    public static void gotoWeiXinMiniProgram(Activity context, String id, String path) {

        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id; // 填小程序原始id
        // An empty path leaves req.path unset rather than sending an empty string.
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // Without WeChat installed, only a toast appears and no request is sent.
        if (api.isWXAppInstalled()) {
            api.sendReq(req);
        } else {
            ToastShow.getInstance().show("未安装微信，无法操作");
        }
    }

    /**
     * 获取当前的经纬度
     */
    public static void startLocationToNavigation(final Activity mActivity, final String endLat, final String endLon, final String shopName, String hintMessage) {

        // Missing coordinates show the caller's hint text and skip the location request entirely.
        if (TextUtils.isEmpty(endLat) || TextUtils.isEmpty(endLon)) {
            ToastShow.getInstance().show(hintMessage);
            return;
        }

        // The callback navigates whether or not location succeeded, and passes endLon before
        // endLat in that call's argument order.
        BaiDuLocationService.getInstance().start(mActivity, new LocationCallBackListener() {
            @Override
            public void onLocationCallback(Boolean isGetSuccess) {
                //不管是否成功都可以跳转
                Utils.gotoBaiDuNavigation(mActivity, endLon, endLat, shopName);
            }
        });
    }

    /**
     * 拨打电话界面
     */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. A device without a dialer throws on startActivity, which the catch turns into a
        // toast.
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(
                    "tel:" + phone));
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                ToastShow.getInstance().show("该设备无法拨打电话");
            }
        } else {
            ToastShow.getInstance().show("暂无电话");
        }
    }
}
