/*
 * Shows a pull-to-refresh list of neighbors loaded from a community endpoint, with the current
 * user's own card pinned above the list and an empty-state view that offers a share action. The
 * base class drives the request and parsing through getListRequestUrl, resolverListData and
 * bindResponseData. bindResponseData passes the "dataList" of the "NeighborList" object to the
 * base, switches between the empty view and the refresh layout, then fills the top card from
 * "userDto". Tapping the top card or a row opens a detail fragment with request code 111, and
 * coming back from it triggers an auto-refresh. The title's right button opens a bottom sheet
 * whose items either share a server-supplied link or leave neighbor mode and pop this fragment.
 */
package tsou.uxuan.user.fragment.community;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.NeighborListAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.community.NeighborListBean;
import tsou.uxuan.user.fragment.base.backfragmentbase.BasePullListBackFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.UmengShareUtils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.util.dialog.BottomSheetDialogUtils;
import tsou.uxuan.user.util.dialog.NeighborSheetItemEnum;
import tsou.uxuan.user.util.dialog.OnBottomSheetItemListener;
import tsou.uxuan.user.view.MessageCountView;
import tsou.uxuan.user.widget.YxImageView;

/**
 * 邻居列表
 */

public class NeighborListFragment extends BasePullListBackFragment<NeighborListBean> implements OnBottomSheetItemListener<NeighborSheetItemEnum> {

    /**
     * These four fields are assigned by the generated binding class and set back to null on
     * unbind, so they can be used only between those two points.
     */
    @BindView(R.id.baseRecyclerViewPull_content)
    FrameLayout baseRecyclerViewPullContent;
    @BindView(R.id.baseRecyclerViewPull_recycler)
    RecyclerView baseRecyclerViewPullRecycler;
    @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
    SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;
    @BindView(R.id.basefragment_pulltorefresh_top_content)
    FrameLayout basefragmentPulltorefreshTopContent;

