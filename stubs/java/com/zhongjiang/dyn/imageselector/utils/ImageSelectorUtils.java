/* Stand-in for the maker's image selector (com.zhongjiang.dyn.imageselector): picks images through ImageSelectorActivity (the
 * system picker); the caller's onActivityResult gets the paths as the ArrayList<String> extra "select_result". */
package com.zhongjiang.dyn.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.zhongjiang.dyn.imageselector.ImageSelectorActivity;

public class ImageSelectorUtils {

    /**
     * @param isSingle       one image only
     * @param maxSelectCount most images when not single (0: no limit)
     */
    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, isSingle);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX_SELECT_COUNT, maxSelectCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
