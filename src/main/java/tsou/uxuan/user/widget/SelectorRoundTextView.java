/*
 * Round text view that holds two colour sets, normal and selected. Each set covers background,
 * stroke and text, both pressed and unpressed. Whenever setSelected runs, the whole set is pushed
 * into the RoundTextView delegate. Colours come from the SelectorRoundTextView styleable, with app
 * colours as defaults. The constructor applies the normal set before the view is first shown.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.okhttp.L;

public class SelectorRoundTextView extends RoundTextView{

    /**
     * Normal-state colours, applied when the view is not selected.
     */
    private int backgroundColor;
    private int backgroundPressColor;
    private int strokeColor;
    private int strokePressColor;
    private int textColor;
    private int textPressColor;

    /**
     * Selected-state colours. isSelected keeps the last value passed to setSelected.
     */
    private int backgroundSelectedColor;
    private int backgroundPressSelectedColor;
    private int strokeSelectedColor;
    private int strokePressSelectedColor;
    private int textSelectedColor;
    private int textPressSelectedColor;
    private boolean isSelected;


    public SelectorRoundTextView(Context context) {
        this(context, null);
    }

    public SelectorRoundTextView(Context context, AttributeSet attributeSet){
        this(context, attributeSet, 0);
    }

    public SelectorRoundTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // getColor reads by position within the styleable array, so each index must match that
        // array's attribute order. The stroke selected pair reads 7 then 6 and the text selected
        // pair reads 11 then 10, the reverse of the other pairs.
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.SelectorRoundTextView);
        try {
            backgroundColor = a.getColor(0, ActivityCompat.getColor(context,R.color.white));
            backgroundPressColor = a.getColor(1, ActivityCompat.getColor(context,R.color.white_click));
            strokeColor = a.getColor(4, ActivityCompat.getColor(context,R.color.white_click));
            strokePressColor = a.getColor(5, ActivityCompat.getColor(context,R.color.white_click));
            textColor = a.getColor(8, ActivityCompat.getColor(context,R.color.text_color_66));
            textPressColor = a.getColor(9, Color.parseColor("#80666666"));
            backgroundSelectedColor = a.getColor(2, ActivityCompat.getColor(context,R.color.red));
            backgroundPressSelectedColor = a.getColor(3, ActivityCompat.getColor(context,R.color.red_click));
            strokeSelectedColor = a.getColor(7, ActivityCompat.getColor(context,R.color.red_click));
            strokePressSelectedColor = a.getColor(6, ActivityCompat.getColor(context,R.color.red_click));
            textSelectedColor = a.getColor(11, ActivityCompat.getColor(context,R.color.white));
            textPressSelectedColor = a.getColor(10, ActivityCompat.getColor(context,R.color.white_click));
        } finally {
            // Recycled in finally so the typed array is returned even if a lookup throws.
            a.recycle();
        }
        // Pushes the normal set into the delegate, since the fields above are only read, not
        // applied.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        // The View version of setSelected is not called, so this flag, not View's own state, is
        // what isSelected reports.
        isSelected = selected;
        L.i("-------------"  + isSelected);
        if(selected){
            setTextColor(textSelectedColor);
            getDelegate().setBackgroundColor(backgroundSelectedColor);
            getDelegate().setBackgroundPressColor(backgroundPressSelectedColor);
            getDelegate().setTextPressColor(textPressSelectedColor);
            getDelegate().setStrokeColor(strokeSelectedColor);
            getDelegate().setStrokePressColor(strokePressSelectedColor);
        }else{
            setTextColor(textColor);
            getDelegate().setBackgroundColor(backgroundColor);
            getDelegate().setBackgroundPressColor(backgroundPressColor);
            getDelegate().setTextPressColor(textPressColor);
            getDelegate().setStrokeColor(strokeColor);
            getDelegate().setStrokePressColor(strokePressColor);
        }
    }


    /**
     * Returns the flag stored by setSelected, so callers see the colour set currently applied.
     */
    @Override
    public boolean isSelected() {
        return isSelected;
    }
}
