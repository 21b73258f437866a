/*
 * Shows a set of images three to a row, with an optional delete badge and an upload-status
 * overlay. Card sizes are recomputed from the screen width on each bind. Tapping an uploaded image
 * opens a browser over all uploaded images. Tapping one not yet uploaded redraws its overlay as
 * pending. Every other child click goes to the optional MonItemChildClickListener. setShowImg
 * hides or restores all rows without touching the data.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.ImageItem;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.view.ImageBrowse;
import tsou.uxuan.user.widget.YxImageView;

public class RecyclerEditImageAdapter extends BaseRecyclerAdapter<ImageItem, YXBaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener{


    /**
     * hasDelete is unboxed into the primitive field, so it must not be null.
     */
    public RecyclerEditImageAdapter(RecyclerView recyclerView, @LayoutRes int layoutResId,Boolean hasDelete) {
        super(recyclerView, layoutResId);
        haseDelete=hasDelete;
        setOnItemChildClickListener(this);
    }

    private boolean haseDelete;

    @Override
    protected void convert(YXBaseViewHolder helper, ImageItem item) {

        // Three cards share the screen width minus 40 dp. Example: with screenWidth 1080 and 40 dp
        // as 120 px, each card is 320 px; with 16 dp as 48 px, the badge is 48x48 and the inner
        // area 320 - 24 = 296 px square.
        int cardWidth = (int)((StaticConstant.screenWidth - DisplayUtil.dip2px(mContext, 40.0F))/3) ;  //计算每张卡片的宽度
        int padding = DisplayUtil.dpToPx(mContext,16);
        int contentWidth = cardWidth - padding/2;
        helper.setViewSize(R.id.addimage_item_content,cardWidth,cardWidth);
        helper.setViewSize(R.id.addimage_img_delete, padding,padding);
        helper.setViewSize(R.id.addimage_rl_content,contentWidth,contentWidth);

        // The flag is passed straight through as the badge's setGone argument on every bind, so a
        // recycled holder never keeps a stale badge state.
        if(haseDelete){
            helper.setGone(R.id.addimage_img_delete,true);
        }else{
            helper.setGone(R.id.addimage_img_delete,false);
        }
            helper.setYxImageUrl(R.id.addimage_yximage_content,item.getSourceUrl(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_5);
        helper.addOnClickListener(R.id.addimage_img_delete);
        helper.addOnClickListener(R.id.addimage_yximage_content);
        helper.addOnClickListener(R.id.addimage_ll_progress);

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
        // The null checks allow layouts that omit the overlay views; 1 leaves the label as it was,
        // and any value besides 0, 1 or 2 shows the pending label.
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
        // Changes only the views on screen; the next convert restores whatever status the item
        // itself holds, and a row with no laid-out holder yields null views.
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
            imageItem = (ImageItem) adapter.getItem(position);
        }catch (Exception e){}
        // A tap on the image with a null item does nothing, since the else branch also requires a
        // non-null item.
        if (view.getId() == R.id.addimage_yximage_content && imageItem != null) {

            // Only status 1 images are browsable. The URL list keeps data order but skips other
            // statuses, so the index counts uploaded items only: with statuses [1, 0, 1] and a tap
            // on the third, mList holds two URLs and selected is 1.
            if (imageItem.getUpLoadStatus() == 1) {
                // 展示图片
                List<String> mList = new ArrayList<>();
                // index of the clicked image within the uploaded-only list
                int selected = 0;
                for (ImageItem item : getData()) {
                    if (item != null && item.getUpLoadStatus() == 1) {
                        // Identity comparison finds this exact object, not merely an equal one.
                        if (item == imageItem) {
                            selected = mList.size();
                        }
                        mList.add(item.getSourceUrl());
                    }
                }
                ImageBrowse browse = new ImageBrowse(mContext);
                browse.setData(mList);
                browse.selectImage(selected);
                browse.showAtLocation(view, Gravity.CENTER, 0, 0);

            }else{
                // Not uploaded yet: the overlay is redrawn as pending (3) while the item's own
                // status stays unchanged.
                myNotify(position, 3);
            }
        }else{
            // Delete badge, overlay and any other child clicks reach the listener here.
            if (mMonItemChildClickListener != null && imageItem != null) {
                mMonItemChildClickListener.onMItemChildClick(view, imageItem, position);
            }

        }
    }

    /**
     * When false, getItemCount reports 0 so no rows are shown, while getData() still holds the
     * items.
     */
    private boolean isShow = true;
    public void setShowImg(boolean isShow){
        this.isShow = isShow;
        // A full refresh is needed for the changed count to take effect.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        if(isShow){
            return super.getItemCount();
        }else{
            return 0;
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
