/*
 * Shows up to three overlapping circular avatars in a row, taken from a list of
 * DemandListArtificerBean. initDatas rebuilds every child ImageView on each call, sizes them from
 * the dp constants and shifts each one right by a fixed step so neighbours overlap. Later children
 * are added last, so the FrameLayout draws them on top. Images load asynchronously through Glide
 * with a circle crop.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import tsou.uxuan.user.bean.order.demandorder.DemandListArtificerBean;

/**
 * 一排相互叠压的圆形头像（如已报价的服务师），最多显示 MAX_COUNT 个
 */
public class DiscussionAvatarView extends FrameLayout {

    /**
     * List entries beyond this count are ignored.
     */
    private static final int MAX_COUNT = 3;
    /**
     * 头像直径和相邻头像的叠压宽度（dp）
     */
    private static final int AVATAR_SIZE = 24;
    private static final int OVERLAP = 8;

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示头像，后面的压在前面的上面
     */
    public void initDatas(List<DemandListArtificerBean> datas) {
        // Clearing first means a second call replaces the avatars instead of appending; null input
        // leaves the view empty.
        removeAllViews();
        if (datas == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5f rounds to the nearest pixel; at density 2.75 the size is 66 px, the overlap
        // 22 px and the step 44 px.
        int size = (int) (AVATAR_SIZE * density + 0.5f);
        int step = size - (int) (OVERLAP * density + 0.5f);
        int count = Math.min(datas.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            // 白色描边把叠压的头像分开
            GradientDrawable border = new GradientDrawable();
            border.setShape(GradientDrawable.OVAL);
            border.setColor(Color.parseColor("#eeeeee"));
            border.setStroke((int) density, Color.WHITE);
            imageView.setBackground(border);
            // One-density padding keeps the loaded image inside the white stroke ring.
            imageView.setPadding((int) density, (int) density, (int) density, (int) density);
            LayoutParams params = new LayoutParams(size, size);
            // Avatar i starts i steps from the left, so with a 44 px step the lefts are 0, 44 and
            // 88, and each covers the previous one by the overlap width.
            params.leftMargin = step * i;
            addView(imageView, params);
            Glide.with(this)
                    .load(datas.get(i).getHeadUrl())
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageView);
        }
    }
}
