/*
 * Shows the points-rules dialog: a header image sized to the screen, a list of rule entries and a
 * cancel button that closes it. The rule list travels through the arguments. onCreateView binds
 * the views and reads the list, then onViewCreated calls initView, which sizes the image and fills
 * the list. Without a list the header is still sized, but no divider or adapter is set up.
 */
package tsou.uxuan.user.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.roundview.RoundRelativeLayout;

import java.util.ArrayList;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.IntegrationRuleAdapter;
import tsou.uxuan.user.bean.IntegrationRuleListBean;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.YxDrawableUtils;

/**
 * 积分规则
 */

public class IntegrationRuleDialogFragement extends BaseFragmentDialog {
    @BindView(R.id.integrationRule_img_bg)
    ImageView integrationRuleImgBg;
    @BindView(R.id.integrationRule_recyclerView)
    RecyclerView integrationRuleRecyclerView;
    @BindView(R.id.integrationRule_RvRl_cancel)
    RoundRelativeLayout integrationRuleRvRlCalcel;

    /**
     * Rule list read from the "DATA" argument; when it is null, initView skips the list.
     */
    private ArrayList<IntegrationRuleListBean> mHomeRedPackageInfo;
    private Unbinder unbinder;
    private IntegrationRuleAdapter integrationRuleAdapter;

    public static IntegrationRuleDialogFragement newInstance(ArrayList<IntegrationRuleListBean> mIntegrationRuleList) {
        IntegrationRuleDialogFragement packageFragement = new IntegrationRuleDialogFragement();
        Bundle bundle = new Bundle();
        // Stored under "DATA", the key onCreateView reads back.
        bundle.putParcelableArrayList("DATA", mIntegrationRuleList);
        packageFragement.setArguments(bundle);
        return packageFragement;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_integrationrule, null);
        unbinder = ButterKnife.bind(this, view);
        mHomeRedPackageInfo = getArguments().getParcelableArrayList("DATA");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        //宽度
        int showWidth = StaticConstant.screenWidth - DisplayUtil.dpToPx(getContext(), 80);
        integrationRuleImgBg.getLayoutParams().width = showWidth;
        // Keeps the header at 807:135 width to height. Multiplying before dividing keeps integer
        // precision: if the screen is 1080 px and dpToPx returns 240, the width is 840 and the
        // height is 840 * 135 / 807 = 140.
        int showHeigh = showWidth * 135 / 807;
        integrationRuleImgBg.getLayoutParams().height = showHeigh;
        if (mHomeRedPackageInfo != null) {
            // The divider and the adapter are created only when there is data to show.
            integrationRuleRecyclerView.addItemDecoration(YxDrawableUtils.getRecyclerViewLineDivider(10, R.color.white));
            integrationRuleAdapter = new IntegrationRuleAdapter(integrationRuleRecyclerView, R.layout.item_integration_rule);
            integrationRuleAdapter.setNewData(mHomeRedPackageInfo);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The cancel button only dismisses the dialog.
     */
    @OnClick(R.id.integrationRule_RvRl_cancel)
    public void onButterKnifeClick(View v) {
        switch (v.getId()) {
            case R.id.integrationRule_RvRl_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected int getDialogTheme() {
        return R.style.FragmentDialogStyle;
    }
}
