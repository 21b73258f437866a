/*
 * Shows one of two home-page recommendation lists in a two-column staggered grid, chosen by the
 * int "type" argument: 0 loads recommended services and 1 loads recommended shops. onThisRefresh
 * picks the matching request, whose callback fills a lazily created adapter, adds or removes a
 * single "see more" footer from the isShowMoreShop flag, and shows the adapter's empty view when
 * no items come back. Each adapter's onLoad listener shows the progress dialog and re-runs the
 * same request. A scroll listener reports reaching the end of the list once per type. mType is
 * read from the arguments in initData and onNewBundle; until then it is 0, so the service branches
 * apply.
 */
package tsou.uxuan.user.fragment.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.List;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.HomeMainServerAdapterNew;
import tsou.uxuan.user.adapter.recycler.HomeMainShopAdapterNew;
import tsou.uxuan.user.adapter.recycler.RecyclerAdapterEmptyListener;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.HomeRecommendShopBean;
import tsou.uxuan.user.bean.HomeServListBean;
import tsou.uxuan.user.config.MainListActivityType;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.growingutils.YxGrowingIoEvent;
import tsou.uxuan.user.util.growingutils.parametertype.GoToShopDetailType;
import tsou.uxuan.user.util.growingutils.parametertype.HomeClickType;

public class SubHomeServerShopFragment extends BaseMainFragment {

    /**
     * Filled in by ButterKnife from the layout, so initView and both adapter getters need the view
     * to be bound before they run.
     */
    @BindView(R.id.subHomeFragment_RecyclerView)
    RecyclerView subHomeFragmentRecyclerView;
    private HomeMainServerAdapterNew mServerAdapter;
    private HomeMainShopAdapterNew mShopAdapter;
    /**
     * 0 means services and 1 means shops; any other value makes onThisRefresh do nothing, turns
     * off both end-of-list events and skips the footer spacing rule.
     */
    private int mType;
    /**
     * 首页商户滑动到底部
     */
    private boolean shopScrollStatus;
    /**
     * 首页服务滑动到底部
     */
    private boolean serviceScrollStatus;

