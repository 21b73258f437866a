/*
 * Subclasses the library banner view without adding behaviour; each constructor passes straight to
 * the matching superclass constructor, so the view can be built in code or inflated from XML.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

public class HomeAdBanner extends Banner {
    public HomeAdBanner(Context context) {
        super(context);
    }

    public HomeAdBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAdBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
