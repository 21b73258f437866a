/*
 * Shows one neighbor's profile header above a paged list of that neighbor's records, and lets the
 * user add or drop the neighbor. newInstance stores the ids in arguments that initData reads back,
 * and initView sizes the background and asks the server whether the neighbor has quit. Building
 * the adapter inflates the header and keeps its views in fields, which setMyDto and the
 * quit-status callback fill later. List responses fill both list and header, and the add/drop
 * button reloads both. Tapping a record opens another detail page with request code 666, and
 * returning from it triggers a refresh.
 */
package tsou.uxuan.user.fragment.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.MineCenterActivity;
import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.NeighborDetailListAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.community.NeighborListBean;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.fragment.base.backfragmentbase.BasePullListBackFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.view.ImageBrowse;
import tsou.uxuan.user.widget.YxImageView;

/**
 * <p>
 * Description： 邻居详情
 */

public class NeighborDetailFragment extends BasePullListBackFragment<NeighborListBean> {

    @BindView(R.id.neighborDetail_img_bg)
    ImageView neighborDetailImgBg;
    @BindView(R.id.neighborDetail_tv_leftfinish)
    ImageView neighborDetailTvLeftfinish;
    @BindView(R.id.neighborDetail_recyclerView)
    RecyclerView neighborDetailRecyclerView;
    @BindView(R.id.neighborDetail_smartRefresh)
    SmartRefreshLayout neighborDetailSmartRefresh;

    private String mIsSee;
    private String mNeighborUserId;
    private RoundTextView neighborDetailListHeadRoundTvDropRound;
    private TextView neighborDetailListHeadTvName;
    private ImageView neighborDetailListHeadImgSex;
    private YxImageView neighborDetailListHeadYxImghead;
    private TextView neighborDetailListHeadTvSignature;
    private RelativeLayout neighborDetailListHeadListTips;

    /**
     * The argument keys here must match the ones initData reads: the isSee value goes under
     * "BOOLEAN" and the neighbor id under "ExtraID".
     */
    public static NeighborDetailFragment newInstance(String isSeeUserId, String neighborUserId) {
        Bundle args = new Bundle();
        args.putString("ExtraID", neighborUserId);
        args.putString("BOOLEAN", isSeeUserId);
        NeighborDetailFragment fragment = new NeighborDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_neighbordetail;
    }

    @Override
    protected void initData() {
        // getArguments() is null unless setArguments was called, as newInstance does.
        mIsSee = getArguments().getString("BOOLEAN");
        mNeighborUserId = getArguments().getString("ExtraID");

    }

    private void getIsDropRound() {

        // mNetRequestParams is shared with requestDropRound. Clearing it first keeps a leftover
        // visitCommunityId from being sent with this query.
        mNetRequestParams.clear();
        mNetRequestParams.put("neighborUserId", mNeighborUserId);

        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/community/neighbor/neighborController/selectNeighborIsQuit", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int errorType, Request request) {
            }

