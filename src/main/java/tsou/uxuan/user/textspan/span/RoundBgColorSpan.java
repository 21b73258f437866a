/*
 * Replaces a text range with the text drawn over a filled rounded rectangle that spans the font's
 * ascent to descent, with 10 px padding on each side. getSize stores the padded width in spanSize
 * and draw sizes the rectangle from it, so getSize must be called before draw.
 */
package tsou.uxuan.user.textspan.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

public class RoundBgColorSpan extends ReplacementSpan {
    /**
     * 填充颜色
     */
    private int bgColor;
    /**
     * 文字颜色
     */
    private int textColor;
    /**
     * Span 宽度
     */
    private int spanSize;
    /**
     * 填充颜色的圆角半径（像素）
     */
    private int radiusPx;

    private int paddingPx;//内边距

    /**
     * @param bgColorResId   填充色
     * @param textColorResId 前景色（文字颜色）
     * @param radiusPx       填充色圆角半径
     */
    public RoundBgColorSpan(@ColorInt int bgColorResId, @ColorInt int textColorResId, int radiusPx) {
        super();
        this.bgColor = bgColorResId;
        this.textColor = textColorResId;
        this.radiusPx = radiusPx;
        paddingPx = 10;
    }

    /*需要设置Span宽度*/
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Rounded to the nearest pixel; e.g. text measuring 47.6 px gives round(67.6) = 68.
        spanSize = Math.round(paint.measureText(text, start, end) + paddingPx * 2);
        return spanSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float startX, int top, int y, int bottom, @NonNull Paint paint) {
        paint.setColor(bgColor);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        RectF rectF = new RectF(startX, y + fm.ascent, startX + spanSize, y + fm.descent);
        canvas.drawRoundRect(rectF, radiusPx, radiusPx, paint);
        // The shared paint is left set to textColor when draw returns.
        paint.setColor(textColor);
        // Starting one padding in keeps the text centred in the spanSize width, on the original
        // baseline.
        canvas.drawText(text, start, end, startX + paddingPx, y, paint);
    }


}