    /**
     * The "type" key is the one initData and onNewBundle read back, so pass 0 for the service list
     * or 1 for the shop list.
     */
    public static SubHomeServerShopFragment newInstance(int type) {
        SubHomeServerShopFragment subHomeFragment = new SubHomeServerShopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        subHomeFragment.setArguments(bundle);
        return subHomeFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("type", mType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        // Reads getArguments() rather than args, so the type only changes if the fragment's own
        // arguments Bundle was updated before this call.
        mType = getArguments().getInt("type");
    }

    @Override
    protected void initData() {
        mType = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_sub;
    }

    @Override
    public void initView() {
        StaggeredGridLayoutManager layoutManager;
        // Two vertical columns; each item is placed in whichever column is currently shorter, so
        // items of different heights pack without gaps.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        subHomeFragmentRecyclerView.setLayoutManager(layoutManager);
        final int spacing = DisplayUtil.dpToPx(TsouApplication.getInstance(), 12);
        int spaceBottom = DisplayUtil.dpToPx(TsouApplication.getInstance(), 8);
        //设置Item的左右间距
        subHomeFragmentRecyclerView.setPadding(0, 0, spacing, spaceBottom);
        // Every item gets spacing on its left and bottom, and the right padding adds one more
        // spacing at the edge, so a 12dp gap appears at the outer left, between the columns and at
        // the outer right. Positions 0 and 1 are the first item of each column, so only they get a
        // top gap.
        subHomeFragmentRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                final int itemPosition = parent.getChildAdapterPosition(view);
                outRect.left = spacing;
                if (itemPosition < 2) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
                // For shops, the last adapter position gets only a left offset, with no top, right
                // or bottom gap. When a footer is present, that position is the "see more" footer.
                if (mType == 1) {
                    if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                        outRect.top = 0;
                        outRect.right = 0;
                        outRect.bottom = 0;
                        outRect.left = spacing;
                    }
                }
            }
        });
        subHomeFragmentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //当前状态为停止滑动状态SCROLL_STATE_IDLE时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // GridLayoutManager is tested before LinearLayoutManager because it extends
                    // it; with the staggered manager set here, the third branch is the one taken.
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // -1 is kept when no branch matches; -1 also equals getItemCount() - 1 when
                    // the manager has zero items.
                    int lastCompletelyVisibleItemPosition = -1;
                    if (layoutManager instanceof GridLayoutManager) {
                        lastCompletelyVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        StaggeredGridLayoutManager layoutManager2 = (StaggeredGridLayoutManager) layoutManager;
                        //通过LayoutManager找到当前显示的最后的item的position
                        int spanCount = staggeredGridLayoutManager.getSpanCount();
                        // One slot per column. findLastVisibleItemPositions fills each slot with
                        // that column's last visible position, and findMax keeps the largest, e.g.
                        // [7, 8] gives 8.
                        int[] lastPositions = new int[spanCount];
                        layoutManager2.findLastVisibleItemPositions(lastPositions);
                        lastCompletelyVisibleItemPosition = findMax(lastPositions);
                    }
                    // Checked only after scrolling stops. The count includes any footer, so when
                    // the "see more" footer is shown, the footer itself must come into view.
                    if (lastCompletelyVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        if (mType == 0) {
                            // The flag is never reset in this class, so the service end event is
                            // logged at most once per fragment instance; the shop branch below
                            // works the same way with its own flag.
                            if (!serviceScrollStatus) {
                                serviceScrollStatus = true;
                                L.i("首页服务滑动到底部");
                                YxGrowingIoEvent.getInstance().touchHomePageServiceToBottom();
                            }
                        }
                        if (mType == 1) {
                            if (!shopScrollStatus) {
                                shopScrollStatus = true;
                                L.i("首页商家滑动到底部");
                                YxGrowingIoEvent.getInstance().touchHomePageShopToBottom();
                            }
                        }
                    }
                }
            }
        });
    }

    //找到最后一个最一个item中的最大值
    private int findMax(int[] lastPositions) {
        // Needs a non-empty array; the caller sizes it by the span count, 2 here. Seeding from the
        // first element instead of 0 lets a result of -1 through when no column has a visible
        // item.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Unlike the adapters' onLoad listeners, neither branch starts the progress dialog, although
     * both callbacks stop it.
     */
    public void onThisRefresh() {
        switch (mType) {
            case 0:
                getDataServerListView();
                break;
            case 1:
                getDataShopListView();
                break;
        }
    }

    /**
     * 获取首页服务
     */
    private void getDataServerListView() {
        // Sends areaCode, lat and lng as form params. On error, only the progress dialog is closed
        // and any services already shown stay in place.
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/qt360/v3.6.0/getAppHomeListRecommendServerV360", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int errId, Request request) {
                stopProgressDialog();
            }

            @Override
            public void onResponse(BaseJSONObject response) {
                try {
                    stopProgressDialog();
                    List<HomeServListBean> homeListBean;
                    homeListBean = HomeServListBean.fillList(response.optBaseJSONArray("dataList"));
                    // Only the value 10 turns the "see more" footer on; any other value removes an
                    // existing footer.
                    boolean showTag = response.optInt("isShowMoreShop") == 10;
                    if (homeListBean != null && homeListBean.size() > 0) {
                        // The parent fragment is cast to TabHomeFragment, so this fragment must be
                        // hosted as its child; the tab is shown only when services came back, and
                        // hidden otherwise.
                        getHomeMainServerAdapter().setNewData(homeListBean);
                        ((TabHomeFragment) getParentFragment()).showTab(true);
                        if (showTag) {
                            // The footer-count checks keep at most one footer across repeated
                            // refreshes and avoid removing a footer when there is none.
                            if (getHomeMainServerAdapter().getFooterLayoutCount() == 0) {
                                getHomeMainServerAdapter().addFooterView(getServiceFooterView());
                            }
                        } else {
                            if (getHomeMainServerAdapter().getFooterLayoutCount() > 0) {
                                getHomeMainServerAdapter().removeAllFooterView();
                            }
                        }
                    } else {
                        ((TabHomeFragment) getParentFragment()).showTab(false);
                        // Clearing the data first leaves no old services listed alongside the
                        // empty view.
                        getHomeMainServerAdapter().setNewData(null);
                        getHomeMainServerAdapter().showEmptyView();
                    }
                } catch (Exception e) {
                    // Any exception, including a failed cast of the parent fragment, is only
                    // printed; steps done before the failure stay applied, e.g. new data set but
                    // the footer not updated.
                    e.printStackTrace();
                }
            }
        }, new OkHttpClientManager.Param("areaCode", Utils.getHomeAreaCode()), new OkHttpClientManager.Param("lat", BaiDuUtils.getLatitudeStr()), new OkHttpClientManager.Param("lng", BaiDuUtils.getLongitudeStr()));
    }

    /**
     * 获取首页商家
     */
    private void getDataShopListView() {
        // mNetRequestParams is an inherited field; clearing it before refilling ensures only these
        // three params go with this request.
        mNetRequestParams.clear();
        mNetRequestParams.put("lat", BaiDuUtils.getLatitudeStr());
        mNetRequestParams.put("lng", BaiDuUtils.getLongitudeStr());
        mNetRequestParams.put("areaCode", Utils.getHomeAreaCode());
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/qt360/shopServer/v3.6.0/listRecommendShop", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int errId, Request request) {
                stopProgressDialog();
                // Unlike the service request, a failed shop request clears the list and shows the
                // empty view.
                getHomeMainShopAdapter().setNewData(null);
                getHomeMainShopAdapter().showEmptyView();
            }

            @Override
            public void onResponse(BaseJSONObject response) {
                try {
                    stopProgressDialog();
                    List<HomeRecommendShopBean> homeListBean;
                    homeListBean = HomeRecommendShopBean.fillList(response.optBaseJSONArray("dataList"));
                    // Same footer rule as the service list: 10 shows the footer and any other
                    // value removes it.
                    boolean showTag = response.optInt("isShowMoreShop") == 10;
                    if (homeListBean != null && homeListBean.size() > 0) {
                        getHomeMainShopAdapter().setNewData(homeListBean);
                        if (showTag) {
                            if (getHomeMainShopAdapter().getFooterLayoutCount() == 0) {
                                getHomeMainShopAdapter().addFooterView(getShopFooterView());
                            }
                        } else {
                            if (getHomeMainShopAdapter().getFooterLayoutCount() > 0) {
                                getHomeMainShopAdapter().removeAllFooterView();
                            }
                        }
                    } else {
                        getHomeMainShopAdapter().setNewData(null);
                        getHomeMainShopAdapter().showEmptyView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, mNetRequestParams);
    }

    /**
     * 查看更多商家视图
     */
    public View getShopFooterView() {
        // Inflated anew on each call with no parent; the response callback only adds it when the
        // adapter has no footer yet.
        View v = View.inflate(getContext(), R.layout.layout_matchwidth_button, null);
        RoundTextView roundTextView = ((RoundTextView) v.findViewById(R.id.roundTextView));
        roundTextView.setText("查看更多商家");
        roundTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current coordinates as strings, the home area code, a false "BOOLEAN"
                // flag and a fixed villageName to the more-shops list screen, then records the
                // click.
                Intent it = new Intent();
                it.putExtra("lat", String.valueOf(BaiDuUtils.getLatitude()));
                it.putExtra("lng", String.valueOf(BaiDuUtils.getLongitude()));
                it.putExtra("BOOLEAN", false);
                it.putExtra("areacode", Utils.getHomeAreaCode());
                it.putExtra("villageName", "兴隆社区");
                IntentUtils.gotoMainPullListActivity(SubHomeServerShopFragment.this._mActivity, MainListActivityType.TYPE_RECOMMENTSHOP_MORE, it);
                YxGrowingIoEvent.getInstance().clickHomeClickType(HomeClickType.ALLMERCHANTS);
            }
        });
        return v;
    }

    /**
     * 查看更多服务视图
     */
    public View getServiceFooterView() {
        View v = View.inflate(getContext(), R.layout.layout_matchwidth_button, null);
        RoundTextView roundTextView = ((RoundTextView) v.findViewById(R.id.roundTextView));
        roundTextView.setText("查看更多服务");
        roundTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the whole-category screen and records the click as the all-services entry.
                IntentUtils.gotoTradeWholeCategoryActivity(SubHomeServerShopFragment.this._mActivity);
                YxGrowingIoEvent.getInstance().clickHomeClickType(HomeClickType.ALLSERVICES);
            }
        });
        return v;
    }

    /**
     * Created on first use with this fragment's RecyclerView, so it must not be called before the
     * view is bound; later calls return the same adapter.
     */
    private HomeMainServerAdapterNew getHomeMainServerAdapter() {
        if (mServerAdapter == null) {
            mServerAdapter = new HomeMainServerAdapterNew(subHomeFragmentRecyclerView);
            mServerAdapter.setOnLoadListener(new RecyclerAdapterEmptyListener() {
                @Override
                public void onLoad() {
                    startProgressDialog();
                    getDataServerListView();
                }
            });
        }
        return mServerAdapter;
    }

    /**
     * Same lazy creation as the service adapter; in addition, a tap on a shop item opens that
     * shop's detail page.
     */
    private HomeMainShopAdapterNew getHomeMainShopAdapter() {
        if (mShopAdapter == null) {
            mShopAdapter = new HomeMainShopAdapterNew(subHomeFragmentRecyclerView);

            mShopAdapter.setOnLoadListener(new RecyclerAdapterEmptyListener() {
                @Override
                public void onLoad() {
                    startProgressDialog();
                    getDataShopListView();
                }
            });
            mShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's data. The shop id is turned into a string,
                    // and the detail screen is told it was opened from the home page before the
                    // click is recorded.
                    IntentUtils.gotoShopDetail(_mActivity, String.valueOf(mShopAdapter.getItem(position).getShopId()), GoToShopDetailType.HOME);
                    YxGrowingIoEvent.getInstance().clickHomeClickType(HomeClickType.MERCHANTS);
                }
            });
        }
        return mShopAdapter;
    }
}
