/*
 * Binds content items with a title, time and like, share and read counts, plus a row whose title
 * and badge depend on audit status. Status 1 shows the audit status text in red with the
 * audit-fail count. Any other status shows a comment-management title with the comment count.
 * Counts of 0 show a plain view prompt, 1 to 99 show the number on a red badge, and above 99 show
 * dots. The badge row and the content area forward taps to the adapter's child-click listener.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.community.CommunityContentManagerBean;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.view.LineLayout;

public class CommunityContentManagerAdapter extends BaseRecyclerAdapter<CommunityContentManagerBean, YXBaseViewHolder> {
    /**
     * Ten dp converted to pixels once, using the RecyclerView's context, and reused for every
     * row's padding.
     */
    private int pad;
    public CommunityContentManagerAdapter(RecyclerView recyclerView, int layoutid) {
        super(recyclerView, layoutid);
        pad = DisplayUtil.dpToPx(recyclerView.getContext(), 10);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, CommunityContentManagerBean item) {
        LineLayout lineLayout = (LineLayout) helper.getView(R.id.contentmanager_item_linelayout);
        // Any audit status other than 1 shows comment management; status 1 shows the audit text
        // and failure count.
        if (item.getAuditStatus() != 1){
            lineLayout.setTitleStr("管理留言");
            lineLayout.setTileTextColorRes(R.color.black_1e);
            int commentNumber = item.getCommentNumber();
            // A count of zero resets to plain 14-size text with no background instead of a badge.
            if (commentNumber == 0){
                lineLayout.setDesTextColorRes(R.color.black_1e);
                lineLayout.setDesBackground(0);
                lineLayout.setDesTextSize(14);
                lineLayout.setDesStr("查看");
            }else {
                lineLayout.setDesTextColorRes(R.color.white);
                lineLayout.setDesBackground(R.drawable.bg_red_90_status);
                lineLayout.setDesTextSize(12);
                lineLayout.setDesTextGravity(Gravity.CENTER);
                // Counts above 99 become dots so the badge stays small: 150 shows dots, 37 shows
                // 37.
                if (commentNumber > 99){
                    lineLayout.setDesStr("· · ·");
                }else {
                    lineLayout.setDesStr(String.valueOf(commentNumber));
                }
            }
        }else {
            // The title comes from the item's own audit status text, shown in red.
            lineLayout.setTitleStr(item.getAuditStatusStr());
            lineLayout.setTileTextColorRes(R.color.red);
            int auditFailNumber = item.getAuditFailNumber();
            if (auditFailNumber == 0){
                lineLayout.setDesTextColorRes(R.color.black_1e);
                lineLayout.setDesBackground(0);
                lineLayout.setDesTextSize(14);
                lineLayout.setDesStr("查看");
            }else {
                lineLayout.setDesTextColorRes(R.color.white);
                lineLayout.setDesBackground(R.drawable.bg_red_90_status);
                lineLayout.setDesTextSize(12);
                lineLayout.setDesTextGravity(Gravity.CENTER);
                // Same badge rule applied to audit failures: 0 shows the prompt, 1 to 99 the
                // number, above 99 dots.
                if (auditFailNumber > 99){
                    lineLayout.setDesStr("· · ·");
                }else {
                    lineLayout.setDesStr(String.valueOf(auditFailNumber));
                }
            }
        }
        helper.setText(R.id.contentmanager_item_tv_title, item.getTitle());
        helper.setText(R.id.contentmanager_item_tv_time, item.getCreateTime());
        // Each count gets its Chinese unit suffix (likes, shares, reads) appended.
        helper.setText(R.id.contentmanager_item_tv_Fabulous, String.valueOf(item.getLikeNumber()) + "点赞");
        helper.setText(R.id.contentmanager_item_tv_forward, String.valueOf(item.getShareNumber()) + "转发");
        helper.setText(R.id.contentmanager_item_tv_read, String.valueOf(item.getReadNumber()) + "阅读");

        // Both the badge row and the content area forward taps to the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.contentmanager_item_linelayout);
        helper.addOnClickListener(R.id.contentmanager_item_ll_content);
        // Only the first row gets top padding, so each gap between cards is one pad wide rather
        // than two.
        if (helper.getLayoutPosition() == 0){
            helper.itemView.setPadding(pad, pad, pad, pad);
        }else {
            helper.itemView.setPadding(pad, 0, pad, pad);
        }
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_empty;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_empty;
    }
}
