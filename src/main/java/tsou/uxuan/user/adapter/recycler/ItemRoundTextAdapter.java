/*
 * Renders items that supply their own text as rounded chips with single selection. The selected
 * item, matched by equals, gets white text on a red fill and stroke. Every other item gets the
 * default text color, a white fill and a white_tip stroke.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.core.iml.IStringContent;

public class ItemRoundTextAdapter<T extends IStringContent> extends BaseRecyclerAdapter<T, YXBaseViewHolder> {

    /**
     * Null means nothing is selected; because convert calls item.equals on this value, no item
     * matches null.
     */
    private T mSelectData;

    /**
     * A color resource id, which is resolved to an actual color at bind time.
     */
    private @ColorRes
    int defaultTextColor = R.color.text_color_99;

    public T getSelectData() {
        return mSelectData;
    }

    /**
     * Rebinds every row, so the old chip loses its highlight and the new one gains it.
     */
    public void setSelectData(T selectData) {
        this.mSelectData = selectData;
        notifyDataSetChanged();
    }

    public ItemRoundTextAdapter(RecyclerView mRecyclerView, int layoutResId) {
        super(mRecyclerView, layoutResId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, T item) {
        RoundTextView roundTextView = helper.getView(R.id.roundTextView);
        // Both branches set text, fill and stroke colors, since a recycled chip would otherwise
        // keep the selected look.
        if (item.equals(getSelectData())) {
            roundTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            roundTextView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.red));
            roundTextView.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.red));
        } else {
            roundTextView.setTextColor((mContext.getResources().getColor(defaultTextColor)));
            roundTextView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
            roundTextView.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.white_tip));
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
