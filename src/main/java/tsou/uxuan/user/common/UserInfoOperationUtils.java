/*
 * Static helpers that start and end a user session. Phone login (postLogin) and third-party login
 * (OtherLogin, then phone binding through otherLoginBindPhone) each post to the server. On success
 * each hands the returned LoginBean to initUserView, which stores it in StaticConstant and the
 * Realm database, connects RongIM and notifies LoginListenerManager. logOut clears that same
 * state, and bindDevice links the signed-in user id and the push device id with the server. No
 * method here returns a result; outcomes arrive only through callbacks and listeners.
 */
package tsou.uxuan.user.common;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Request;

import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.LoginBean;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.database.ApplicationRealmHelper;
import tsou.uxuan.user.fragment.dialog.LoginDialogFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.AppVersionUtil;
import tsou.uxuan.user.util.ToastShow;
import tsou.uxuan.user.util.UmengShareUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.dialog.CustomDialog;
import tsou.uxuan.user.util.growingutils.YxGrowingIoEvent;

/**
 * Desc: 操作用户信息的共有方法
 */

public class UserInfoOperationUtils {

    /**
     * Shared by postLogin and otherLoginBindPhone. Each clears it before filling it, so keys put
     * by the other call are not sent again.
     */
    private static WeakHashMap netWorkRequestParams = new WeakHashMap<>();

    /**
     * 注销
     *
     * @param isNetWorkLogOut 是否是网络请求的注销
     */
    public static void logOut(Activity activity, boolean isNetWorkLogOut) {

        // 统计自定义账户登出
        MobclickAgent.onProfileSignOff();

        // 是否需要清空服务器的缓存
        if (isNetWorkLogOut) {

            // The progress dialog appears only for a server logout and is hidden by either
            // callback. The local cleanup below runs at once, without waiting for the reply.
            CustomDialog.showProgress(activity);
            OkHttpClientManager.getInstance(TsouApplication.getInstance())
                    .postAsyn("app/user/2.0/logout", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                        @Override
                        public void onError(int requestCode, Request request) {
                            CustomDialog.hideProgress();
                        }

                        @Override
                        public void onResponse(BaseJSONObject jsonObject) {
                            CustomDialog.hideProgress();
                        }
                    }, new OkHttpClientManager.Param("devType", "11"));
        }

        // The request above is built with the ticket; the local session is cleared after it, even
        // if that request fails.
        StaticConstant.UserLoginBean = null;
        // 清空服务器记录的消息数字
        AppMessageCountEnum.clearMessageCount();
        // 将用户信息从数据库删除
        ApplicationRealmHelper.getInstance().removeTicketLoginBean();

        //将融云token清空
        Utils.savePreferenceData("RongYunToken", "");
        //融云断开链接
        RongIM.getInstance().logout();
        //将别名移除
        PushServiceFactory.getCloudPushService().unbindAccount(null);

        // 业务服务商统计
        YxGrowingIoEvent.getInstance().clearUserId();

