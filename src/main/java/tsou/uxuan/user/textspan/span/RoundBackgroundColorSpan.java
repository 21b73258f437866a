/*
 * Replaces a text range with the same text drawn inside a stroked rounded outline whose ends are
 * half-circles as tall as the text plus padding. getSize stores the measured width in mSize and
 * draw reuses it, so getSize must run first. draw restores the shared Paint's colour and stroke
 * width, but leaves its style as FILL and anti-aliasing on.
 */
package tsou.uxuan.user.textspan.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

import tsou.uxuan.user.okhttp.L;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int mStrokColor;
    private int textColor;
    private int mStrokWidth;
    private int mPaddingLeft;
    private int mPaddingTop;
    private int mPaddingRight;
    private int mPaddingBottom;
    private int mSize;

    /**
     * @param strokColorResId 描边颜色
     * @param textColorResId  文字颜色
     * @param strokWidth      描边宽度
     * @param paddingLeft     左内边距
     * @param paddingTop      上内边距
     * @param paddingRight    右内边距
     * @param paddingBottom   下内边距
     */
    public RoundBackgroundColorSpan(int strokColorResId, int textColorResId, int strokWidth, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        super();
        this.mStrokColor = strokColorResId;
        this.textColor = textColorResId;
        this.mStrokWidth = strokWidth;
        this.mPaddingLeft = paddingLeft;
        this.mPaddingTop = paddingTop;
        this.mPaddingRight = paddingRight;
        this.mPaddingBottom = paddingBottom;
    }

    /*需要设置Span宽度*/
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Text width plus the stroke on both sides and the horizontal padding; the layout is told
        // 50 px more than the stored mSize.
        mSize = (int) (paint.measureText(text, start, end) + mStrokWidth * 2 + mPaddingLeft + mPaddingRight);
        return mSize + 50;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float startX, int top, int y, int bottom, @NonNull Paint paint) {


        int oriColor = paint.getColor();
        float saveStrokeWidth = paint.getStrokeWidth();
        paint.setColor(mStrokColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mStrokWidth);
        paint.setAntiAlias(true);    //设置画笔的锯齿效果
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        L.i("  top = " + fontMetricsInt.top + "  ascent=" + fontMetricsInt.ascent + "  descent=" + fontMetricsInt.descent + "  bottom=" + fontMetricsInt.bottom);

        //画线框
        int left = (int) (startX + mStrokWidth / 2);
        // The top sits mPaddingTop above the ascent, moved down by half the stroke so the line
        // falls inside; the bottom sits mPaddingBottom below the descent.
        int top2 = y + mStrokWidth / 2 + fontMetricsInt.ascent - mPaddingTop;
        int bottom2 = (fontMetricsInt.descent + y + mPaddingBottom);
        // Extends past mSize by the box height rounded down to even; e.g. height 61 adds 61/2*2 =
        // 60, room for a 30 px corner at each end.
        int right = (int) (startX + mSize) + (bottom2 - top2) / 2 * 2;

        RectF oval1 = new RectF(left, top2, right, bottom2);// 设置个新的长方形
        canvas.drawRoundRect(oval1, (bottom2 - top2) / 2, (bottom2 - top2) / 2, paint);//第二个参数是x半径，第三个参数是y半径

        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(saveStrokeWidth);
        // Text starts after the left padding plus one corner radius, on the original baseline.
        canvas.drawText(text, start, end, startX + mPaddingLeft + (bottom2 - top2) / 2, y, paint);

        paint.setColor(oriColor);
    }


}
