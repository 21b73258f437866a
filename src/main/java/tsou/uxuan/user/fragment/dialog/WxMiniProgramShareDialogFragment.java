/*
 * Bottom-sheet dialog that shares a shop or a service, either as a mini-program card or as an
 * image for the WEIXIN_CIRCLE target. showDialog is the entry point: it builds the fragment
 * through newInstance, which packs every share field into the arguments Bundle, and replaces any
 * earlier instance under the same tag. onCreateView binds the three clickable views, onViewCreated
 * copies the arguments into the m* fields, and onButterKnifeClick reads those fields. It either
 * shares directly or, for the circle target, first fetches an image URL from the server.
 * mShareType 0 selects the shop variant of every choice, and any other value selects the service
 * variant.
 */
package tsou.uxuan.user.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.UmengShareUtils;
import tsou.uxuan.user.util.dialog.CustomDialog;

/**
 * 类描述：底部分享弹出框
 */

public class WxMiniProgramShareDialogFragment extends BaseFragmentDialog {
    @BindView(R.id.shareDialog_img_cancel)
    ImageView shareDialogImgCancel;
    @BindView(R.id.shareDialog_ll_wxShare)
    LinearLayout shareDialogLlWxShare;
    @BindView(R.id.shareDialog_ll_wxCircleShare)
    LinearLayout shareDialogLlWxCircleShare;
    /**
     * Holds the binding created in onCreateView; onDestroyView releases it, so it must be set
     * before the view is torn down.
     */
    Unbinder unbinder;
    /**
     * 0 means shop and any other value means service; it is read by getShareMiniProgramType,
     * getShareWxCircleType and requestShareWxCircleImg.
     */
    private int mShareType;
    /**
     * Sent as servId to the service share-info endpoint when mShareType is not 0.
     */
    private String mServerId;
    /**
     * Sent as shopId to the shop share-info endpoint when mShareType is 0.
     */
    private String mShopId;
    /**
     * This and the next five fields are passed unchanged, in this order, to
     * UmengShareUtils.shareWxMin.
     */
    private String mMiniProgramOriginalId;
    private String mMiniProgramOldWebPageUrl;
    private String mMiniProgramImageUrl;
    private String mMiniProgramTitle;
    private String mMiniProgramDes;
    private String mMiniProgramPath;


