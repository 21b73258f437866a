/*
 * Binds the profile menu rows into an ImageMessageLineLayout. Each row's type decides its divider,
 * its bottom margin and its hot label. refreshItemMessageCount and refreshItemShowMessageStatus
 * change the badge of a laid-out row in place by index. The badge is not stored in the bean, so it
 * lives only on the view.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.MinePageContentTypeBean;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.growingutils.parametertype.MineClickType;
import tsou.uxuan.user.view.ImageMessageLineLayout;

/**
 * 个人中心的菜单页面
 */

public class MineVerticalTypeAdapter extends BaseRecyclerAdapter<MinePageContentTypeBean, YXBaseViewHolder> {
    public MineVerticalTypeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_mine_verticaltype);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, MinePageContentTypeBean item) {
        ImageMessageLineLayout imageMessageLineLayout = helper.getView(R.id.itemMineVertical_messageLineLayout);
        imageMessageLineLayout.setTitleStr(item.getTitle());
        imageMessageLineLayout.setTitleLeftLableImg(item.getImg());
        // ADDRESS and PARTNER_RECRUIT rows pass false for the divider, and every other type passes
        // true.
        if ((item.getType() == MineClickType.ADDRESS) || item.getType() == MineClickType.PARTNER_RECRUIT) {
            helper.setGone(R.id.itemMineVertical_line, false);
        } else {
            helper.setGone(R.id.itemMineVertical_line, true);
        }

        // The margin is written on every bind, including 0 for other types, because a reused item
        // view would otherwise keep the 12dp margin from an earlier ADDRESS row. The cast holds
        // because RecyclerView's LayoutParams extends MarginLayoutParams.
        if (item.getType() == MineClickType.ADDRESS) {
            ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).bottomMargin = DisplayUtil.dip2px(mContext, 12);
        } else {
            ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).bottomMargin = 0;
        }
        // Only PARTNER_RECRUIT turns the hot label on, and the else branch clears it for reused
        // views.
        if (item.getType() == MineClickType.PARTNER_RECRUIT) {
            imageMessageLineLayout.setHotLable(true);
        } else {
            imageMessageLineLayout.setHotLable(false);
        }
    }

    /**
     * Indexes at or past getItemCount are ignored. A row that is not laid out returns null and is
     * skipped, so its count is not applied.
     */
    public void refreshItemMessageCount(int itemIndex, int messageCount) {
        if (itemIndex < getItemCount()) {
            ImageMessageLineLayout imageMessageLineLayout = (ImageMessageLineLayout) getViewByPosition(itemIndex, R.id.itemMineVertical_messageLineLayout);
            if (imageMessageLineLayout != null) {
                imageMessageLineLayout.setMessageCount(messageCount);
            }
        }
    }

    /**
     * Uses the same bounds and null checks as refreshItemMessageCount, but calls showMessageStatus
     * instead of setting a number.
     */
    public void refreshItemShowMessageStatus(int itemIndex) {
        if (itemIndex < getItemCount()) {
            ImageMessageLineLayout imageMessageLineLayout = (ImageMessageLineLayout) getViewByPosition(itemIndex, R.id.itemMineVertical_messageLineLayout);
            if (imageMessageLineLayout != null) {
                imageMessageLineLayout.showMessageStatus();
            }
        }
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
