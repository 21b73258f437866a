/*
 * Builds the settings page: a title, an exit-account button shown only to logged-in users, and a
 * list of four rows (share, about, version, cache). A row tap is dispatched by the row's type. The
 * device-maintenance entry is hidden when the view is built. Clicks on the maintenance entry and
 * the exit button arrive through onButterKnifeClick. Both logout and cache clearing first show a
 * confirmation dialog, and only its right button carries out the action.
 */
package tsou.uxuan.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.SettingVerticalTypeAdapter;
import tsou.uxuan.user.bean.SettingPageContentTypeBean;
import tsou.uxuan.user.common.UserInfoOperationUtils;
import tsou.uxuan.user.config.MainListActivityType;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.fragment.base.backfragmentbase.BaseBackFragment;
import tsou.uxuan.user.util.AppVersionUtil;
import tsou.uxuan.user.util.DataCleanManager;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.UmengShareUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.util.growingutils.parametertype.SettingClickType;
import tsou.uxuan.user.view.LineLayout;

public class SettingFragment extends BaseBackFragment {
    /**
     * Holds the rows in the order they are added; the cache row's position 3 is used later when
     * its size text is reset.
     */
    private SettingVerticalTypeAdapter mSettingVerticalTypeAdapter;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView() {
        fragmentMaintTvCenter.setText(R.string.install);
        //设备维护入口隐藏
        settingLineLayoutDevType.setVisibility(View.GONE);
        // Exit visibility follows the login state at the moment initView runs.
        if (Utils.isLogin()) {
            settingTvExit.setVisibility(View.VISIBLE);
        } else {
            settingTvExit.setVisibility(View.GONE);
        }
        /**recyclerView初始化*/
        mSettingVerticalTypeAdapter = new SettingVerticalTypeAdapter(settingRecyclerView);
        // Rows are added as share (0), about (1), version (2) and cache (3); the version row shows
        // the app's version name as its description.
        mSettingVerticalTypeAdapter.addData(new SettingPageContentTypeBean(SettingClickType.SHARE, "分享YOU选", ""));
        mSettingVerticalTypeAdapter.addData(new SettingPageContentTypeBean(SettingClickType.ABOUT, "关于我们", ""));
        mSettingVerticalTypeAdapter.addData(new SettingPageContentTypeBean(SettingClickType.VERSION, "当前版本", AppVersionUtil.getVersionName()));

        // Working out the cache size can throw. The cache row is still added in that case, showing
        // 0.0M, so it stays at position 3.
        try {
            mSettingVerticalTypeAdapter.addData(new SettingPageContentTypeBean(SettingClickType.CACHE, "清除缓存", DataCleanManager.getTotalCacheSize(_mActivity)));
        } catch (Exception e) {
            e.printStackTrace();
            mSettingVerticalTypeAdapter.addData(new SettingPageContentTypeBean(SettingClickType.CACHE, "清除缓存", "0.0M"));
        }
        mSettingVerticalTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's type, not its position, selects the action, so reordering rows
                // keeps taps working. Position 3 in the cache dialog would still need updating.
                SettingPageContentTypeBean item = (SettingPageContentTypeBean) adapter.getItem(position);
                switch (item.getType()) {
                    case SHARE:
                        //分享应用
                        UmengShareUtils.shareAppDefaultList(_mActivity, NetworkConstant.getShareAppUrl());
                        break;
                    case ABOUT:
                        IntentUtils.gotoWebViewShowDetailActivityUnCheckLogin(_mActivity, "关于YOU选", NetworkConstant.getAboutInfoUrl());
                        break;
                    case VERSION:
                        // A progress dialog is shown before the version request is started.
                        startProgressDialog();
                        AppVersionUtil.httpRequestVersion(_mActivity, true, null);
                        break;
                    case CACHE:
                        // Clearing needs confirmation. The right button clears the data and image
                        // caches, then writes 0.0M into row 3, the cache row added in initView.
                        // The left button does nothing here.
                        UXDialogUtils.createTipsAlertDialog(_mActivity, Utils.getStringFormResources(_mActivity, R.string.clear_tips), new UXDialogUtils.DialogOnClick() {
                            @Override
                            public void onRightClick() {
                                //清除缓存
                                DataCleanManager.clearAllCache(_mActivity);
                                //清除图片缓存
                                ImageLoaderUtil.clearImageAllCache(_mActivity);
                                //重置缓存大小显示
                                mSettingVerticalTypeAdapter.refreshItemDesView(3, "0.0M");
                            }

                            @Override
                            public void onLeftClick() {
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.setting_lineLayout_DevType, R.id.setting_Tv_exit})
    @Optional
    public void onButterKnifeClick(View view) {
        // The base click handling runs first, then the view id picks the action.
        super.onClick(view);
        switch (view.getId()) {
            // Opens the main pull-list activity with the system environment list type.
            case R.id.setting_lineLayout_DevType:
                //设备维护
                IntentUtils.gotoMainPullListActivity(_mActivity, MainListActivityType.TYPE_SYSTEM_HUANJING);
                break;
            // Logout runs only after the user confirms with the right dialog button; the true flag
            // is passed to the logout helper.
            case R.id.setting_Tv_exit:
                //退出账号
                UXDialogUtils.createTipsAlertDialog(_mActivity, Utils.getStringFormResources(_mActivity, R.string.isQuitCount), new UXDialogUtils.DialogOnClick() {
                    @Override
                    public void onRightClick() {
                        UserInfoOperationUtils.logOut(_mActivity, true);
                    }

                    @Override
                    public void onLeftClick() {
                    }
                });
                break;
            default:
                break;
        }

    }

    //=============binding===============
    @BindView(R.id.setting_recyclerView)
    RecyclerView settingRecyclerView;
    /**
     * Maintenance entry, hidden in initView but still wired to onButterKnifeClick by the binding.
     */
    @BindView(R.id.setting_lineLayout_DevType)
    LineLayout settingLineLayoutDevType;
    /**
     * Exit-account button, shown only if the user was logged in when the view was built.
     */
    @BindView(R.id.setting_Tv_exit)
    TextView settingTvExit;
}