    /**
     * Private so callers go through showDialog; the Bundle keys written here must match the ones
     * read in onViewCreated, and the share type is stored under int_value.
     */
    private static WxMiniProgramShareDialogFragment newInstance(int shareType,
                                                               String miniProgramOriginalId,
                                                               String miniProgramOldWebPageUrl,
                                                               String miniProgramImageUrl,
                                                               String miniProgramTitle,
                                                               String miniProgramDes,
                                                               String miniProgramPath,
                                                               String serverId,
                                                               String shopId) {
        WxMiniProgramShareDialogFragment dialogFragment = new WxMiniProgramShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("int_value", shareType);
        bundle.putString("MiniProgramOriginalId", miniProgramOriginalId);
        bundle.putString("MiniProgramOldWebPageUrl", miniProgramOldWebPageUrl);
        bundle.putString("MiniProgramImageUrl", miniProgramImageUrl);
        bundle.putString("MiniProgramTitle", miniProgramTitle);
        bundle.putString("MiniProgramDes", miniProgramDes);
        bundle.putString("MiniProgramPath", miniProgramPath);
        bundle.putString("serverId", serverId);
        bundle.putString("shopId", shopId);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_wxminiprogram, null);
        // A click on the root view itself closes the dialog; the bound child views handle their
        // own clicks through onButterKnifeClick.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        // Binding happens before the view is returned, so the bound fields and click routing exist
        // before onViewCreated and any later click.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are copied here, and every click handler runs after this, so the m* fields are
        // filled by then; a missing key gives 0 for the type, which means the shop variant, and
        // null for the strings.
        mShareType = getArguments().getInt("int_value");
        mServerId = getArguments().getString("serverId");
        mShopId = getArguments().getString("shopId");
        mMiniProgramOriginalId = getArguments().getString("MiniProgramOriginalId");
        mMiniProgramOldWebPageUrl = getArguments().getString("MiniProgramOldWebPageUrl");
        mMiniProgramImageUrl = getArguments().getString("MiniProgramImageUrl");
        mMiniProgramTitle = getArguments().getString("MiniProgramTitle");
        mMiniProgramDes = getArguments().getString("MiniProgramDes");
        mMiniProgramPath = getArguments().getString("MiniProgramPath");
    }

    /**
     * All three bound views route here. The friend-share branch dismisses right after handing off,
     * while the circle branch leaves the dialog open until requestShareWxCircleImg's callback
     * dismisses it.
     */
    @OnClick({R.id.shareDialog_img_cancel, R.id.shareDialog_ll_wxShare, R.id.shareDialog_ll_wxCircleShare})
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.shareDialog_img_cancel:
                dismiss();
                break;
            case R.id.shareDialog_ll_wxShare:
                UmengShareUtils.shareWxMin(getActivity(), getShareMiniProgramType(),
                        mMiniProgramOriginalId,
                        mMiniProgramOldWebPageUrl,
                        mMiniProgramImageUrl,
                        mMiniProgramTitle,
                        mMiniProgramDes, mMiniProgramPath);
                dismiss();
                break;
            case R.id.shareDialog_ll_wxCircleShare:
                requestShareWxCircleImg();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and detaches their listeners; a second call throws, so this must
        // run once per onCreateView.
        unbinder.unbind();
    }

    /**
     * Example: mShareType 2 returns SHARE_TYPE_SERVER_MINI_PROGRAM, because only 0 maps to the
     * shop type.
     */
    public UmengShareUtils.AppShareTypeEnum getShareMiniProgramType() {
        if (mShareType == 0) {
            return UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_SHOP_MINI_PROGRAM;
        } else {
            return UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_SERVER_MINI_PROGRAM;
        }
    }

    /**
     * Uses the same 0-versus-other split as getShareMiniProgramType, for the image share made in
     * requestShareWxCircleImg's success callback.
     */
    public UmengShareUtils.AppShareTypeEnum getShareWxCircleType() {
        if (mShareType == 0) {
            return UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_SHOP_WX_CIRCLE;
        } else {
            return UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_SERVER_WX_CIRCLE;
        }
    }

    public static void showDialog(FragmentActivity fragmentActivity, int shareType,
                                  String miniProgramOriginalId,
                                  String miniProgramOldWebPageUrl,
                                  String miniProgramImageUrl,
                                  String miniProgramTitle,
                                  String miniProgramDes,
                                  String miniProgramPath,
                                  String serverId,
                                  String shopId) {

        // The earlier instance found by tag is removed and the new one is added in this same
        // transaction, so the old dialog is replaced rather than stacked.
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        Fragment oldFragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(WxMiniProgramShareDialogFragment.class.getName());
        if (oldFragment != null) {
            transaction.remove(oldFragment);
        }
        WxMiniProgramShareDialogFragment newFragment = WxMiniProgramShareDialogFragment.newInstance(shareType,
                miniProgramOriginalId,
                miniProgramOldWebPageUrl,
                miniProgramImageUrl,
                miniProgramTitle,
                miniProgramDes,
                miniProgramPath,
                serverId,
                shopId);
        String tag = WxMiniProgramShareDialogFragment.class.getName();
        // newFragment.show adds the fragment under the tag and commits the transaction; because it
        // is an argument it runs first, and its commit id is then passed to
        // VdsAgent.showDialogFragment with the same fragment, transaction and tag.
        VdsAgent.showDialogFragment(newFragment, transaction, tag, newFragment.show(transaction, tag));
    }


    /**
     * 分享微信朋友圈卡片图片网络分享图片
     */
    public void requestShareWxCircleImg() {
        // Both callbacks hide this progress indicator, so every path through the request ends with
        // it gone.
        CustomDialog.showProgress(getActivity());
        String shareWxCircleImgUrl = "";
        // mShareType 0 posts to the shop share-info endpoint, and any other value posts to the
        // service one.
        if (mShareType == 0) {
            shareWxCircleImgUrl = "app/qt360/v3.8.0/getShopShareInfo";
        } else {
            shareWxCircleImgUrl = "app/qt360/v3.8.0/getServShareInfo";
        }
        OkHttpClientManager.ResultCallback<BaseJSONObject> shareCallback = new OkHttpClientManager
                .ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(final int httpStatus, Request request) {
                // On failure the dialog closes with no share made.
                CustomDialog.hideProgress();
                dismiss();
            }

            @Override
            public void onResponse(BaseJSONObject response) {
                CustomDialog.hideProgress();
                // If shareUrl is missing or empty nothing is shared, but the dialog still closes
                // below.
                String shareUrl = response.optString("shareUrl");
                if (!TextUtils.isEmpty(shareUrl)) {
                    // The share type again follows mShareType, so a shop request produces a shop
                    // circle share.
                    UmengShareUtils.shareImagesToMedia(getShareWxCircleType(), getActivity(),
                            shareUrl, "", SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                dismiss();
            }
        };
        // Each branch sends exactly one parameter whose name matches the endpoint chosen above:
        // shopId with the shop endpoint and servId with the service one.
        OkHttpClientManager.Param[] params;
        if (mShareType == 0) {
            //分享商家服务到微信朋友圈卡片网络图片
            params = new OkHttpClientManager.Param[]{
                    new OkHttpClientManager.Param("shopId", mShopId)
            };
        } else {
            //分享快团服务详情到微信朋友圈卡片网络图片
            params = new OkHttpClientManager.Param[]{
                    new OkHttpClientManager.Param("servId", mServerId)
            };
        }
        // postAsyn returns before the reply arrives, so the dialog stays visible with the progress
        // indicator until a callback runs.
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).
                postAsyn(shareWxCircleImgUrl, shareCallback, params);
    }


    @Override
    protected int getDialogTheme() {
        // Bottom-sheet theme returned to BaseFragmentDialog.
        return R.style.FragmentDialogStyle_BottomSheet;
    }
}
