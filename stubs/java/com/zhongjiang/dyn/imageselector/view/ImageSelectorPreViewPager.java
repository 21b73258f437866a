/* Stand-in for the maker's image selector (com.zhongjiang.dyn.imageselector): the ViewPager its image previews page in. */
package com.zhongjiang.dyn.imageselector.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ImageSelectorPreViewPager extends ViewPager {

    public ImageSelectorPreViewPager(Context context) {
        super(context);
    }

    public ImageSelectorPreViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
