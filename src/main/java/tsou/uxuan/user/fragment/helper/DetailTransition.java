/*
 * Builds one TransitionSet that animates a shared element's bounds, transform and image matrix
 * together, so a view can move, resize and rescale its picture in a single animation on API 21 and
 * up.
 */
package tsou.uxuan.user.fragment.helper;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

/**
 * 共享元素动画：位置大小、变换和图片缩放同时进行
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class DetailTransition extends TransitionSet {

    public DetailTransition() {
        // Runs the three child transitions in parallel so position, transform and image scale stay
        // in step with each other.
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform())
                .addTransition(new ChangeImageTransform());
    }
}
