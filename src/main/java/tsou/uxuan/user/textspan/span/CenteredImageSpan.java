/*
 * Draws the span's drawable so its vertical centre lines up with the middle of the text's
 * ascent-to-descent band instead of resting on the baseline.
 */
package tsou.uxuan.user.textspan.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

/**
 * 垂直居中
 * 图片显示居中
 *
 */
public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        // image to draw
        Drawable b = getDrawable();
        // font metrics of text to be replaced
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // Midpoint of baseline+ascent and baseline+descent, minus half the drawable's bottom
        // bound; e.g. y=100, ascent=-40, descent=10 gives 85, so a 30 px tall drawable starts at
        // 70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}
