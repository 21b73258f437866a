/*
 * Shows hot search keywords as rounded text chips. Each chip's look is applied once, when its
 * holder is created: centered text, text size and color, 5 dp padding, 2 dp corners and a
 * background fill. convert then only has to set the keyword text.
 */
package tsou.uxuan.user.adapter.recycler;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.Seacher_Hot_Str_Item;
import tsou.uxuan.user.util.DisplayUtil;

public class HotSearchKeyAdapter extends BaseRecyclerAdapter<Seacher_Hot_Str_Item, YXBaseViewHolder> {

    public HotSearchKeyAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_signle_roundtextview);
    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Styling here, rather than in convert, runs once per created holder instead of on every
        // bind. Recycled holders keep the style because no bind changes it.
        YXBaseViewHolder helper = super.onCreateViewHolder(parent, viewType);
        RoundTextView roundTextView = helper.getView(R.id.roundTextView);
        // A layout without a roundTextView is returned unstyled.
        if (roundTextView != null) {
            roundTextView.setGravity(Gravity.CENTER);
            roundTextView.setTextSize(14);
            roundTextView.setTextColor((mContext.getResources().getColor(R.color.text_color_5B)));
            // Despite its name, this one 5 dp value pads all four sides.
            int leftPadding = DisplayUtil.dip2px(mContext, 5);
            int cornersRadius = DisplayUtil.dip2px(mContext, 2);
            roundTextView.setPadding(leftPadding, leftPadding, leftPadding, leftPadding);
            roundTextView.getDelegate().setCornerRadius(cornersRadius);
            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#f6f6f6"));

        }
        return helper;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, Seacher_Hot_Str_Item item) {
        helper.setText(R.id.roundTextView, item.getKeyWords());
    }

    @Override
    public int getEmptyDrawable() {
        return 0;
    }

    @Override
    public int getEmptyText() {
        return 0;
    }
}
