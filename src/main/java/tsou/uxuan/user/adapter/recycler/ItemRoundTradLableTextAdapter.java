/*
 * Same selection-chip pattern, used for trade labels. The one item that equals mSelectData is
 * highlighted with fixed hex red-tint colors. Every other item gets text_color_66 text, a white
 * fill with a white_click press color and a text_color_99 stroke. setSelectData stores the choice
 * and rebinds all rows.
 */
package tsou.uxuan.user.adapter.recycler;

import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.core.iml.IStringContent;

public class ItemRoundTradLableTextAdapter<T extends IStringContent> extends BaseRecyclerAdapter<T, YXBaseViewHolder> {

    /**
     * Null means no selection, since item.equals(null) is false for every item.
     */
    private T mSelectData;


    private @ColorRes
    int defaultTextColor = R.color.text_color_66;

    public T getSelectData() {
        return mSelectData;
    }

    public void setSelectData(T selectData) {
        this.mSelectData = selectData;
        notifyDataSetChanged();
    }

    public ItemRoundTradLableTextAdapter(RecyclerView mRecyclerView, int layoutResId) {
        super(mRecyclerView, layoutResId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, T item) {
        RoundTextView roundTextView = helper.getView(R.id.roundTextView);
        // The press color is set only in the unselected branch; the selected branch leaves
        // whatever press color the holder already had.
        if (item.equals(getSelectData())) {
            roundTextView.setTextColor(Color.parseColor("#da2b30"));
            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#fde4e5"));
            roundTextView.getDelegate().setStrokeColor(Color.parseColor("#fde4e5"));
        } else {
            roundTextView.setTextColor((mContext.getResources().getColor(defaultTextColor)));
            roundTextView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
            roundTextView.getDelegate().setBackgroundPressColor(mContext.getResources().getColor(R.color.white_click));
            roundTextView.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.text_color_99));
        }

        roundTextView.setText(item.getContent());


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
