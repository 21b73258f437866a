/*
 * Shows one trade category as a header with an image and a title, above a three-column grid of its
 * service projects. onCreateView reads a HomeAllTradeAndPrjBean.Tree from the "DATA" argument,
 * inflates and binds the header layout, and attaches that header to the grid adapter. The
 * RecyclerView, not the inflated layout, becomes the fragment's view. A tap on a grid item or on
 * the title image opens the trade detail screen through IntentUtils, and a touch listener decides
 * from the scroll position whether the list gets touches.
 */
package tsou.uxuan.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.YXWholeCategoryAdapter;
import tsou.uxuan.user.bean.HomeAllTradeAndPrjBean;
import tsou.uxuan.user.fragment.base.BaseFragment;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.widget.YxImageView;

public class WholeCategoryFragment extends BaseFragment {

    private View view;
    Unbinder unbinder;
    /**
     * Set in onCreateView and read later by both click handlers, so it must be present before any
     * click arrives.
     */
    private HomeAllTradeAndPrjBean.Tree mData;
    @BindView(R.id.wholecategory_title_image)
    YxImageView wholecategoryTitleImage;
    @BindView(R.id.wholecategory_title)
    TextView wholecategoryTitle;
    RecyclerView wholecategoryRecyclerview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments must be non-null and hold a serializable Tree under "DATA"; otherwise this
        // line throws.
        mData = (HomeAllTradeAndPrjBean.Tree) getArguments().getSerializable("DATA");

        wholecategoryRecyclerview = new RecyclerView(_mActivity);
        wholecategoryRecyclerview.setNestedScrollingEnabled(false);
        wholecategoryRecyclerview.setBackgroundColor(getResources().getColor(R.color.white));
        // Inflated with no parent because it is used only as the adapter header, and binding
        // against it resolves the title image and title fields.
        View view = inflater.inflate(R.layout.fragment_wholecategory, null);
        unbinder = ButterKnife.bind(this, view);
        wholecategoryTitleImage.setImageUrl(mData.getTrade().getTradePic());
        wholecategoryTitle.setText(mData.getTrade().getTitle());
        // A span count of 3 places three project items in each row.
        wholecategoryRecyclerview.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        wholecategoryRecyclerview.setNestedScrollingEnabled(false);
        final YXWholeCategoryAdapter mAdapter = new YXWholeCategoryAdapter(R.layout.item_home_trade);
        mAdapter.setNewData(mData.getServproj());
        mAdapter.addHeaderView(view);
        wholecategoryRecyclerview.setAdapter(mAdapter);

        // Returning true consumes the touch so the RecyclerView does not scroll with it, and false
        // passes the touch on to the list.
        wholecategoryRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (wholecategoryRecyclerview != null) {
                    if (!isSlideToBottom(wholecategoryRecyclerview) &&
                            !isSlideToTop(wholecategoryRecyclerview)) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    // With no RecyclerView left, the touch is simply consumed.
                    return true;
                }
            }
        });


        wholecategoryRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // The position indexes getServproj directly and passes that project's trade id,
                // its project id and the category title.
                IntentUtils.gotoTradeDetailActivity(_mActivity, mData.getServproj().get(position).getTradeId(),
                        mData.getServproj().get(position).getId(), mData.getTrade().getTitle());
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        return wholecategoryRecyclerview;
    }

    @Optional
    @OnClick(R.id.wholecategory_title_image)
    public void onButterKnifeClick(View view){
        // The header image opens the category itself, passing an empty project id and the trade
        // name rather than the title.
        IntentUtils.gotoTradeDetailActivity(_mActivity, mData.getTrade().getId(),
                "", mData.getTrade().getTradeName());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the unbinder created in onCreateView to null the header fields, so it relies on
        // onCreateView having run.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wholecategory;
    }

    // 判断是否滑动到底
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // A null list yields false; otherwise, for example, extent 500 plus offset 500 reaches
        // range 1000, so the result is true.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    // 判断是否滑动到顶部
    public static boolean isSlideToTop(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Takes the same sum as isSlideToBottom but compares it with <=, and a null list also
        // yields false.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() <= recyclerView.computeVerticalScrollRange();
    }


}
