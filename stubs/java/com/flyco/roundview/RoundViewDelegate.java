/* Stand-in for FlycoRoundView (com.flyco.roundview): builds a rounded background with stroke (a GradientDrawable, with a pressed state when press colours are set) from its setters. No XML attributes are read: until a setter runs the view keeps the background its layout gave it. */
package com.flyco.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

public class RoundViewDelegate {
    private static final int NONE = Integer.MAX_VALUE;

    private final View view;
    private int backgroundColor;
    private int backgroundPressColor = NONE;
    private int strokeColor;
    private int strokePressColor = NONE;
    private int textPressColor = NONE;
    private int cornerRadius;
    /** the bottom corners set one by one; 0 = the common radius */
    private int cornerRadius_BL;
    private int cornerRadius_BR;
    /** stands in for the stroke width the layouts would give: 1dp */
    private int strokeWidth;
    private boolean isRadiusHalfHeight;
    private boolean applied;
    private int layoutHeight;

    public RoundViewDelegate(View view, Context context) {
        this.view = view;
        this.strokeWidth = Math.max(1, (int) (context.getResources().getDisplayMetrics().density + 0.5f));
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public void setBackgroundPressColor(int backgroundPressColor) {
        this.backgroundPressColor = backgroundPressColor;
        setBgSelector();
    }

    /** radius in pixels */
    public void setCornerRadius(int cornerRadius) {
        // The value is stored as given, in pixels, whereas FlycoRoundView's setter converts it
        // from dp first.
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public void setCornerRadius_BL(int cornerRadius_BL) {
        // Stored in pixels as given, unlike the library's setter, which converts from dp.
        this.cornerRadius_BL = cornerRadius_BL;
        setBgSelector();
    }

    public void setCornerRadius_BR(int cornerRadius_BR) {
        this.cornerRadius_BR = cornerRadius_BR;
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokePressColor(int strokePressColor) {
        this.strokePressColor = strokePressColor;
        setBgSelector();
    }

    public void setTextPressColor(int textPressColor) {
        this.textPressColor = textPressColor;
        setBgSelector();
    }

    /** true: the corners are half the view's height (a pill) */
    public void setIsRadiusHalfHeight(boolean isRadiusHalfHeight) {
        this.isRadiusHalfHeight = isRadiusHalfHeight;
        setBgSelector();
    }

    /** Called by the round views after layout, so a half-height radius follows the size. */
    void onLayout() {
        if (applied && isRadiusHalfHeight && view.getHeight() != layoutHeight) {
            layoutHeight = view.getHeight();
            setBgSelector();
        }
    }

    private GradientDrawable drawable(int color, int stroke) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        float r = isRadiusHalfHeight ? view.getHeight() / 2f : cornerRadius;
        if (cornerRadius_BL > 0 || cornerRadius_BR > 0) {
            gd.setCornerRadii(new float[]{r, r, r, r, cornerRadius_BR, cornerRadius_BR, cornerRadius_BL, cornerRadius_BL});
        } else {
            gd.setCornerRadius(r);
        }
        if (stroke != 0) {
            gd.setStroke(strokeWidth, stroke);
        }
        return gd;
    }

    private void setBgSelector() {
        applied = true;
        StateListDrawable bg = new StateListDrawable();
        if (backgroundPressColor != NONE || strokePressColor != NONE) {
            bg.addState(new int[]{android.R.attr.state_pressed}, drawable(
                    backgroundPressColor == NONE ? backgroundColor : backgroundPressColor,
                    strokePressColor == NONE ? strokeColor : strokePressColor));
        }
        bg.addState(new int[]{}, drawable(backgroundColor, strokeColor));
        view.setBackground(bg);

        if (view instanceof TextView && textPressColor != NONE) {
            ColorStateList textColors = ((TextView) view).getTextColors();
            ((TextView) view).setTextColor(new ColorStateList(
                    new int[][]{new int[]{-android.R.attr.state_pressed}, new int[]{android.R.attr.state_pressed}},
                    new int[]{textColors.getDefaultColor(), textPressColor}));
        }
    }
}
