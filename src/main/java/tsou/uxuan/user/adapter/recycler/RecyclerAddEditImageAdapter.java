/*
 * Shows image thumbnails for an add/edit screen, each with a delete badge and an upload-progress
 * overlay driven by the item's upload status code. Holder views are sized once from the width
 * given to the constructor. convert then binds either a fixed placeholder picture or the item's
 * URL. The two myNotify overloads turn a status code into overlay visibility and a label, one for
 * a holder being bound and one for a row already on screen. Child clicks come back to this adapter
 * and pass on to an optional MonItemChildClickListener.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.ImageItem;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.widget.YxImageView;

public class RecyclerAddEditImageAdapter extends BaseRecyclerAdapter<ImageItem, YXBaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener{
    /**
     * Outer square side, in pixels, for every item; it is applied only when holders are created,
     * so later changes would not resize existing holders.
     */
    private int mContentWidth;

    public RecyclerAddEditImageAdapter(RecyclerView recyclerView, int contentWidth) {
        super(recyclerView, R.layout.item_edit_image);
        this.mContentWidth = contentWidth;
        // The adapter listens to its own child clicks so it can look up the ImageItem before
        // forwarding them.
        setOnItemChildClickListener(this);
    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YXBaseViewHolder yxBaseViewHolder = super.onCreateViewHolder(parent, viewType);
        // Layouts without the content view are left unsized. Example: if mContentWidth is 200 and
        // 16 dp comes out as 32 px, the outer box is 200x200, the delete badge 32x32 and the inner
        // area 200 - 16 = 184 px square.
        if(yxBaseViewHolder.getView(R.id.addimage_item_content)!=null){
            int padding = DisplayUtil.dpToPx(mContext,16);
            int contentWidth = mContentWidth - padding/2;
            yxBaseViewHolder.setViewSize(R.id.addimage_item_content,mContentWidth,mContentWidth);
            yxBaseViewHolder.setViewSize(R.id.addimage_img_delete, padding,padding);
            yxBaseViewHolder.setViewSize(R.id.addimage_rl_content,contentWidth,contentWidth);
        }
        return yxBaseViewHolder;
    }

    @Override
    public int getItemCount() {
        // Reading the count also sets the list's visibility as a side effect: visible with at
        // least one item, GONE when empty, so an empty list takes no space.
        int size = super.getItemCount();
        if(getRecyclerView()!=null){
            if(size>0){
                getRecyclerView().setVisibility(View.VISIBLE);
            }else{
                getRecyclerView().setVisibility(View.GONE);
            }
        }
        return size;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, ImageItem item) {
        // Recycled holders keep their last binding, so the delete badge is reset to true on every
        // bind before TAG 2 items turn it off.
        helper.setGone(R.id.addimage_img_delete,true);
        // Items whose TAG is 2 show a fixed mipmap image with the badge and overlay off instead of
        // loading a URL.
        if(item.getTAG() == 2){
            helper.setGone(R.id.addimage_img_delete,false);
            helper.setGone(R.id.addimage_ll_progress,false); // 隐藏进度
            helper.setYxImageResources(R.id.addimage_yximage_content, R.mipmap.icon_addpic_unfocused);
        }else{
            helper.setYxImageUrl(R.id.addimage_yximage_content,item.getSourceUrl(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_5);
        }
        helper.addOnClickListener(R.id.addimage_img_delete);
        helper.addOnClickListener(R.id.addimage_yximage_content);
        helper.addOnClickListener(R.id.addimage_ll_progress);

        // Applied last so the overlay always reflects the item's stored status on rebind.
        myNotify(helper, item.getUpLoadStatus()); // 设置上传状态
    }

    private MonItemChildClickListener mMonItemChildClickListener;
    public interface MonItemChildClickListener{
        public void onMItemChildClick(View view, ImageItem imageItem, int position);
    }
    public void setMonItemChildClickListener(MonItemChildClickListener monItemChildClickListener){
        this.mMonItemChildClickListener = monItemChildClickListener;
    }

    /**
     * 上传状态
     * @param status 解释：0上传中，1成功，2失败，3待上传
     */
    public void myNotify(YXBaseViewHolder helper, int status) {
        // Each view may be absent from the layout, hence the null checks; 1 hides the overlay but
        // leaves the label as it was, and every value other than 0, 1 or 2 shows the pending
        // label.
        View progress = helper.getView(R.id.addimage_progress);
        View progress_content = helper.getView(R.id.addimage_ll_progress);
        TextView tv_progress = (TextView) helper.getView(R.id.addimage_tv_up_status);
        switch (status) {
            case 0:
                if (progress != null) progress.setVisibility(View.VISIBLE);
                if (progress_content != null) progress_content.setVisibility(View.VISIBLE);
                if (tv_progress != null) tv_progress.setText("上传中");
                break;
            case 1:
                if (progress_content != null) progress_content.setVisibility(View.GONE);
                break;
            case 2:
                if (progress != null) progress.setVisibility(View.GONE);
                if (progress_content != null) progress_content.setVisibility(View.VISIBLE);
                if (tv_progress != null) tv_progress.setText("上传失败");
                break;
            default:
                if (progress != null) progress.setVisibility(View.GONE);
                if (progress_content != null) progress_content.setVisibility(View.VISIBLE);
                if (tv_progress != null) tv_progress.setText("待上传");
                break;
        }
    }
    public void myNotify(int position, int status) {
        // Updates a row already on screen without rebinding it; getViewByPosition yields null when
        // no holder is laid out there. Because convert re-applies item.getUpLoadStatus() on
        // rebind, the item's own status must also be changed for this to survive scrolling.
        L.i("position = " + position + "-----------status =" + status);
        View progress = getViewByPosition(position, R.id.addimage_progress); // 进度
        View progress_content = getViewByPosition(position, R.id.addimage_ll_progress);
        YxImageView imageView = (YxImageView) getViewByPosition(position, R.id.addimage_yximage_content);
        TextView tv_progress = (TextView) getViewByPosition(position, R.id.addimage_tv_up_status);
        switch (status) {
            case 0:
                if (progress != null) progress.setVisibility(View.VISIBLE);
                if (progress_content != null) progress_content.setVisibility(View.VISIBLE);
                if (tv_progress != null) tv_progress.setText("上传中");

                break;
            case 1:
                if (progress_content != null) progress_content.setVisibility(View.GONE);
                // On success the thumbnail is reloaded from the item's source URL with the
                // 5-radius style.
                if (imageView != null) imageView.setImageRadius5Url(getItem(position).getSourceUrl());
                break;
            case 2:
                if (progress != null) progress.setVisibility(View.GONE);
                if (progress_content != null) progress_content.setVisibility(View.VISIBLE);
                if (tv_progress != null) tv_progress.setText("上传失败");
                break;
            default:
                if (progress != null) progress.setVisibility(View.GONE);
                if (progress_content != null) progress_content.setVisibility(View.VISIBLE);
                if (tv_progress != null) tv_progress.setText("待上传");
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ImageItem imageItem = null;
        try {
            // A failed lookup or cast leaves imageItem null, and the click is then not forwarded.
            imageItem = (ImageItem) adapter.getItem(position);
        }catch (Exception e){}
        if (mMonItemChildClickListener != null && imageItem != null) {
            mMonItemChildClickListener.onMItemChildClick(view, imageItem, position);
        }
    }

    @Override
    public int getEmptyDrawable() {
        // 0 is never a valid Android resource id, so no empty-state image or text is supplied.
        return 0;
    }
    @Override
    public int getEmptyText() {
        return 0;
    }
}
