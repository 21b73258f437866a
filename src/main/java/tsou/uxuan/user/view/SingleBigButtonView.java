/*
 * A LinearLayout that wraps a single rounded text button, reads the button label and the layout's
 * background colour from XML attributes, and reports taps through a listener. All three
 * constructors end in the attribute-reading one, which stores both values and then calls initView
 * to inflate the layout, bind the button and apply them. Taps reach onButterKnifeClick through the
 * binding class and are passed on only when a listener is set. The text setters and
 * setButtonClickable change the button later, and do nothing while it is still unbound.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;

public class SingleBigButtonView extends LinearLayout {

    @BindView(R.id.singleButtonView_roundTv_send)
    RoundTextView singleButtonViewRoundTvSend;


    /**
     * Label read from the attributes or set later. It is reapplied to the button whenever a text
     * setter runs after binding.
     */
    private String mButtonText;
    /**
     * Resolved ARGB colour for the whole layout's background, not the button's own fill. It falls
     * back to white when the attribute is absent.
     */
    private
    @ColorInt
    int mBackgroundColor ;
    private OnSingleButtonClickListener mOnSingleButtonClickListener;

    public SingleBigButtonView(Context context) {
        this(context,null);
    }

    public SingleBigButtonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SingleBigButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleRes is 0, so only the XML attributes and the theme's defStyleAttr can supply
        // values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SingleBigButtonView ,defStyleAttr, 0);
        try {
            // index 0: button text, index 1: background color
            mButtonText = typedArray.getString(0);
            // getColor resolves the attribute to an ARGB int. The white fallback is used only when
            // index 1 is unset.
            mBackgroundColor = typedArray.getColor(1,
                    ContextCompat.getColor(getContext() , R.color.white));
        }catch (Exception e){
        }finally {
            // Recycling in finally returns the TypedArray even if reading throws. The array must
            // not be touched after this.
            typedArray.recycle();
        }

        // Must come after the attributes are read, because initView applies mButtonText and
        // mBackgroundColor straight away.
        initView();
    }

    public void initView(){
        // Inflating with this as root adds the merge layout's children directly to this view and
        // returns this view. Binding it fills singleButtonViewRoundTvSend and hooks up the click
        // handler.
        ButterKnife.bind(inflate(getContext(), R.layout.merge_single_bigbutton, this));
        singleButtonViewRoundTvSend.setText(mButtonText);
        setViewBackgroundColorInt(mBackgroundColor);
    }

    @OnClick({R.id.singleButtonView_roundTv_send})
    @Optional
    public void onButterKnifeClick(View view){
        switch (view.getId()){
            case R.id.singleButtonView_roundTv_send:{
                // With no listener set, taps are ignored.
                if (mOnSingleButtonClickListener != null){
                    mOnSingleButtonClickListener.onButtonClick();
                }
            }break;
        }
    }

    public void setViewPadding(int startPaddingPX, int topPaddingPX, int endPaddingPX , int bottomPaddingPX){
        setPadding(startPaddingPX, topPaddingPX, endPaddingPX, bottomPaddingPX);
    }

    /**
     * Takes a colour resource id and resolves it first. setViewBackgroundColorInt takes an already
     * resolved colour instead.
     */
    public void setViewBackgroundColor(@ColorRes int color){
        setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

    public void setViewBackgroundColorInt(@ColorInt int color){
        setBackgroundColor(color);
    }

    public void setButtonText(@StringRes int res){
        mButtonText = getContext().getString(res);
        if (singleButtonViewRoundTvSend != null){
            singleButtonViewRoundTvSend.setText(mButtonText);
        }
    }

    public void setButtonText(String res){
        mButtonText = res;
        if (singleButtonViewRoundTvSend != null){
            singleButtonViewRoundTvSend.setText(mButtonText);
        }
    }

    /**
     * 是否启用按钮
     * @param clickable - true 启用 false 禁用
     */
    public void setButtonClickable(boolean clickable){
        // Before initView has bound the button this does nothing, and the requested state is not
        // remembered for later.
        if (singleButtonViewRoundTvSend != null){
            singleButtonViewRoundTvSend.setClickable(clickable);

            if (clickable){
                // Enabled means a red fill, red_click while pressed, and white_click text while
                // pressed.
                singleButtonViewRoundTvSend.getDelegate().setBackgroundColor(getResources().getColor(R.color.red));
                singleButtonViewRoundTvSend.getDelegate().setBackgroundPressColor(getResources().getColor(R.color.red_click));
                singleButtonViewRoundTvSend.getDelegate().setTextPressColor(getResources().getColor(R.color.white_click));
            }else {
                // Disabled uses text_color_c8 for both the fill and the pressed fill, so a press
                // shows no change.
                singleButtonViewRoundTvSend.getDelegate().setBackgroundColor(getResources().getColor(R.color.text_color_c8));
                singleButtonViewRoundTvSend.getDelegate().setBackgroundPressColor(getResources().getColor(R.color.text_color_c8));
                singleButtonViewRoundTvSend.getDelegate().setTextPressColor(getResources().getColor(R.color.white));
            }
        }
    }

    public void setOnSingleButtonClickListener(OnSingleButtonClickListener onSingleButtonClickListener) {
        mOnSingleButtonClickListener = onSingleButtonClickListener;
    }

    public interface OnSingleButtonClickListener {
        void onButtonClick();
    }



}
