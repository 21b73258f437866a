/*
 * Image grid for a comment that shows at most four pictures. getItemCount records the real image
 * count in mItemCount before capping it at 4. convert uses that count to overlay a total on the
 * fourth cell when more pictures exist than are shown.
 */
package tsou.uxuan.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.util.DisplayUtil;

public class CommentListImageAdapter extends BaseRecyclerAdapter<String, YXBaseViewHolder> {

    private int mItemCount;

    public CommentListImageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_img_gridview_item);
    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YXBaseViewHolder vCreateViewHolder = super.onCreateViewHolder(parent, viewType);
        if (vCreateViewHolder.getView(R.id.grildview_item_image) != null) {
            // For example, a 1080px screen at density 3 gives (1080 − 312) / 4 = 192px square
            // cells.
            int baseSize = (StaticConstant.screenWidth - DisplayUtil.dpToPx(mContext, 104)) / 4;
            vCreateViewHolder.setViewSize(R.id.grildview_item_image, baseSize, baseSize);
        }
        return vCreateViewHolder;
    }

    @Override
    public int getItemCount() {
        // convert reads this count, so getItemCount must have run before rows are bound.
        mItemCount = super.getItemCount();
        if (mItemCount >= 4) {
            return 4;
        }
        return mItemCount;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, String item) {
        // For example, with 7 images the cell at position 3 shows "共7张"; with exactly 4 images no
        // overlay appears.
        if (mItemCount > 4 && helper.getLayoutPosition() == 3) {
            helper.setGone(R.id.text_piccount, true);
            helper.setText(R.id.text_piccount, "共" + mItemCount + "张");
        } else {
            helper.setGone(R.id.text_piccount, false);
        }
        helper.setYxImageUrl(R.id.grildview_item_image, item);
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
