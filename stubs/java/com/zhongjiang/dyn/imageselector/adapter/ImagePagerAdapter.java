/* Stand-in for the maker's image selector (com.zhongjiang.dyn.imageselector): pages the images, each loaded with Glide into a whole-image ImageView. */
package com.zhongjiang.dyn.imageselector.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhongjiang.dyn.imageselector.entry.Image;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<Image> mImgList;

    public ImagePagerAdapter(Context context, List<Image> imgList) {
        mContext = context;
        mImgList = imgList;
    }

    @Override
    public int getCount() {
        return mImgList == null ? 0 : mImgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(mContext).load(mImgList.get(position).getPath()).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
