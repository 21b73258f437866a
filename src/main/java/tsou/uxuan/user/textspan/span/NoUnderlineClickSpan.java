/*
 * Base for clickable text spans drawn in gray with a transparent link colour and no underline;
 * subclasses supply onClick.
 */
package tsou.uxuan.user.textspan.span;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 去除 链接 下划线
 */
public abstract class NoUnderlineClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.linkColor = Color.TRANSPARENT;//设置超链接颜色
        ds.setColor(Color.GRAY);//设置文字颜色
        ds.setUnderlineText(false);//去掉下划线
    }
}
