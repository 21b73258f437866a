package tsou.uxuan.user.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * 首页广告轮播的图片加载：裁剪铺满并带圆角
 */
public class HomeAdItemViewLoader extends ImageLoader {

    /**
     * 圆角半径（dp）
     */
    private static final int RADIUS = 8;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        int radius = (int) (RADIUS * context.getResources().getDisplayMetrics().density + 0.5f);
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}
