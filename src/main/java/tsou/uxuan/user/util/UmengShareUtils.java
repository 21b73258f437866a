/*
 * Builds share content with the Umeng social SDK and either sends it straight to one platform or
 * opens a chooser panel; this content can be web cards, images or WeChat mini-programs. It also
 * runs third-party login authorization. Every share entry point gets its callback from
 * getUMShareListener, which keeps one static MUMShareListener per activity and stamps it with the
 * current AppShareTypeEnum. That listener shows and hides a progress dialog, toasts the outcome,
 * and on success posts a ShareSuccessEvent on the event bus. OtherAuth fetches platform user info
 * for the caller, and getRequestParam turns that raw map into request parameters with unified
 * keys.
 */
package tsou.uxuan.user.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import tsou.uxuan.user.R;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.event.data.ShareSuccessEvent;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.util.dialog.CustomDialog;

/**
 * 分享管理类
 */

public class UmengShareUtils {
    /**
     * Shared state for all share calls: the cached listener and the activity it was built for,
     * both replaced when a different activity shares.
     */
    private static MUMShareListener mMUMShareListener;
    private static Activity mActivity;

    /**
     * @param mActivity 分享页面
     */
    public static void shareAppDefaultList(final Activity mActivity, String shareUrl) {
        //设置图片
        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.yxuan_icon);
        // The thumbnail is the bundled app icon decoded from resources.
        UMImage thumb = new UMImage(mActivity, bitmap);
        //对应的跳转页面
        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(thumb);
        web.setTitle(mActivity.getString(R.string.share_app_title));
        web.setDescription(mActivity.getString(R.string.share_app_content));