        // Listeners are notified last, after the static bean, the database record, the RongIM
        // session and the push alias are cleared, so they see a logged-out state.
        LoginListenerManager.getInstance().onRefreshLogOutListener();
    }

    /**
     * 绑定设备
     */
    public static void bindDevice() {

        // With no user id the method returns from inside the try, so the device post below is
        // skipped as well. An exception thrown while binding the push account is swallowed, and
        // the device post still runs.
        try {
            if (TextUtils.isEmpty(Utils.getUserId())) {
                return;
            }
            //注册阿里推送
            PushServiceFactory.getCloudPushService()
                    .bindAccount(TextUtils.isEmpty(Utils.getUserId()) ? "" : Utils.getUserId(), new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            L.i("------onAliBindAccountSuccess-------" + s);
                        }

                        @Override
                        public void onFailed(String s, String s1) {
                            L.i(s + "------onAliBindAccountFailed-------" + s1);
                        }
                    });
        } catch (Exception e) {

        }
        //发送设备Id和渠道到服务器
        Map<String, String> params = new HashMap<>();
        params.put("cidType", "10");//手机系统（10安卓，11苹果）
        // The device id comes from the same push service the account was bound to, and the
        // server's reply is only logged.
        params.put("clientId", PushServiceFactory.getCloudPushService().getDeviceId());
        params.put("osName", "Android");
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("msg/push/bindDevice", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int requestCode, Request request) {
                L.i("---绑定设备失败--");
            }

            @Override
            public void onResponse(BaseJSONObject response) {
                L.i("----绑定设备成功--");
            }
        }, params);
    }

    //第三方登录
    public static void OtherLogin(final FragmentActivity activity, SHARE_MEDIA place) {
        // The code inside runs only after third-party authorization succeeds. The platform's raw
        // response map is first converted into request fields.
        UmengShareUtils.OtherAuth(activity, place, new UmengShareUtils.OnAuthSuccess() {
            @Override
            public void onSuccess(final SHARE_MEDIA share_media, Map<String, String> map) {
                //获得返回信息
                final Map<String, String> requestParams = UmengShareUtils.getRequestParam(share_media, map);
                // Without a uid the flow stops with a toast before any progress dialog is shown,
                // so nothing needs hiding.
                if (TextUtils.isEmpty(requestParams.get("uid"))) {
                    ToastShow.getInstance().show("授权失败");
                    return;
                }
                CustomDialog.showProgress(activity);
                // The area code and GPS position are added after the uid check, so every
                // checkThreeLoginInfo request carries them.
                requestParams.put("loginArea", Utils.getHomeAreaCode());
                requestParams.put("loginGpsX", BaiDuUtils.getLongitudeStr());
                requestParams.put("loginGpsY", BaiDuUtils.getLatitudeStr());
                OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/user/2.0/checkThreeLoginInfo",
                        new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                            @Override
                            public void onError(int requestCode, Request request) {
                                CustomDialog.hideProgress();
                            }

                            @Override
                            public void onResponse(BaseJSONObject response) {
                                CustomDialog.hideProgress();
                                // Status 0 means no phone is bound yet, so the login dialog opens
                                // with the uid for binding. Status 1 closes the dialogs and
                                // finishes login. Any other status only hides the progress dialog.
                                switch (response.optInt("status")) {
                                    case 0:
                                        //未绑定手机号
                                        LoginDialogFragment.showDialog(activity, requestParams.get("uid"));
                                        break;
                                    case 1:
                                        //已登陆
                                        hideFragmentDialog(activity); //隐藏Dialog
                                        initUserView(activity, LoginBean.fillThreeLogin(response));//保存用户信息
                                        break;
                                }
                            }
                        }, requestParams);
            }
        });
    }

    /**
     * Looks up the login dialog under both of its tags and dismisses whichever is showing. A tag
     * with no fragment is skipped.
     */
    private static void hideFragmentDialog(FragmentActivity activity) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.SHOW_DIALOG_TAG);
        if (prev != null && prev instanceof DialogFragment) {
            ((DialogFragment) prev).dismiss();
            ft.remove(prev);
        }
        Fragment prev1 = activity.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.SHOW_DIALOG_TAG_BIND);
        if (prev1 != null && prev1 instanceof DialogFragment) {
            ((DialogFragment) prev1).dismiss();
            ft.remove(prev1);
        }
    }


    /**
     * 手机号码登录
     *
     * @param userName
     * @param code
     * @param regCode
     */
    public static void postLogin(final LoginDialogFragment fragment, final String userName, String code, String regCode) {
        // Clearing first drops keys such as uid or devType left behind by otherLoginBindPhone.
        netWorkRequestParams.clear();
        netWorkRequestParams.put("code", code);
        netWorkRequestParams.put("lat", BaiDuUtils.getLatitudeStr());
        netWorkRequestParams.put("lng", BaiDuUtils.getLongitudeStr());
        netWorkRequestParams.put("regCode", regCode);
        netWorkRequestParams.put("userName", userName);
        CustomDialog.showProgress(fragment.getActivity());
        OkHttpClientManager.getInstance(
                TsouApplication.getInstance()).postAsyn("app/appUser/user/loginRegCode",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int requestCode, Request request) {
                        CustomDialog.hideProgress();
                    }

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        CustomDialog.hideProgress();
                        // The dialog is dismissed before the session is stored. LoginBean.fill
                        // parses this endpoint's reply, while both third-party paths use
                        // fillThreeLogin.
                        fragment.dismiss();
                        initUserView(fragment.getActivity(), LoginBean.fill(response));
                    }
                }, netWorkRequestParams);
    }

    /**
     * 第三方登录绑定手机
     *
     * @param uid
     * @param username
     */
    public static void otherLoginBindPhone(final LoginDialogFragment fragment, String uid, String username, String regCode) {
        // Clearing first drops the code, lat and lng keys postLogin may have left. The uid here is
        // the one produced by third-party authorization.
        netWorkRequestParams.clear();
        netWorkRequestParams.put("devType", "11");
        netWorkRequestParams.put("uid", uid);
        netWorkRequestParams.put("regCode", regCode);
        netWorkRequestParams.put("username", username);
        netWorkRequestParams.put("loginArea", Utils.getHomeAreaCode());
        netWorkRequestParams.put("loginGpsX", String.valueOf(BaiDuUtils.getLongitude()));
        netWorkRequestParams.put("loginGpsY", String.valueOf(BaiDuUtils.getLatitude()));
        CustomDialog.showProgress(fragment.getActivity());
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/user/2.0/checkThreeLoginMobile",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int requestCode, Request request) {
                        CustomDialog.hideProgress();
                    }

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        // Success closes both login dialogs through hideFragmentDialog, not only
                        // the calling fragment.
                        CustomDialog.hideProgress();
                        hideFragmentDialog(fragment.getActivity()); //隐藏Dialog
                        initUserView(fragment.getActivity(), LoginBean.fillThreeLogin(response));//保存用户信息
                    }
                }, netWorkRequestParams);
    }

    /**
     * The analytics id joins a prefix, the channel meta-data and the user id; for example, channel
     * abc and user 42 give And_abc42. The bean is stored in memory and in Realm, and the RongIM
     * token is bound, before listeners are notified.
     */
    private static void initUserView(Activity activity, LoginBean bean) {
        // 统计自定义账户登陆
        MobclickAgent.onProfileSignIn("And_" + AppVersionUtil.getApplicationMetaData("UMENG_CHANNEL") + bean.getUserId());
        StaticConstant.UserLoginBean = bean;
        ApplicationRealmHelper.getInstance().saveLoginBean(bean);
        //直接连接融云
        TsouApplication.getInstance().bindRongYunToken();

        LoginListenerManager.getInstance().onRefreshLoginSuccessListener();
    }
}
