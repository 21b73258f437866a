/*
 * RecyclerView adapter for a brand's shops, showing each shop's name, address and formatted
 * distance. An optional RoundTextView toggle, whose tag must hold a BrandsListBean, controls how
 * many rows appear. Every getItemCount call reads that bean's isShowMoreShop flag: when false only
 * the first shop is shown, otherwise all of them, and the toggle's icon and counted label are
 * updated to match. mType, 0 unless setType is called, changes padding, distance visibility, empty
 * state and the source type passed when a shop is opened. It is read in onCreateViewHolder, so it
 * must be set before holders are created.
 */
package tsou.uxuan.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.BrandShopListBean;
import tsou.uxuan.user.bean.BrandsListBean;
import tsou.uxuan.user.textspan.toolkit.TextSpanBuilder;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.growingutils.parametertype.GoToShopDetailType;

public class BrandShopListAdapter extends BaseRecyclerAdapter<BrandShopListBean, YXBaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private RoundTextView mRoundTextView;
    /**
     * Only 1 and 2 change behaviour; any other value gives the default layout, no empty content
     * and the KALIST source type.
     */
    private int mType;

    public BrandShopListAdapter(RoundTextView mRoundTextView, RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_brands_shoplist);
        this.mRoundTextView = mRoundTextView;
        // The adapter handles its own row taps in onItemClick.
        setOnItemClickListener(this);
    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YXBaseViewHolder yxBaseViewHolder = super.onCreateViewHolder(parent, viewType);
        // Types 1 and 2 add 12dp padding on every side; type 2 also hides the distance text.
        if (mType == 1 || mType == 2) {
            if (yxBaseViewHolder.itemView != null) {
                int dp = DisplayUtil.dpToPx(mContext, 12);
                yxBaseViewHolder.itemView.setPadding(dp, dp, dp, dp);
            }
            TextView tv_distance = yxBaseViewHolder.getView(R.id.itemBrandsListShop_tv_distance);
            if (mType == 2 && tv_distance != null) {
                tv_distance.setVisibility(View.GONE);
            }
        }
        return yxBaseViewHolder;
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public int getEmptyDrawable() {
        // Only type 1 has an empty-state image and text; 0 means none.
        if (mType == 1) {
            return R.mipmap.img_error_empty;
        }
        return 0;
    }

    @Override
    public int getEmptyText() {
        if (mType == 1) {
            return R.string.string_error_nearbyShopEmpty;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        if (mRoundTextView != null) {
            // The toggle is shown only when there is more than one shop to hide or reveal.
            if (itemCount > 1) {
                mRoundTextView.setVisibility(View.VISIBLE);
            } else {
                mRoundTextView.setVisibility(View.GONE);
            }
            BrandsListBean brandsListBean = (BrandsListBean) mRoundTextView.getTag();
            // The cast requires the toggle's tag to already be a BrandsListBean whenever a toggle
            // is present.
            if (!brandsListBean.isShowMoreShop()) {
                mRoundTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.img_label_down, 0);
                // For example, with 4 shops the label reads "附近还有 3家门店", and getTextSpan keeps its
                // first 4 characters in the default colour.
                mRoundTextView.setText(getTextSpan("附近还有 " + (super.getItemCount() - 1) + "家门店", 4));
                itemCount = 1;
            } else {
                mRoundTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.img_label_up, 0);
                itemCount = super.getItemCount();
                // For example, with 4 shops the label reads "收起 3家门店", and its first 2 characters
                // keep the default colour.
                mRoundTextView.setText(getTextSpan("收起 " + (super.getItemCount() - 1) + "家门店", 2));
            }
        }
        return itemCount;
    }

    /**
     * Characters from startIndex to the end are coloured #666666 and the prefix is left plain.
     * startIndex must not exceed the string's length.
     */
    public CharSequence getTextSpan(String string, int startIndex) {
        return TextSpanBuilder
                .create(string.substring(0, startIndex))
                .append(string.substring(startIndex, string.length()))
                .span(new ForegroundColorSpan(Color.parseColor("#666666")))
                .build();
    }

    @Override
    protected void convert(YXBaseViewHolder helper, BrandShopListBean item) {
        helper.setText(R.id.itemBrandsListShop_tv_title, item.getShopName());
        helper.setText(R.id.itemBrandsListShop_tv_address, item.getAddressDetail());
        helper.setText(R.id.itemBrandsListShop_tv_distance, YXStringUtils.formatOneDistance(item.getDistance()));
    }

    @Override
    public void setEmptyView(View emptyView) {
        // For type 1, both the given view and the view the base class holds get WRAP_CONTENT
        // height. Both must already have layout params.
        super.setEmptyView(emptyView);
        // 高度需要我们自己设置
        if (mType == 1) {
            if (emptyView != null) {
                emptyView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            if (getEmptyView() != null) {
                getEmptyView().getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BrandShopListBean item = (BrandShopListBean) adapter.getItem(position);
        if (item != null) {
            // Types 1 and 2 open shop detail with the KADETAIL source type; all other types use
            // KALIST.
            IntentUtils.gotoShopDetail(mContext, item.getShopId(), (mType == 1 || mType == 2) ? GoToShopDetailType.KADETAIL : GoToShopDetailType.KALIST);
        }
    }
}
