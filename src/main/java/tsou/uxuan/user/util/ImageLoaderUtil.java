/*
 * Loads images into ImageViews with Glide, and builds object storage crop URLs. Each
 * IMAGE_STYLE_TYPE maps to a set of RequestOptions. An optional size override and a listener are
 * added to those options before the request goes into the view. clearImageAllCache splits clearing
 * between the main thread and a worker thread.
 */
package tsou.uxuan.user.util;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import tsou.uxuan.user.okhttp.L;

/**
 * 图片加载（Glide），按 IMAGE_STYLE_TYPE 决定裁剪方式
 */
public class ImageLoaderUtil {

    /**
     * 图片显示样式
     */
    public enum IMAGE_STYLE_TYPE {
        /**
         * 用户头像，圆形
         */
        IMAGE_TYPE_USER_ICON,
        /**
         * 带边框的圆形头像
         */
        IMAGE_TYPE_USER_ICON_BORDER,
        /**
         * 圆角 5dp
         */
        IMAGE_TYPE_ID_FILLET_5,
        /**
         * 带边框的圆角 5dp
         */
        IMAGE_TYPE_ID_FILLET_5_BORDER,
        /**
         * 圆角 8dp
         */
        IMAGE_TYPE_ID_FILLET_8,
        /**
         * 原图，不做变换
         */
        IMAGE_TYPE_RESOURCE,
        /**
         * 横幅，居中裁剪
         */
        IMAGE_TYPE_BANNER,
        /**
         * 按 ImageView 自身的 scaleType 显示
         */
        IMAGE_TYPE_AUTO_SCALETYPE
    }

    /**
     * 图片裁剪的锚点（OSS 图片处理的 g 参数）
     */
    public enum ImageCropG {
        /**
         * 右下
         */
        se
    }

    /**
     * 加载网络图片，按控件大小
     */
    public static void displayImage(String url, ImageView imageView, IMAGE_STYLE_TYPE styleType, RequestListener listener) {
        // Sizes 0 and 0 skip the override, so Glide sizes the image to the view.
        displayImage(url, imageView, styleType, listener, 0, 0);
    }

    /**
     * 加载网络图片
     *
     * @param listener  加载结果监听，可为 null
     * @param reqWidth  指定宽度，<=0 时按控件大小
     * @param reqHeight 指定高度，<=0 时按控件大小
     */
    @SuppressWarnings("unchecked")
    public static void displayImage(String url, ImageView imageView, IMAGE_STYLE_TYPE styleType, RequestListener listener, int reqWidth, int reqHeight) {
        if (imageView == null) {
            return;
        }
        RequestOptions options = getRequestOptions(imageView.getContext(), styleType);
        // The override is applied only if both sizes are positive. If either one is 0 or less, the
        // view decides the size.
        if (reqWidth > 0 && reqHeight > 0) {
            options = options.override(reqWidth, reqHeight);
        }
        try {
            // Glide.with(imageView) ties the request to the lifecycle of the view's host.
            Glide.with(imageView).load(url).apply(options).listener(listener).into(imageView);
        } catch (IllegalArgumentException e) {
            // 页面已销毁
            L.e("displayImage " + e.getMessage());
        }
    }

    private static RequestOptions getRequestOptions(Context context, IMAGE_STYLE_TYPE styleType) {
        if (styleType == null) {
            return new RequestOptions();
        }
        switch (styleType) {
            case IMAGE_TYPE_USER_ICON:
            // The BORDER styles get the same options as their plain versions. These options draw
            // no border.
            case IMAGE_TYPE_USER_ICON_BORDER:
                return new RequestOptions().circleCrop();
            case IMAGE_TYPE_ID_FILLET_5:
            case IMAGE_TYPE_ID_FILLET_5_BORDER:
                // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
                // frame that fills the view. The dp radius is turned into pixels using this view's
                // context.
                return new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(context, 5)));
            case IMAGE_TYPE_ID_FILLET_8:
                return new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(context, 8)));
            case IMAGE_TYPE_BANNER:
                return new RequestOptions().centerCrop();
            case IMAGE_TYPE_AUTO_SCALETYPE:
            case IMAGE_TYPE_RESOURCE:
            default:
                // The AUTO_SCALETYPE and RESOURCE styles, and any style without its own case, skip
                // Glide's transformations. A null style instead gets default RequestOptions, as
                // handled above.
                return new RequestOptions().dontTransform();
        }
    }

    /**
     * 拼接 OSS 图片裁剪参数：从 (x, y) 起裁剪 width x height，g 为锚点
     */
    public static String appendImageCrop(String url, int x, int y, int width, int height, ImageCropG g) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // For example, x 0, y 0, width 100, height 100 with g se gives
        // "x-oss-process=image/crop,x_0,y_0,w_100,h_100,g_se".
        String process = "x-oss-process=image/crop,x_" + x + ",y_" + y + ",w_" + width + ",h_" + height + ",g_" + g.name();
        // Uses "&" when the url already has a query string and "?" when it does not. A null or
        // empty url is returned unchanged.
        return url + (url.contains("?") ? "&" : "?") + process;
    }

    /**
     * 清除图片缓存：内存缓存在主线程清，磁盘缓存在子线程清
     */
    public static void clearImageAllCache(final Context context) {
        final Context appContext = context.getApplicationContext();
        // Glide allows clearMemory only on the main thread. If this is called from another thread,
        // the memory cache is not cleared and only the disk step runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(appContext).clearMemory();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Glide does not allow clearDiskCache on the main thread, so it runs on a new
                // thread and the method returns before the disk cache is empty.
                Glide.get(appContext).clearDiskCache();
            }
        }).start();
    }
}
