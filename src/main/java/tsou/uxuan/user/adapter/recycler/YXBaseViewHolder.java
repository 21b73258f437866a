/*
 * Extends the quick-adapter view holder with setters for this app's own widgets and for common
 * view tweaks. Each setter looks a view up by id and applies one change. The image, tag, price,
 * coupon and spanny setters do nothing when the id is not in the layout. The size, drawable,
 * background, button and visibility helpers use the view directly, so they need it to exist.
 */
package tsou.uxuan.user.adapter.recycler;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.Spanny;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.widget.ShopCouponWeight;
import tsou.uxuan.user.widget.TagGroup;
import tsou.uxuan.user.widget.YxImageView;

public class YXBaseViewHolder extends BaseViewHolder {
    public YXBaseViewHolder(View view) {
        super(view);
    }

    /**
     * 扩展Library RecycleViewAdapter 功能 定制YXImageView 的加载Url
     * @param viewId
     * @param imageUrl
     */
    public void setYxImageUrl(int viewId, String imageUrl){
        // The generic getView casts to the assigned type, so the id must name a YxImageView or a
        // ClassCastException follows.
        YxImageView view= getView(viewId);
        if (view!=null){
            view.setImageUrl(imageUrl);
        }
    }

    public void setYxImageScaleType(int viewId, ImageView.ScaleType scaleType){
        YxImageView view= getView(viewId);
        if (view!=null){
            view.setScaleType(scaleType);
        }
    }

    public void setYxImageResources(int viewId, int resId){
        YxImageView view= getView(viewId);
        if (view!=null){
            view.setSourId(resId);
        }
    }

    /**
     * 带 style_type 的url加载
     * @param viewId
     * @param imageUrl
     * @param style_type
     */
    public void setYxImageUrl(int viewId, String imageUrl, ImageLoaderUtil.IMAGE_STYLE_TYPE style_type){
        YxImageView view= getView(viewId);
        if (view!=null){
            view.setImageUrl(imageUrl,style_type);
        }
    }

    /**
     * 带style_id和宽高的url加载
     * @param viewId
     * @param imageUrl
     * @param style_type
     */
    public void setYxImageUrl(int viewId, String imageUrl, ImageLoaderUtil.IMAGE_STYLE_TYPE style_type, int reqWidth, int reqHeight){
        YxImageView view= getView(viewId);
        if (view!=null){
            view.setImageUrl(imageUrl,style_type,reqWidth,reqHeight);
        }
    }

    public void setViewSize(@IdRes int viewId,int width, int height){
        View view= getView(viewId);
        // Changing the params alone would not trigger a relayout. Passing them back through
        // setLayoutParams requests a layout, so the new size takes effect.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width=width;
        layoutParams.height=height;
        view.setLayoutParams(layoutParams);
    }

    public void setTextLeftCompoundDrawable(@IdRes int viewId,@DrawableRes int lefResId){
        TextView view = getView(viewId);
        // Resource id 0 means no drawable, so setting the left drawable this way also clears any
        // top, right or bottom one.
        view.setCompoundDrawablesWithIntrinsicBounds(lefResId, 0, 0, 0);
    }

    public void setTextRightCompoundDrawable(@IdRes int viewId,@DrawableRes int rightResId){
        TextView view = getView(viewId);
        // Likewise, this clears the other three sides while setting the right drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightResId, 0);
    }

    public void setBackgroundResource(@IdRes int viewId,@DrawableRes int rightResId){
        View view = getView(viewId);
        view.setBackgroundResource(rightResId);
    }

    public void setStringTextFormat(@IdRes int viewId,@StringRes int formatResId,String content){
        // The format string is read from the application's resources, not from the item view's
        // context, and content is passed as the only format argument.
        setText(viewId, TsouApplication.getInstance().getResources().getString(formatResId,content));
    }

    public void setBackgroundDrawable(@IdRes int viewId,Drawable drawable){
        View view = getView(viewId);
        view.setBackgroundDrawable(drawable);
    }

    /**
     * 设置RadioButton 的LeftIcon
     * @param viewId
     * @param resId
     */
    public void setButtonDrawable(@IdRes int viewId,@DrawableRes int resId){
        CompoundButton button= getView(viewId);
        // This throws if the id is missing or does not name a CompoundButton.
        button.setButtonDrawable(resId);
    }

    /**
     * 设置 TagGroup 的标签
     * @param viewId
     * @param tags
     */
    public void setTagGroupTags(@IdRes int viewId,List<String> tags){
        TagGroup view= getView(viewId);
        if (view!=null){
            view.setTags(tags);
        }
    }

    /**
     * 设置 TextView 的 Spanny
     * @param viewId
     * @param price
     * @param isBold
     */
    public void setPriceFormatSpanny(@IdRes int viewId,String price,boolean isBold){
        TextView textView = getView(viewId);
        if (textView!=null){
            // The spanned price text is built with the text view's own context.
            textView.setText(YXStringUtils.getPriceFromatSpanny(textView.getContext(),price,isBold));
        }

    }

    /**
     * 设置 TextView 的 Spanny
     * @param viewId
     * @param price
     * @param isBold
     */
    public void setPriceFormatSpannyNoBold(@IdRes int viewId,String price,boolean isBold){
        TextView textView = getView(viewId);
        if (textView!=null){
            // Uses the same lookup as setPriceFormatSpanny but goes through the NoBold formatter,
            // still passing isBold on.
            textView.setText(YXStringUtils.getPriceFromatSpannyNoBold(textView.getContext(),price,isBold));
        }

    }

    /**
     * 设置 ShopCouponWeight 的内容
     */
    public void setShopCouponContent(@IdRes int viewId,String content){
        ShopCouponWeight shopCouponWeight = getView(viewId);
        if (shopCouponWeight!=null){
            shopCouponWeight.setContent(content);
        }
    }

    public void setTextSpanny(@IdRes int viewId, Spanny spanny){
        TextView textView = getView(viewId);
        if (textView!=null){
            textView.setText(spanny);
        }
    }

    /**
     * 是否显示
     */
    public boolean isVisibility(@IdRes int viewId){
        // Only VISIBLE counts, so INVISIBLE and GONE both return false, and a missing id throws.
        return getView(viewId).getVisibility()== View.VISIBLE;
    }

}