    /**
     * The top-card views are assigned in getPageTopView, which initView calls, and setMyDto
     * dereferences them without checks, so setMyDto must not run before initView.
     */
    private YxImageView mTopUserHeader;
    private TextView mTopUserName;
    private ImageView mTopUserSex;
    private MessageCountView mTopMessageCountView;
    private RelativeLayout mTopRlcontent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pulllist;
    }

    /**
     * The Bundle is empty, so the fragment takes no arguments.
     */
    public static NeighborListFragment newInstance(){
        Bundle bundle = new Bundle();
        NeighborListFragment fragment = new NeighborListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getListRequestUrl() {
        return "app/community/neighbor/neighborController/selectNeighborList";
    }

    /**
     * Leaves the map untouched, so the list request carries nothing specific to neighbors.
     */
    @Override
    protected void bindListRequestParams(Map map, int currentPage) {

    }

    @Override
    protected void initView() {
        super.initView();
        //设置标题
        fragmentMaintTvCenter.setText("邻居");
        fragmentMaintTvRight.setVisibility(View.VISIBLE);
        fragmentMaintTvRight.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.img_title_more_bgtransparent,0);

        // -1 is MATCH_PARENT for both width and height, and the 12dp bottom margin separates the
        // pinned card from the list below it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1,-1);
        params.bottomMargin = DisplayUtil.dip2px(_mActivity,12);
        basefragmentPulltorefreshTopContent.addView(getPageTopView(),params);
        baseRecyclerViewPullContent.addView(getPageEmptyContentView());
    }

    public View getPageTopView(){
        // Inflates the same row layout the adapter uses, so the user's own card looks like a list
        // row. The parent is null, so its layout params come from the addView call in initView.
        View top = View.inflate(_mActivity, R.layout.item_neighbor_list,null);
        mTopRlcontent = (RelativeLayout) top.findViewById(R.id.neighborList_rl_content);
        mTopUserHeader = (YxImageView) top.findViewById(R.id.neighborList_img_userIcon);
        mTopUserName = (TextView) top.findViewById(R.id.neighborList_tv_userName);
        mTopUserSex = (ImageView) top.findViewById(R.id.neighborList_img_userSex);
        mTopMessageCountView = (MessageCountView) top.findViewById(R.id.neighborList_messageCount);

        mTopRlcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set only by setMyDto, so before a user record has been bound the tag
                // is null and a tap does nothing.
                NeighborListBean dto = (NeighborListBean) v.getTag();
                if(dto!=null){
                    // Request code 111 is the value onFragmentResult checks to decide whether to
                    // refresh.
                    startForResult(NeighborDetailFragment.newInstance("",dto.getUserId()),111);
                }
            }
        });
        return top;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position, NeighborListBean item) {
        super.onItemClick(adapter, view, position, item);
        if(item!=null){
            startForResult(NeighborDetailFragment.newInstance("",item.getUserId()),111);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only results for 111 trigger a refresh, which autoRefresh starts after a 300 ms delay.
        // The null check skips the refresh once the views have been unbound.
        if(requestCode==111&& getSmartRefreshLayoutView()!=null){
            //详情返回,刷新.
            getSmartRefreshLayoutView().autoRefresh(300);
        }
    }

    private RoundTextView mEmptyRountSearch;
    public View getPageEmptyContentView(){
        View view = View.inflate(_mActivity, R.layout.layout_neighbor_list_empty_content,null);
        // Despite the view's name, this button starts the share flow in getShareUrl.
        mEmptyRountSearch = (RoundTextView) view.findViewById(R.id.neighborList_empty_roundTv_search);
        mEmptyRountSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareUrl();
            }
        });
        return view;
    }

    @Override
    protected void onFragmentMainTvRightClick() {
        super.onFragmentMainTvRightClick();
       BottomSheetDialogUtils.showNeighborSheet(_mActivity,this);
    }

    public void getShareUrl(){
        // Both callbacks stop the dialog, so it closes whether the request succeeds or fails.
        startProgressDialog();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/community/neighbor/neighborController/getShareUrl", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int error_code, Request request) {
                stopProgressDialog();
            }

            @Override
            public void onResponse(BaseJSONObject response) {
                stopProgressDialog();
                // The keys must match the response exactly, including the spelling of "shreUrl".
                String url = response.optString("shreUrl");
                String title = response.optString("title");
                // Shares to WeChat Moments and WeChat, using the app slogan string as the
                // description.
                UmengShareUtils.shareContent(UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_NEIGHBOR_USER,getActivity(),url,title,getString(R.string.company_slogan),null, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN);
            }
        });
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return baseRecyclerViewPullRecycler;
    }

    @Override
    protected BaseRecyclerAdapter<NeighborListBean, YXBaseViewHolder> getRecyclerAdapter() {
        // Uses the same row layout as the pinned top card.
        return new NeighborListAdapter(baseRecyclerViewPullRecycler,R.layout.item_neighbor_list);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutView() {
        return baseRecyclerViewpullSmartRefreshLayout;
    }

    @Override
    protected List<NeighborListBean> resolverListData(BaseJSONArray data) {
        return NeighborListBean.fillList(data);
    }

    @Override
    protected void bindErroe(int error_code) {
        super.bindErroe(error_code);
        // Hides the user's card on error; setMyDto makes it visible again on the next response
        // that includes a user record.
        basefragmentPulltorefreshTopContent.setVisibility(View.GONE);
    }

    @Override
    protected void bindResponseData(BaseJSONObject data) {
        // A response that arrives while the fragment is not visible is dropped entirely, so
        // neither the list nor the top card changes until a later request succeeds.
        if(!isVisible()){
            L.i("列表不可见-----------------------------");
            return;
        }
        BaseJSONObject obj = data.optBaseJSONObject("NeighborList");
        // isEmpty is checked after this call, so it reflects the data that was just bound.
        bindResponseDataBase("dataList",obj);
        if(isEmpty()){
            baseRecyclerViewPullContent.setVisibility(View.VISIBLE);
            baseRecyclerViewpullSmartRefreshLayout.setVisibility(View.GONE);
        }else{
            // Adding the 0.5 divider only when no decoration exists keeps dividers from stacking
            // up on each refresh.
            if(getRecyclerView()!=null&&getRecyclerView().getItemDecorationCount()==0){
                getRecyclerView().addItemDecoration(YxDrawableUtils.getRecyclerViewDefaultLineDivider(0.5f));
            }
            baseRecyclerViewPullContent.setVisibility(View.GONE);
            baseRecyclerViewpullSmartRefreshLayout.setVisibility(View.VISIBLE);
        }
        BaseJSONObject userDto = data.optBaseJSONObject("userDto");
        // If this yields null, setMyDto returns early and the top card keeps its previous content
        // and tag.
        NeighborListBean dto = NeighborListBean.fill(userDto);
        setMyDto(dto);

    }

    public void setMyDto(NeighborListBean dto){
        if(dto==null){
            return;
        }
        basefragmentPulltorefreshTopContent.setVisibility(View.VISIBLE);
        mTopUserName.setText(dto.getNickName());
        mTopUserHeader.setImageRadius5Url(dto.getHeadurl());
        // The value returned by getSex is used directly as a drawable resource id.
        mTopUserSex.setImageResource(dto.getSex());
        mTopMessageCountView.setMessageCount(dto.getUnreadNumber());
        // Stores the record so the card's click listener can read the user id from it.
        mTopRlcontent.setTag(dto);
    }

    public void exitNeighbor(){
        // Errors are ignored and the fragment stays open. Only a successful logout pops it through
        // onBackPressedSupport.
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/community/neighbor/neighborController/userLogout", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int error_code, Request request) {

            }

            @Override
            public void onResponse(BaseJSONObject response) {
                onBackPressedSupport();
            }
        });
    }

    @Override
    public void onBottomChooseCancel() {

    }

    @Override
    public void onBottomChooseItemClick(NeighborSheetItemEnum dto) {
       // Values other than EXIT and SHARE do nothing.
       switch (dto){
           case EXIT:
               //退出邻居模式
               exitNeighbor();
               break;
           case SHARE:
               //分享,获取分享信息
               getShareUrl();
               break;
       }
    }
}
