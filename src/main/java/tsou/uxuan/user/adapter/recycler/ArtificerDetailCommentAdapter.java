/*
 * Binds comment records into a recycler list: name, avatar, rating, optional time, text and a
 * horizontal strip of comment images. Each created holder gets its own image adapter once, and
 * convert later feeds it the image list parsed from the record. The isNotShowImg flag switches to
 * a compact form, with the text capped at two lines, the divider hidden and the image strip not
 * refilled.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.CommentListImageAdapter;
import tsou.uxuan.user.bean.CommentList;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.view.ImageBrowse;

/**
 * @class 服务评论的Adapter
 */
public class ArtificerDetailCommentAdapter extends BaseRecyclerAdapter<CommentList, YXBaseViewHolder> {
    /**
     * When true, comments render in compact form; convert reads it, so a change shows on the next
     * bind.
     */
    private boolean isNotShowImg;

    public boolean isNotShowImg() {
        return isNotShowImg;
    }

    public void setNotShowImg(boolean notShowImg) {
        isNotShowImg = notShowImg;
    }

    public ArtificerDetailCommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_details_comment_adapter);

    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YXBaseViewHolder vh = super.onCreateViewHolder(parent, viewType);
        // Setup runs only when the layout has the image strip, and happens once per holder rather
        // than on every bind.
        if (vh.getView(R.id.main_listview_itme_gridview) != null) {

            RecyclerView itmeGridView = (RecyclerView) vh.getView(R.id.main_listview_itme_gridview);

            itmeGridView.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false));
            itmeGridView.addItemDecoration(YxDrawableUtils.getRecyclerViewHorizontalLineDivider(
                    10, R.color.transparent));


            CommentListImageAdapter itemImageAdapter
                    = new CommentListImageAdapter(itmeGridView);
            itemImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ImageBrowse imageInfoPreview = new ImageBrowse(mContext);
                    imageInfoPreview.setData(adapter.getData());
                    imageInfoPreview.selectImage(position);
                    imageInfoPreview.showAtLocation(view, Gravity.CENTER, 0, 0);
                }
            });

        }
        return vh;
    }

    /**
     * 评论的UI数据绑定
     */
    @Override
    protected void convert(YXBaseViewHolder helper, CommentList item) {

        helper.setText(R.id.main_listview_itme_message, item
                .getUsername()); // 昵称

        helper.setYxImageUrl(R.id.grildview_item_image, item
                        .getHead_url(),
                ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_USER_ICON);


        helper.setRating(R.id.shop_details_bar, YXStringUtils.getRatingScore( item
                .getScore()));

        // The time view is shown only when the creation time is non-empty.
        helper.setGone(R.id.message_time,
                !TextUtils.isEmpty(item.getCreate_time()));
        helper.setText(R.id.message_time, item.getCreate_time());

        TextView context = (TextView) helper.getView(R.id.main_listview_itme_context);
        context.setText(item.getContent()); // 评论内容

        // The stored image string is split into a list; an empty list hides the strip.
        final List<String> imageList = Utils.getArrayListImages(item.getCommentImagesStr());
        if (imageList.isEmpty()) {
            helper.setGone(R.id.main_listview_itme_gridview, false);
        } else {
            if (!isNotShowImg()) {
                helper.setGone(R.id.main_listview_itme_gridview, true);
                ((CommentListImageAdapter) ((RecyclerView) helper.getView(R.id.main_listview_itme_gridview)).getAdapter()).setNewData(imageList);
            }
        }
        // Compact mode limits the comment to two lines ending in an ellipsis and hides the
        // divider; full mode turns off single-line mode.
        if (isNotShowImg) {
            context.setLines(2);
            context.setEllipsize(TextUtils.TruncateAt.END);
            helper.setVisible(R.id.line, false);
        } else {
            context.setSingleLine(false);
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
