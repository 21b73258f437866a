/*
 * Swaps one view for another with a two-stage flip about the Y axis. The outgoing view turns 90
 * degrees away, then the incoming view turns in from the opposite side, and with scale set each
 * also shrinks to half size and grows back. A listener on the outgoing animation switches
 * visibility between the two stages. An AnimatorSet chains them so the second starts only after
 * the first ends.
 */
package tsou.uxuan.user.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 动画工具类
 */
public class AnimatorUtils {
    /**
     * @param fromView    要隐藏的View
     * @param toView      要显示的View
     * @param scale       是否伴随缩放
     * @param rightOrLeft 右翻转为true
     */
    public static void flip(final View fromView, final View toView, final boolean scale, boolean rightOrLeft) {
        // In a right flip, fromView turns 0→90 and toView comes in from −90→0. A left flip uses
        // −90 and 90, so the incoming view continues the same direction of rotation.
        int angle=rightOrLeft?90:-90;
        ObjectAnimator animatorOut, animatorIn;

        if (!scale) {
            animatorOut = ObjectAnimator.ofFloat(fromView, "rotationY", 0, angle);
            animatorIn = ObjectAnimator.ofFloat(toView, "rotationY", -angle, 0);
        } else {//伴随缩放
            animatorOut = ObjectAnimator.ofPropertyValuesHolder(fromView, PropertyValuesHolder.ofFloat("rotationY", 0, angle)
                    , PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.5f)
                    , PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.5f)
            );
            animatorIn = ObjectAnimator.ofPropertyValuesHolder(toView, PropertyValuesHolder.ofFloat("rotationY", -angle, 0)
                    , PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1.0f)
                    , PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1.0f)
            );
        }
        animatorOut.setInterpolator(new LinearInterpolator());//线性
        animatorIn.setInterpolator(new LinearInterpolator());

        // Each half lasts 300 ms, so the whole flip takes 600 ms.
        animatorOut.setDuration(300);//时长
        animatorIn.setDuration(300);
        //动画结束,control gone
        animatorOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The swap happens when fromView is edge-on at ±90 degrees, and toView starts
                // edge-on too, so no face visibly pops in.
                fromView.setVisibility(View.GONE);
                toView.setVisibility(View.VISIBLE);
                // The scale of fromView is reset to 1 so it is at full size when it is shown
                // again. Its rotationY is set again by the next flip's own start value.
                if(scale){//伴随缩放
                    fromView.setScaleX(1);
                    fromView.setScaleY(1);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // This forces the starting state whatever the views showed before. toView stays gone until
        // the listener reveals it, just before its own animation begins.
        fromView.setVisibility(View.VISIBLE);
        toView.setVisibility(View.GONE);

        AnimatorSet set = new AnimatorSet();
        set.play(animatorOut).before(animatorIn);
        set.start();
    }
}
