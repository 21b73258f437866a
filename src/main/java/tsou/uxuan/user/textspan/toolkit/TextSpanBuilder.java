/*
 * Builds styled text one segment at a time: append adds a segment, and span styles only the most
 * recent segment. mStart and mEnd hold that segment's range, so every span call before the next
 * append styles the same text.
 */
package tsou.uxuan.user.textspan.toolkit;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * 链式拼接带样式的文字：span 作用在最近一次 create/append 的那段文字上
 * <pre>
 * TextSpanBuilder.create("收起 ").append("3家门店").span(new ForegroundColorSpan(color)).build();
 * </pre>
 */
public class TextSpanBuilder {

    /**
     * Receives every segment. build hands this same object out, so any later append or span on the
     * builder also changes text already returned.
     */
    private SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /**
     * 最近一段文字的起止位置
     */
    private int mStart;
    private int mEnd;

    private TextSpanBuilder() {
    }

    public static TextSpanBuilder create(CharSequence text) {
        return new TextSpanBuilder().append(text);
    }

    public TextSpanBuilder append(CharSequence text) {
        mStart = mBuilder.length();
        // A null segment adds nothing, which leaves mStart equal to mEnd. A span set after it then
        // covers an empty range.
        if (text != null) {
            mBuilder.append(text);
        }
        mEnd = mBuilder.length();
        return this;
    }

    /**
     * 给最近一段文字加样式，可连续调用加多个
     */
    public TextSpanBuilder span(Object what) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this style at the
        // boundary.
        mBuilder.setSpan(what, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        return mBuilder;
    }
}
