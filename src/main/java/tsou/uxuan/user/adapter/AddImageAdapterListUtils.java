/*
 * Keeps a RecyclerAddEditImageAdapter's list as picked images followed by a trailing "add"
 * placeholder item (TAG 2), limited by a maximum image count. The constructor appends the
 * placeholder. Inserts go in before it; when the list would reach the limit, the placeholder is
 * dropped and the images are appended at the end instead. Removing an image restores the
 * placeholder if it had been dropped. The query methods scan the adapter data and skip the TAG 2
 * item when counting images, collecting uploaded ones (status 1) and detecting failures.
 */
package tsou.uxuan.user.adapter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.adapter.recycler.RecyclerAddEditImageAdapter;
import tsou.uxuan.user.bean.ImageItem;

/**
 * 描述：处理添加图片相关操作通过回调的方法,处理回调数据的记录,
 */

public class AddImageAdapterListUtils {
    private RecyclerAddEditImageAdapter mAdapter;
    /**
     * The single placeholder instance, reused so that removeData can put the same item back once
     * the list has been full.
     */
    private ImageItem addImageItem;
    //记录可编辑的最大值
    private int mMaxCount;


    public AddImageAdapterListUtils(RecyclerAddEditImageAdapter mAdapter, int mMaxCount) {
        this.mAdapter = mAdapter;
        this.mMaxCount = mMaxCount;
        // TAG 2 为末尾的添加按钮项
        addImageItem = new ImageItem(2);
        this.mAdapter.addData(addImageItem);
    }

    public void insertImage(ImageItem mImageItem) {
        if (mAdapter!=null){
            // This amounts to itemCount >= mMaxCount. With max 3, [a, b, add] has count 3, so the
            // placeholder is removed and c is appended, giving [a, b, c]. With [a, add], count 2,
            // c is inserted before the placeholder, giving [a, c, add].
            if (mAdapter.getItemCount() + 1 >= mMaxCount + 1) {
                mAdapter.remove(mAdapter.getItemCount() - 1);
                mAdapter.addData(mImageItem);
            } else {
                mAdapter.addData(mAdapter.getItemCount() - 1, mImageItem);
            }
        }
    }

    /**
     * 删除图片
     *
     * @param position
     */
    public void removeData(int position) {
        if (mAdapter!=null){
            // A count equal to the max with no placeholder means every slot holds an image.
            // Removing one frees a slot, so the placeholder comes back: with max 3, removing index
            // 1 from [a, b, c] gives [a, c, add].
            if (mAdapter.getItemCount() == mMaxCount && !hasAdd()) {
                mAdapter.remove(position);
                mAdapter.addData(addImageItem);
            } else {
                mAdapter.remove(position);
            }
        }
    }


    public void insertListStringImage(List<String> selPath) {
        if (mAdapter == null) {
            return;
        }

        List<ImageItem> mImageItems = new ArrayList<>();
        for (String path : selPath) {
            ImageItem imageItem = new ImageItem();
            imageItem.setImagePath(path);
            mImageItems.add(imageItem);
        }

        // Same rule as insertImage, applied to a batch. With max 9 and [a, add] (count 2), adding
        // 8 paths gives 10 >= 10, so the placeholder is dropped and the 8 are appended. Adding 7
        // gives 9 < 10, so they are inserted at index 1, ahead of the placeholder.
        if (mAdapter.getItemCount() + mImageItems.size() >= getMaxCount() + 1) {
            mAdapter.remove(mAdapter.getItemCount() - 1);
            mAdapter.addData(mImageItems);
        } else {
            mAdapter.addData(mAdapter.getItemCount() - 1, mImageItems);
        }
    }

    public int getImageSize() {
        int size = 0;
        for (ImageItem item : mAdapter.getData()) {
            if (item.getTAG() != 2)
                size++;
        }
        return size;
    }

    public int getSuccessSize() {
        int size = 0;
        for (ImageItem item : mAdapter.getData()) {
            if (item.getUpLoadStatus() == 1 && item.getTAG() != 2) {
                size++;
            }
        }
        return size;
    }

    public List<String> getSuccessImgs() {
        List<String> successImgs = new ArrayList<>();
        for (ImageItem item : mAdapter.getData()) {
            if (item.getUpLoadStatus() == 1 && item.getTAG() != 2) {
                successImgs.add(item.getSourceUrl());
            }
        }
        return successImgs;
    }

    public boolean hasUpFail() {
        boolean upType = false;
        for (ImageItem item : mAdapter.getData()) {
            if (item.getTAG() != 2) {
                // An image also counts as failed when its status is 1 but it has no source URL.
                // One such image makes the whole result true.
                if (item.getUpLoadStatus() != 1 || TextUtils.isEmpty(item.getSourceUrl())) {
                    upType = true;
                }
            }
        }
        return upType;
    }

    /**
     * 获取总长度，包含footer
     *
     * @return
     */
    public int getListSize() {
        return mAdapter.getItemCount();
    }

    /**
     * 得到图片数据，过滤了末尾的添加项
     *
     * @return
     */
    public List<ImageItem> getImageData() {
        // Assumes the placeholder is the last item, as the insert and remove methods keep it. The
        // returned subList is a view backed by the adapter's data.
        int end = hasAdd() ? mAdapter.getItemCount() - 1 : mAdapter.getItemCount();
        return mAdapter.getData().subList(0, end);
    }

    public boolean hasAdd() {
        boolean isAdd = false;
        for (ImageItem item : mAdapter.getData()) {
            if (item.getTAG() == 2) {
                isAdd = true;
            }
        }
        return isAdd;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    /**
     * Joins source URLs with commas and leaves out the trailing placeholder; [a, b, add] gives
     * "urlA,urlB". A list holding only the placeholder gives an empty string.
     */
    public String getImageSourceUrls() {
        StringBuilder urls = new StringBuilder();
        boolean add = hasAdd();
        if (add) {
            for (int i = 0; i < mAdapter.getItemCount() - 1; i++) {
                ImageItem item = mAdapter.getItem(i);
                if (i == mAdapter.getItemCount() - 2)
                    urls.append(item.getSourceUrl());
                else
                    urls.append(item.getSourceUrl() + ",");

            }
        } else {
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                ImageItem item = mAdapter.getItem(i);
                if (i == mAdapter.getItemCount() - 1)
                    urls.append(item.getSourceUrl());
                else
                    urls.append(item.getSourceUrl() + ",");

            }

        }

        return urls.toString();
    }

    public ImageItem get(int position) {
        // A position past the end returns null instead of throwing.
        if (position < mAdapter.getItemCount()) {
            return mAdapter.getItem(position);
        }
        return null;
    }

    public void removeData(ImageItem imageItem) {
        if (mAdapter!=null){
            // Unlike removeData(int), this removes by item and never re-adds the placeholder.
            mAdapter.removeData(imageItem);
        }
    }
}