        // The chooser panel offers these five platforms.
        SHARE_MEDIA[] shareMedias = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA,
        };

        // open() shows the chooser panel instead of sharing directly; the result is reported as
        // SHARE_TYPE_APP_SHARE.
        new ShareAction(mActivity).setDisplayList(shareMedias)
                .withText(mActivity.getString(R.string.share_app_content))
                .withMedia(web)
                .setCallback(getUMShareListener(AppShareTypeEnum.SHARE_TYPE_APP_SHARE, mActivity))
                .open();
    }

    /**
     * @param shareUrl
     * @param title
     * @param description
     * @param mediaArray  shareMedias
     */
    public static void shareContent(AppShareTypeEnum appShareType, Activity mActivity, String shareUrl,
                                    String title, String description, String imgUrl, SHARE_MEDIA... mediaArray) {
        //设置图片
        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.yxuan_icon);

        // The thumbnail is the remote imgUrl when one is given, otherwise the bundled icon; if
        // building the UMImage throws, it falls back to the icon, so thumb is never null below.
        UMImage thumb = null;
        try {
            if (!TextUtils.isEmpty(imgUrl)) {
                thumb = new UMImage(mActivity, imgUrl);
            } else {
                thumb = new UMImage(mActivity, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            thumb = new UMImage(mActivity, bitmap);
        }

        //对应的跳转页面
        UMWeb web = null;
        // With no shareUrl, no web card is built, and the thumbnail image itself becomes the
        // shared media further down.
        if (!TextUtils.isEmpty(shareUrl)) {
            web = new UMWeb(shareUrl);
            web.setTitle(title);
            web.setThumb(thumb);
            web.setDescription(description);
        }

        // Only an explicit null gets the default five platforms; calling with no varargs passes an
        // empty array, which goes to the panel branch with an empty display list.
        if (mediaArray == null) {
            mediaArray = new SHARE_MEDIA[]{
                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA,
            };
        }

        // Exactly one platform shares directly with share(); any other count opens a chooser
        // limited to the given platforms. For example, passing only SHARE_MEDIA.QQ shares straight
        // to QQ, while passing WEIXIN and QQ shows a two-item panel.
        if (mediaArray.length == 1) {
            // The title also serves as the share text.
            ShareAction shareAction = new ShareAction(mActivity).setPlatform(mediaArray[0]).withText(title);
            if (web != null) {
                shareAction.withMedia(web);
            } else {
                shareAction.withMedia(thumb);
            }
            shareAction.setCallback(getUMShareListener(appShareType, mActivity))
                    .share();
        } else {
            ShareAction shareAction = new ShareAction(mActivity).setDisplayList(mediaArray).withText(title);
            if (web != null) {
                shareAction.withMedia(web);
            } else {
                shareAction.withMedia(thumb);
            }
            shareAction.setCallback(getUMShareListener(appShareType, mActivity))
                    .open();
        }

    }

    /**
     * 分享邀请
     *
     * @param media 分享平台
     */
    public static void shareUserInviteMedia(AppShareTypeEnum appShareType, Activity mActivity, SHARE_MEDIA media, String shareUrl) {
        // This builds the same icon-thumbed web card as shareAppDefaultList but sends it straight
        // to one platform, with the share type chosen by the caller.
        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.yxuan_icon);
        UMImage thumb = new UMImage(mActivity, bitmap);

        UMWeb web = new UMWeb(shareUrl); //对应的跳转页面
        web.setTitle(mActivity.getString(R.string.share_app_title));
        web.setDescription(mActivity.getString(R.string.share_app_content));
        web.setThumb(thumb);

        new ShareAction(mActivity)
                .setPlatform(media)
                .setCallback(getUMShareListener(appShareType, mActivity))
                .withText(mActivity.getString(R.string.share_app_content))
                .withMedia(web)
                .share();
    }

    /**
     * 分享图片到某个平台
     *
     * @param mActivity
     * @param imagePath 本地图片路径
     * @param shareText 可以不要
     * @param media     分享平台
     */
    public static void shareImagesToMedia(AppShareTypeEnum appShareType, Activity mActivity,
                                          String imagePath, String shareText, SHARE_MEDIA media) {
        UMImage umImage = new UMImage(mActivity, imagePath);

        // The image is shared on its own, with no web card; shareText is passed as given.
        new ShareAction(mActivity).withMedia(umImage)
                .setPlatform(media)
                .withText(shareText)
                .setCallback(getUMShareListener(appShareType, mActivity))
                .share();
    }

    /**
     * 授权成功
     */
    public interface OnAuthSuccess {
        /**
         * Called only when authorization completes with a non-null data map.
         */
        void onSuccess(SHARE_MEDIA platform, Map<String, String> data);
    }

    /**
     * One instance is reused for every share from the same activity; mAppShareTypeEnum is
     * overwritten on each getUMShareListener call, so a callback reports whichever type was set
     * last.
     */
    private static class MUMShareListener implements UMShareListener {
        private AppShareTypeEnum mAppShareTypeEnum;
        private Activity mActivity;

        public MUMShareListener(Activity ac) {
            mActivity = ac;
        }

        public void setAppShareTypeEnum(AppShareTypeEnum appShareTypeEnum) {
            mAppShareTypeEnum = appShareTypeEnum;
        }

        /**
         * @param platform 平台类型
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The dialog shown here is hidden by onResult, onError, onCancel and the outer
            // onResume.
            CustomDialog.showProgress(mActivity);
            L.i(getShareMediaStr(platform) + "分享开始");
        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            CustomDialog.hideProgress();
            L.i(getShareMediaStr(platform) + "分享结束");
            // WeChat and Moments get a neutral "ended" toast, and every other platform gets a
            // "success" toast; the event below is posted in both cases.
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                ToastShow.getInstance().show(getShareMediaStr(platform) + "分享结束");
            } else {
                ToastShow.getInstance().show(getShareMediaStr(platform) + "分享成功");
            }

            // Event code 7 carries the platform and share type, so subscribers can tell which
            // share finished.
            EventBusUtil.sendEvent(new Event<>(7, new ShareSuccessEvent(platform, mAppShareTypeEnum)));
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @description 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CustomDialog.hideProgress();
            L.i(getShareMediaStr(platform) + "分享错误");

            // Apart from the log, an error only produces a toast when the client is missing:
            // WeChat and Moments are checked through the WeChat SDK, and QQ and Qzone both through
            // the QQ install check.
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN) {
                if (!WXAPIFactory.createWXAPI(mActivity, null).isWXAppInstalled()) {
                    ToastShow.getInstance().showToast(mActivity.getString(R.string.noInstallWxNoShare));
                }
            } else if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
                if (!UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.QQ)) {
                    ToastShow.getInstance().showToast(mActivity.getString(R.string.noInstallQQNoShare));
                }
            }
        }

        /**
         * @param platform 平台类型
         * @description 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CustomDialog.hideProgress();
            L.i(getShareMediaStr(platform) + "分享取消");
            ToastShow.getInstance().show(getShareMediaStr(platform) + "分享取消");
        }
    }

    /**
     * Fetches user info from a platform and passes it to linster.onSuccess; toasts and logs are
     * the only signal for failure or cancel.
     */
    public static void OtherAuth(final Activity mActivity, final SHARE_MEDIA share_media, final OnAuthSuccess
            linster) {
        UMShareAPI umShareAPI = UMShareAPI.get(mActivity);

        // 微信和QQ需要先检查客户端是否安装
        boolean isAuth = false;
        // Only WeChat and QQ are checked for installation before authorizing.
        if (SHARE_MEDIA.WEIXIN == share_media) {//检查微信
            isAuth = true;
        } else if (SHARE_MEDIA.QQ == share_media) {//检查qq
            isAuth = true;
        }

        // The condition reads "not (needs a check and not installed)". Authorization therefore
        // goes ahead for every other platform, and for WeChat or QQ only when installed; otherwise
        // the else branch toasts.
        if (!(isAuth && (!umShareAPI.isInstall(mActivity, share_media)))) {
            UMShareConfig shareConfig = new UMShareConfig();
            // The config asks the SDK to authorize when fetching user info and is set on the
            // UMShareAPI instance before the request.
            shareConfig.isNeedAuthOnGetUserInfo(true);
            umShareAPI.setShareConfig(shareConfig);

            umShareAPI.getPlatformInfo(mActivity, share_media, new UMAuthListener() {

                @Override
                public void onStart(SHARE_MEDIA platform) {
                    //授权开始的回调
                    ToastShow.getInstance().show("正在获取授权信息，请稍后...");
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    //授权成功
                    if (data != null) {
                        // A null data map is dropped silently, and the caller hears nothing.
                        linster.onSuccess(platform, data);
                    }
                }

                // Errors are shown and logged but not passed to the caller; a cancel below is only
                // logged.
                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    //授权错误
                    t.printStackTrace();
                    ToastShow.getInstance().show("授权失败");
                    L.i("授权失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    //授权取消的回调
                    L.i("取消授权");
                }
            });
        } else {
            ToastShow.getInstance().show("没有安装" + getShareMediaStr(share_media) + ",无法授权");
        }
    }


    /**
     * @param share_media
     * @param data
     * @return
     */
    public static Map<String, String> getRequestParam(SHARE_MEDIA share_media, Map<String, String> data) {
        // Maps SDK data to unified keys, with type "0" for QQ, "1" for WeChat and "2" for Sina.
        // Any other platform gets only devType. For the three handled platforms, data must be
        // non-null, and a null share_media throws at the switch.
        HashMap<String, String> datas = new HashMap<>();
        switch (share_media) {
            case QQ:
                datas.put("type", "0");
                datas.put("uid", data.get("uid"));
                datas.put("openid", data.get("openid"));
                datas.put("accessToken", data.get("access_token"));
                datas.put("refreshToken", data.get("refresh_token"));
                try {
                    // Expiration is now plus expires_in seconds: now 1,000,000 ms plus 7,776,000 s
                    // gives 7,777,000,000 ms. A missing or non-numeric value falls back to now.
                    datas.put("expiration", DateUtil.getFormatDate(Calendar.getInstance()
                            .getTimeInMillis() + Long.valueOf(data.get("expires_in")) * 1000L));
                } catch (Exception e) {
                    datas.put("expiration", DateUtil.getFormatDate(Calendar.getInstance().getTimeInMillis()));
                }
                datas.put("name", data.get("screen_name"));
                datas.put("iconurl", data.get("profile_image_url"));
                datas.put("gender", data.get("gender"));
                break;
            case WEIXIN:
                datas.put("type", "1");
                // For WeChat, uid comes from unionid, and the tokens are read from camelCase keys
                // instead of the snake_case keys used for QQ and Sina.
                datas.put("uid", data.get("unionid"));
                datas.put("openid", data.get("openid"));
                datas.put("accessToken", data.get("accessToken"));
                datas.put("refreshToken", data.get("refreshToken"));
                try {
                    // Unlike the QQ branch, expires_in is passed to getFormatDate as is, without
                    // adding the current time; a missing value (Long.valueOf(null) throws) or a
                    // non-numeric one falls back to now.
                    datas.put("expiration", DateUtil.getFormatDate(Long.valueOf(data.get("expires_in"))));
                } catch (Exception e) {
                    datas.put("expiration", DateUtil.getFormatDate(System.currentTimeMillis()));
                }
                datas.put("name", data.get("screen_name"));
                datas.put("iconurl", data.get("profile_image_url"));
                // Only "1" maps to 男; any other value, including a missing gender, becomes 女.
                datas.put("gender", "1".equals(data.get("gender")) ? "男" : "女");
                break;
            case SINA:
                datas.put("type", "2");
                datas.put("uid", data.get("uid"));
                // Sina supplies no openid, so an empty string is sent.
                datas.put("openid", "");
                datas.put("accessToken", data.get("access_token"));
                datas.put("refreshToken", data.get("refresh_token"));
                try {
                    datas.put("expiration", DateUtil.getFormatDate(Long.valueOf(data.get("expires_in"))));
                } catch (Exception e) {
                    datas.put("expiration", DateUtil.getFormatDate(System.currentTimeMillis()));
                }
                datas.put("name", data.get("screen_name"));
                datas.put("iconurl", data.get("profile_image_url"));
                // Only "m" maps to 男; anything else, including missing, becomes 女.
                datas.put("gender", "m".equals(data.get("gender")) ? "男" : "女");
                break;
            default:
                break;
        }

        // devType is added for every platform, including unhandled ones.
        datas.put("devType", "11");
        return datas;
    }


    /**
     * 只支持微信，分享小程序
     *
     * @param mActivity
     * @param appShareTypeEnum
     * @param ghId             原始id
     * @param webpageUrl
     * @param wxImageUrl
     * @param title
     * @param description
     * @param path
     */
    public static void shareWxMin(Activity mActivity, AppShareTypeEnum appShareTypeEnum,
                                  String ghId, String webpageUrl, String wxImageUrl, String title,
                                  String description, String path) {
        // The thumbnail is picked the same way as in shareContent: a remote image when one is
        // given, and the icon if it is empty or fails. The page path and the original id ghId
        // identify the mini-program page, and the share always goes directly to WeChat chat.
        UMMin umMin = new UMMin(webpageUrl);
        //设置缩略图
        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.yxuan_icon);
        UMImage image = null;
        try {
            if (!TextUtils.isEmpty(wxImageUrl)) {
                image = new UMImage(mActivity, wxImageUrl);//网络图片
            } else {
                //本地图片
                image = new UMImage(mActivity, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            image = new UMImage(mActivity, bitmap);
        }
        umMin.setThumb(image);
        umMin.setTitle(title);
        umMin.setDescription(description);
        //设置小程序页面路径
        umMin.setPath(path);
        //小程序原始id,在微信平台查询
        umMin.setUserName(ghId); //即微信小程序的原始id

        new ShareAction(mActivity)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(getUMShareListener(appShareTypeEnum, mActivity))
                .share();
    }

    /**
     * Returns the type followed by the current milliseconds, for example "img" at 1000 ms gives
     * "img1000"; a null type gives just the milliseconds.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Tags each share so ShareSuccessEvent subscribers know which feature started it.
     */
    public enum AppShareTypeEnum {
        SHARE_TYPE_MINE_INVITE,
        SHARE_TYPE_JS_WXMINIPROGRAM,
        SHARE_TYPE_APP_SHARE,//分享app
        SHARE_TYPE_DEFAULT_WEB_SHARE,//默认的分享功能
        SHARE_TYPE_SHOP_MINI_PROGRAM,//商家小程序
        SHARE_TYPE_SHOP_WX_CIRCLE,//分享商铺（小程序效果）
        SHARE_TYPE_SERVER_MINI_PROGRAM,//服务小程序
        SHARE_TYPE_SERVER_WX_CIRCLE,//分享服务
        SHARE_TYPE_COMMUNITY_ARTICLE,//分享社区
        SHARE_TYPE_SPLIT_RED_PACKAGE,//分红包
        SHARE_TYPE_NEIGHBOR_USER,//分享邻友
        ;

        /**
         * Exact, case-sensitive match on the constant name; a null or unknown name yields
         * SHARE_TYPE_DEFAULT_WEB_SHARE. Names are unique, so at most one constant matches.
         */
        public static AppShareTypeEnum getTypeForName(String name) {
            AppShareTypeEnum type = SHARE_TYPE_DEFAULT_WEB_SHARE;
            for (AppShareTypeEnum enum1 : values()) {
                if (TextUtils.equals(enum1.name(), name)) {
                    type = enum1;
                }
            }
            return type;
        }
    }

    /**
     * Gives Chinese display names for five platforms and falls back to the enum's toString for the
     * rest; media must be non-null.
     */
    public static String getShareMediaStr(SHARE_MEDIA media) {
        String mediaStr = media.toString();
        if (media == SHARE_MEDIA.QZONE) {
            mediaStr = "QQ空间";
        } else if (media == SHARE_MEDIA.WEIXIN) {
            mediaStr = "微信";
        } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            mediaStr = "朋友圈";
        } else if (media == SHARE_MEDIA.SINA) {
            mediaStr = "微博";
        } else if (media == SHARE_MEDIA.QQ) {
            mediaStr = "QQ";
        }

        return mediaStr;
    }

    /**
     * Reuses the cached listener while the same activity shares again, and builds a new one when
     * the activity changes or none exists yet. The share type is updated on every call either way.
     */
    private static MUMShareListener getUMShareListener(AppShareTypeEnum ast, Activity activity) {
        if (activity != mActivity || mMUMShareListener == null) {
            mActivity = activity;
            mMUMShareListener = new MUMShareListener(activity);
        }

        mMUMShareListener.setAppShareTypeEnum(ast);
        return mMUMShareListener;
    }

    public static void onResume() {
        // Hides the progress dialog that onStart may have left showing.
        CustomDialog.hideProgress();
    }
}
