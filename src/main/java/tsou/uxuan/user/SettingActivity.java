/*
 * Shows the settings screen: a list of share, about, version and cache rows, plus a logout button
 * and a hidden environment-switch row. initView builds the list rows in a fixed order and
 * dispatches row taps by their type. The logout button appears only when a user is logged in, and
 * it asks for confirmation before logging out. onUserLogOut hides the button and closes the
 * screen.
 */
package tsou.uxuan.user;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tsou.uxuan.user.adapter.recycler.SettingVerticalTypeAdapter;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.bean.SettingPageContentTypeBean;
import tsou.uxuan.user.common.UserInfoOperationUtils;
import tsou.uxuan.user.config.MainListActivityType;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.util.AppVersionUtil;
import tsou.uxuan.user.util.DataCleanManager;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.UmengShareUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.util.growingutils.parametertype.SettingClickType;
import tsou.uxuan.user.view.LineLayout;

public class SettingActivity extends TsouActivity {

    @BindView(R.id.setting_recyclerView)
    RecyclerView settingRecyclerView;
    @BindView(R.id.setting_lineLayout_DevType)
    LineLayout settingLineLayoutDevType;
    @BindView(R.id.setting_Tv_exit)
    TextView settingTvExit;

    /**
     * Adapter for the settings rows; it is also used from the cache dialog callback to refresh the
     * cache row's text.
     */
    private SettingVerticalTypeAdapter mSettingVerticalTypeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the @BindView lookups find nothing;
        // initView runs after binding because it uses the bound views.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mMainTitleView.setText(R.string.install);
        // The environment-switch row is always hidden here, though its click case is still handled
        // in onButterKnifeClick.
        settingLineLayoutDevType.setVisibility(View.GONE);
        if (Utils.isLogin()) {
            settingTvExit.setVisibility(View.VISIBLE);
        } else {
            settingTvExit.setVisibility(View.GONE);
        }
        // Row order matters: SHARE is index 0, ABOUT 1, VERSION 2 and CACHE 3, and the cache
        // dialog refreshes the description at index 3 directly.
        mSettingVerticalTypeAdapter = new SettingVerticalTypeAdapter(settingRecyclerView);
        mSettingVerticalTypeAdapter.addData(new SettingPageContentTypeBean(SettingClickType.SHARE, "分享YOU选", ""));
        mSettingVerticalTypeAdapter.addData(new SettingPageContentTypeBean(SettingClickType.ABOUT, "关于我们", ""));
        mSettingVerticalTypeAdapter.addData(new SettingPageContentTypeBean(SettingClickType.VERSION, "当前版本", AppVersionUtil.getVersionName()));
        // If computing the cache size throws, the row is still added with "0.0M" so that CACHE
        // stays at index 3.
        try {
            mSettingVerticalTypeAdapter.addData(new SettingPageContentTypeBean(SettingClickType.CACHE, "清除缓存", DataCleanManager.getTotalCacheSize(mContext)));
        } catch (Exception e) {
            e.printStackTrace();
            mSettingVerticalTypeAdapter.addData(new SettingPageContentTypeBean(SettingClickType.CACHE, "清除缓存", "0.0M"));
        }
        mSettingVerticalTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is cast back to the bean type and dispatched on its type; any
                // type not listed in the switch does nothing.
                SettingPageContentTypeBean contentTypeBean = (SettingPageContentTypeBean) adapter.getItem(position);
                switch (contentTypeBean.getType()) {
                    case SHARE:
                        UmengShareUtils.shareAppDefaultList(SettingActivity.this, NetworkConstant.getShareAppUrl());
                        break;
                    case ABOUT:
                        IntentUtils.gotoWebViewShowDetailActivity(mActivity, "关于YOU选", NetworkConstant.getAboutInfoUrl(), false, false);
                        break;
                    case VERSION:
                        // The progress indicator is shown before the version request starts; the
                        // request is issued with the flag true and a null third argument.
                        showProgress();
                        AppVersionUtil.httpRequestVersion(mActivity, true, null);
                        break;
                    case CACHE:
                        // Cancelling the dialog does nothing. Confirming clears the app cache and
                        // the image-loader cache, then sets row 3 to "0.0M" without recomputing
                        // the size.
                        UXDialogUtils.createTipsAlertDialog(SettingActivity.this, Utils.getStringFormResources(mContext, R.string.clear_tips),
                                new UXDialogUtils.DialogOnClick() {
                                    @Override
                                    public void onLeftClick() {
                                    }

                                    @Override
                                    public void onRightClick() {
                                        DataCleanManager.clearAllCache(mContext);
                                        ImageLoaderUtil.clearImageAllCache(mContext);
                                        mSettingVerticalTypeAdapter.refreshItemDesView(3, "0.0M");
                                    }
                                });
                        break;
                }
            }
        });

    }


    @OnClick({R.id.setting_Tv_exit, R.id.setting_lineLayout_DevType})
    @Optional
    public void onButterKnifeClick(View view) {
        // The base activity's onClick runs first for every tap before the id switch.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.setting_Tv_exit:// 退出登入
                UXDialogUtils.createTipsAlertDialog(SettingActivity.this, Utils.getStringFormResources(mContext, R.string.isQuitCount),
                        new UXDialogUtils.DialogOnClick() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                showProgress();
                                // Logout runs only after the user confirms, with progress shown
                                // first; onUserLogOut below is where this screen reacts to a
                                // finished logout.
                                UserInfoOperationUtils.logOut(mActivity, true);
                            }
                        });

                break;
            case R.id.setting_lineLayout_DevType:// 切换环境
                IntentUtils.gotoMainPullListActivity(mActivity, MainListActivityType.TYPE_SYSTEM_HUANJING);
                break;
        }
    }


    /**
     * After the base class handles logout, the exit button is hidden and the activity is closed.
     */
    @Override
    public void onUserLogOut() {
        super.onUserLogOut();
        settingTvExit.setVisibility(View.GONE);
        finish();
    }
}
