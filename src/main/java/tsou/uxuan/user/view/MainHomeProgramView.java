/*
 * A RelativeLayout header with a title and an optional "more" label. It inflates a merge layout
 * into itself and binds both TextViews before reading attributes, so the setters can reach the
 * children. The title and the more flag are then applied through the public setters. Showing
 * "more" switches the whole header to the white_yx_color drawable background. Hiding it restores
 * plain white, so the header's look follows the flag.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tsou.uxuan.user.R;

/**
 * 首界面的视图
 * 初始化View
 * 一个标题一个副标题,
 *
 * 还有一个可用更多动作
 *
 */
public class MainHomeProgramView extends RelativeLayout {
    @BindView(R.id.homeMainProgram_tv_title)
    TextView homeMainProgramTvTitle;
    @BindView(R.id.homeMainProgram_tv_rightMore)
    TextView homeMainProgramTvRightMore;


    /**
     * mDes is read from its attribute and stored, but it is not applied to any child here.
     */
    private String mTitle,mDes;
    private boolean hasMore;
    public MainHomeProgramView(Context context) {
        this(context,null);
    }

    public MainHomeProgramView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MainHomeProgramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation and binding come before the attribute reads, so setTitle and setHasMore find
        // their children bound.
        initView();
        // A default style resource of 0 means values come only from the XML, the theme or the
        // getter fallbacks.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MainHomeProgramView,defStyleAttr,0);
        try{
            mTitle = a.getString(2);
            mDes = a.getString(0);
            // When the attribute is absent, the "more" label starts hidden.
            hasMore = a.getBoolean(1, false);
        }finally {
            a.recycle();
        }

        /*初始化*/

        setTitle(mTitle);
        setHasMore(hasMore);

    }

    public void initView() {
        // The merge layout's children attach directly to this view. bind(this) then finds them by
        // id among its children.
        inflate(getContext(), R.layout.merge_home_main_title,this);

        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        this.mTitle = title;
        if (homeMainProgramTvTitle !=null)
            homeMainProgramTvTitle.setText(title);
    }
    /**
     * The flag is stored even if the label is not yet bound. The background and visibility change
     * only once the label exists.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (homeMainProgramTvRightMore !=null){
            if (hasMore){
                setBackgroundDrawable(getResources().getDrawable(R.drawable.white_yx_color));
                homeMainProgramTvRightMore.setVisibility(View.VISIBLE);
            }else {
                setBackgroundColor(getResources().getColor(R.color.white));
                homeMainProgramTvRightMore.setVisibility(View.GONE);
            }
        }
    }



}
