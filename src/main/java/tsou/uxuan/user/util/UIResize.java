/*
 * Scales design-size dimensions by the global width ratio StaticConstant.scaleRate_W and applies
 * them to views. reSizeValue returns one scaled int. The four set*ResizeUI methods share the same
 * body: they read the view's current LayoutParams, overwrite width and height with values scaled
 * through the nested AdapterUtils, and set the params back. Height is also multiplied by the width
 * ratio, so a view keeps its design aspect ratio.
 */
package tsou.uxuan.user.util;

import android.view.View;
import android.view.ViewGroup;

import tsou.uxuan.user.config.StaticConstant;

public class UIResize {
    /**
     * 重新计算尺寸
     *
     * @param size
     * @return
     */
    public static int reSizeValue(int size) {
        // The cast truncates toward zero: size 100 at ratio 1.5 gives 150, and size 101 at ratio
        // 0.5 gives 50, not 51.
        return (int) (size * (double) StaticConstant.scaleRate_W);
    }

    /**
     * 设置 线性布局下的 view 的大小
     *
     * @param resizeView
     * @param width
     * @param height
     */
    public static void setLinearResizeUI(View resizeView, int width, int height) {
        // The view must already have layout params, as views inflated from XML do; getLayoutParams
        // returns null otherwise, and the next line then throws.
        ViewGroup.LayoutParams params = resizeView.getLayoutParams();
        params.width = (int) AdapterUtils.getImageWidth(StaticConstant.scaleRate_W, width);
        params.height = (int) AdapterUtils.getImageHeight(StaticConstant.scaleRate_W, height);
        // Setting the params back is what makes the view request a new layout; changing the fields
        // alone does not re-measure it.
        resizeView.setLayoutParams(params);
    }

    /**
     * 设置相对布局下的 view 的大小
     *
     * @param resizeView
     * @param width
     * @param height
     */
    public static void setRelativeResizeUI(View resizeView, int width, int height) {
        ViewGroup.LayoutParams params = resizeView.getLayoutParams();
        params.width = (int) AdapterUtils.getImageWidth(StaticConstant.scaleRate_W, width);
        params.height = (int) AdapterUtils.getImageHeight(StaticConstant.scaleRate_W, height);
        resizeView.setLayoutParams(params);
    }

    /**
     * 设置FrameLayout下的 view 的大小
     *
     * @param resizeView
     * @param width
     * @param height
     */
    public static void setFrameResizeUI(View resizeView, int width, int height) {
        ViewGroup.LayoutParams params = resizeView.getLayoutParams();
        params.width = (int) AdapterUtils.getImageWidth(StaticConstant.scaleRate_W, width);
        params.height = (int) AdapterUtils.getImageHeight(StaticConstant.scaleRate_W, height);
        resizeView.setLayoutParams(params);
    }

    /**
     * 设置FrameLayout下的 view 的大小
     *
     * @param resizeView
     * @param width
     * @param height
     */
    public static void setFrameResizeUI1(View resizeView, int width, int height) {
        ViewGroup.LayoutParams params = resizeView.getLayoutParams();
        params.width = (int) AdapterUtils.getImageWidth(StaticConstant.scaleRate_W, width);
        params.height = (int) AdapterUtils.getImageHeight(StaticConstant.scaleRate_W, height);
        resizeView.setLayoutParams(params);
    }


    /**
     * Both helpers multiply in double and leave truncation to the caller; the height helper also
     * takes the width ratio.
     */
    public static class AdapterUtils {
        public static double getImageWidth(double pWidthRatio, int pWidth) {
            return (pWidthRatio * (double) pWidth);
        }

        public static double getImageHeight(double pWidthRatio, int pHeight) {
            return (pWidthRatio * (double) pHeight);
        }
    }

}
