package tsou.uxuan.user.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

import tsou.uxuan.user.util.ImageLoaderUtil;

/**
 * 加载网络图片的 ImageView，按样式（圆形、圆角等）交给 ImageLoaderUtil 加载
 */
public class YxImageView extends AppCompatImageView {

    public YxImageView(Context context) {
        super(context);
    }

    public YxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 按控件自身的 scaleType 显示
     */
    public void setImageUrl(String url) {
        setImageUrl(url, ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_AUTO_SCALETYPE);
    }

    public void setImageUrl(String url, ImageLoaderUtil.IMAGE_STYLE_TYPE styleType) {
        ImageLoaderUtil.displayImage(url, this, styleType, null);
    }

    /**
     * 按指定宽高（像素）加载，不必等控件布局
     */
    public void setImageUrl(String url, ImageLoaderUtil.IMAGE_STYLE_TYPE styleType, int reqWidth, int reqHeight) {
        ImageLoaderUtil.displayImage(url, this, styleType, null, reqWidth, reqHeight);
    }

    /**
     * 圆形头像
     */
    public void setImageUserIconUrl(String url) {
        setImageUrl(url, ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_USER_ICON);
    }

    /**
     * 5dp 圆角
     */
    public void setImageRadius5Url(String url) {
        setImageUrl(url, ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_5);
    }

    /**
     * 带边框的 5dp 圆角
     */
    public void setHasBorderRadiusImageUrl(String url) {
        setImageUrl(url, ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_5_BORDER);
    }

    /**
     * 显示本地资源图片，取消还未完成的网络加载
     */
    public void setSourId(int resId) {
        Glide.with(this).clear(this);
        setImageResource(resId);
    }
}
