/*
 * Row-wrapping group of bordered text tags that relies on AutoFlowLayout's flow measuring and
 * layout. setTags and setIStringTags each remove all children and add one TagView per item,
 * pairing its text with a data object: the string itself, or the IStringContent item. Clicks
 * report the tag view, its current text and that object. Tags are added directly rather than
 * through a FlowAdapter, so AutoFlowLayout's item click listener is not attached to them.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import tsou.uxuan.user.core.iml.IStringContent;

/**
 * 标签组：一组带边框的文字标签按行排列，点击标签时回调标签文字和对应的数据
 */
public class TagGroup extends AutoFlowLayout {

    private OnTagClickListener mOnTagClickListener;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示文字标签，null 时清空
     */
    public void setTags(List<String> tags) {
        // null clears the group and returns; an empty list also leaves it empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            appendTag(tag, tag);
        }
    }

    /**
     * 用数据的 getContent 作为标签文字，点击时回调该数据
     */
    public void setIStringTags(List<? extends IStringContent> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (IStringContent tag : tags) {
            // The text comes from getContent at creation, so later changes to the item do not
            // update the tag.
            appendTag(tag.getContent(), tag);
        }
    }

    private void appendTag(String text, Object object) {
        // Declared final so the click listener can reach the view.
        final TagView tagView = new TagView(getContext(), text, object);
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTagClickListener != null) {
                    // Reads the text from the view at click time, not from the original string.
                    mOnTagClickListener.onTagClick(tagView, tagView.getText().toString(), tagView.getObject());
                }
            }
        });
        addView(tagView);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        /**
         * @param tag    标签文字
         * @param object 标签对应的数据（setTags 时就是文字本身）
         */
        void onTagClick(TagView tagView, String tag, Object object);
    }

    /**
     * 单个标签
     */
    public static class TagView extends TextView {
        private Object mObject;

        public TagView(Context context, CharSequence text, Object object) {
            super(context);
            this.mObject = object;
            float density = getResources().getDisplayMetrics().density;
            setText(text);
            setSingleLine();
            setGravity(Gravity.CENTER);
            setTextColor(Color.parseColor("#666666"));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Padding is truncated; density 3 gives 24 px horizontally and 9 px vertically.
            setPadding((int) (8 * density), (int) (3 * density), (int) (8 * density), (int) (3 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            // Half-dp stroke of at least 1 px: density 1 truncates to 0 and is raised to 1, and
            // density 3 gives 1.
            background.setStroke(Math.max(1, (int) (0.5f * density)), Color.parseColor("#dddddd"));
            background.setCornerRadius(2 * density);
            setBackground(background);
        }

        /**
         * Returns the string for setTags and the item for setIStringTags.
         */
        public Object getObject() {
            return mObject;
        }
    }
}