            @Override
            public void onResponse(BaseJSONObject result) {
                // optInt yields 0 when "isQuit" is absent, so only an explicit 1 hides the button
                // and every other value shows it.
                int mIsQuit = result.optInt("isQuit");
                // If the header has not been inflated when the reply arrives, the update is
                // skipped.
                if (null != neighborDetailListHeadRoundTvDropRound) {
                    if (mIsQuit == 1) {
                        neighborDetailListHeadRoundTvDropRound.setVisibility(View.GONE);
                    } else {
                        neighborDetailListHeadRoundTvDropRound.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, mNetRequestParams);

    }

    @Override
    protected void initView() {
        super.initView();

        neighborDetailImgBg.getLayoutParams().width = StaticConstant.screenWidth;
        // Height keeps a 473:285 ratio to screen width. For a width of 1080, 1080*285 = 307800,
        // and /473 gives 650 by integer division. Multiplying first keeps the fraction from being
        // lost.
        neighborDetailImgBg.getLayoutParams().height = StaticConstant.screenWidth * 285 / 473;

        neighborDetailTvLeftfinish.setColorFilter(ContextCompat.getColor(_mActivity, R.color.white));
        getIsDropRound();
    }

    public View getDetailHeadView() {
        // Inflated with no parent because the adapter attaches it as a header. The views found
        // below are kept in fields so later network callbacks can update them.
        View headerView = View.inflate(_mActivity, R.layout.layout_neighbordetail_listhead, null);
        LinearLayout listHeadLlTop = (LinearLayout) headerView.findViewById(R.id.neighborDetailListHead_ll_top);
        listHeadLlTop.getLayoutParams().width = StaticConstant.screenWidth;
        listHeadLlTop.getLayoutParams().height = StaticConstant.screenWidth * 285 / 473;

        neighborDetailListHeadRoundTvDropRound = (RoundTextView) headerView.findViewById(R.id.neighborDetailListHead_roundTv_dropRound);
        neighborDetailListHeadTvName = (TextView) headerView.findViewById(R.id.neighborDetailListHead_tv_Name);
        neighborDetailListHeadImgSex = (ImageView) headerView.findViewById(R.id.neighborDetailListHead_img_sex);
        neighborDetailListHeadYxImghead = (YxImageView) headerView.findViewById(R.id.neighborDetailListHead_yxImg_head);
        neighborDetailListHeadTvSignature = (TextView) headerView.findViewById(R.id.neighborDetailListHead_tv_signature);
        neighborDetailListHeadListTips = (RelativeLayout) headerView.findViewById(R.id.neighborDetailListHead_listTips);

        // 取消 或添加邻居
        neighborDetailListHeadRoundTvDropRound.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // setMyDto sets this tag. Until a list response has been bound it is null and the
                // click does nothing.
                NeighborListBean dto = (NeighborListBean) v.getTag();
                if (null != dto) {
                    requestDropRound(dto.getUserId(), dto.getVisitCommunityId());
                }
            }
        });

        // 查看图片
        neighborDetailListHeadYxImghead.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // setMyDto stores the avatar URL under this key.
                String imgUrl = (String) v.getTag(R.id.neighborDetailListHead_yxImg_head);

                // When the shown neighbor is the logged-in user, the tap opens the user's own
                // center instead of the image viewer.
                if (TextUtils.equals(Utils.getUserId(), mNeighborUserId)) {
                    // 邻居是我 不看邻居信息了 就看个人信息
                    _mActivity.startActivity(new Intent(_mActivity, MineCenterActivity.class));
                } else {

                    ImageBrowse imageBrowse = new ImageBrowse(_mActivity);
                    imageBrowse.setData(imgUrl);
                    // The viewer gets a single URL, so index 0 is the only image.
                    imageBrowse.selectImage(0);
                    imageBrowse.showAtLocation(v, Gravity.CENTER, 0, 0);
                }
            }
        });

        return headerView;
    }

    /**
     * 申请添加或者取消邻居
     */

    public void requestDropRound(String neighborUserId, String visitCommunityId) {

        // Cleared for the same reason as in getIsDropRound, since both methods reuse one map.
        mNetRequestParams.clear();
        mNetRequestParams.put("neighborUserId", neighborUserId);
        mNetRequestParams.put("visitCommunityId", visitCommunityId);

        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/community/neighbor/neighborController/insertNeighborDetail", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int errorType, Request request) {
            }

            @Override
            public void onResponse(BaseJSONObject result) {
                // After a successful change, the quit status is asked for again to update the
                // button, and the list is reloaded. On error nothing changes.
                getIsDropRound();
                onRefresh();
            }
        }, mNetRequestParams);

    }

    @Override
    protected RecyclerView getRecyclerView() {
        return neighborDetailRecyclerView;
    }

    @Override
    protected BaseRecyclerAdapter<NeighborListBean, YXBaseViewHolder> getRecyclerAdapter() {
        // The header is created together with the adapter, which is what sets the header fields.
        // setHeaderAndEmpty(true) keeps the header visible when the list is empty.
        BaseRecyclerAdapter<NeighborListBean, YXBaseViewHolder> recyclerAdapter = new NeighborDetailListAdapter(getRecyclerView(), R.layout.item_neighbor_detaillist);
        recyclerAdapter.addHeaderView(getDetailHeadView());
        recyclerAdapter.setHeaderAndEmpty(true);
        return recyclerAdapter;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutView() {
        return neighborDetailSmartRefresh;
    }

    @Override
    protected void bindListRequestParams(Map params, int pageIndex) {
        params.put("isSee", mIsSee);
        params.put("neighborUserId", mNeighborUserId);
    }

    @Override
    protected String getListRequestUrl() {
        return "app/community/neighbor/neighborController/selectNeighborRecord";
    }

    @Override
    protected List<NeighborListBean> resolverListData(BaseJSONArray result) {
        return NeighborListBean.fillList(result);
    }

    @Override
    protected void bindResponseData(BaseJSONObject jsonObject) {

        // While the fragment is not visible, the whole response is dropped and the list and header
        // keep their old content.
        if (!isVisible()) {
            L.i("详情不可见-----------------------------");

            return;
        }

        // The paged list sits under "communityNeighborList" and is handed to the base class with
        // its "dataList" key.
        BaseJSONObject dto = jsonObject.optBaseJSONObject("communityNeighborList");
        bindResponseDataBase("dataList", dto);

        if (null != getRecyclerView()) {
            // The divider is added only once there are rows. The decoration-count check stops each
            // refresh from stacking another divider.
            if (!isEmpty() && getRecyclerView().getItemDecorationCount() == 0) {
                getRecyclerView().addItemDecoration(YxDrawableUtils.getRecyclerViewDefaultLineDivider(0.5f));
            }
        }

        // The header data comes from "userDto" in the same response as the list.
        BaseJSONObject myDto = jsonObject.optBaseJSONObject("userDto");
        setMyDto(NeighborListBean.fill(myDto));
    }

    /**
     * Each header view is null-checked because the response can arrive before the header exists.
     */
    private void setMyDto(NeighborListBean dto) {
        if (dto == null) {
            return;
        }
        if (null != neighborDetailListHeadRoundTvDropRound) {
            neighborDetailListHeadRoundTvDropRound.setTag(dto);
        }
        if (null != neighborDetailListHeadYxImghead) {
            neighborDetailListHeadYxImghead.setImageRadius5Url(dto.getHeadurl());
            neighborDetailListHeadYxImghead.setTag(R.id.neighborDetailListHead_yxImg_head, dto.getHeadurl());
        }

        if (null != neighborDetailListHeadTvName) {
            neighborDetailListHeadTvName.setText(dto.getNickName());
        }

        if (null != neighborDetailListHeadImgSex) {
            // getSex() is passed straight in as a drawable resource id.
            neighborDetailListHeadImgSex.setImageResource(dto.getSex());
        }

        if (null != neighborDetailListHeadTvSignature) {
            neighborDetailListHeadTvSignature.setText(dto.getAutograph());
        }

    }

    @OnClick({R.id.neighborDetail_tv_leftfinish})
    @Optional
    public void onButterKnifeClick(View v) {
        // Only the back button is routed here.
        switch (v.getId()) {
            case R.id.neighborDetail_tv_leftfinish:
                onBackPressedSupport();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position, NeighborListBean dto) {
        super.onItemClick(adapter, view, position, dto);

        // Opens a detail page for the tapped record's user, with that record's isSee flag.
        startForResult(newInstance(String.valueOf(dto.getIsSee()), String.valueOf(dto.getUserId())), 666);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        switch (requestCode) {

            // Any result from a detail page opened by onItemClick, whatever its resultCode,
            // refreshes this page after a 300 ms delay.
            case 666:
                if (null != neighborDetailSmartRefresh) {
                    neighborDetailSmartRefresh.autoRefresh(300);
                }
                break;
        }
    }
}
