/*
 * Shows a dialog for one service specification option: its text, a selectable row for the option,
 * and a swipeable pager of its images with a "current/total" counter. The ServerPriceList arrives
 * through the arguments. onCreateView binds the views, reads the option and fills the views
 * through setData, which wraps each image string in an Image for initViewPager. Tapping the option
 * row asks a hosting SerVerDetailActivity to refresh with this option, and refreshView flips the
 * row's selected state. Clicks that reach the root view dismiss the dialog.
 */
package tsou.uxuan.user.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhongjiang.dyn.imageselector.adapter.ImagePagerAdapter;
import com.zhongjiang.dyn.imageselector.entry.Image;
import com.zhongjiang.dyn.imageselector.view.ImageSelectorPreViewPager;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.SerVerDetailActivity;
import tsou.uxuan.user.bean.ServerPriceList;

/**
 * 选择规格，详情界面
 */

public class GuiGeContentDialogFragement extends BaseFragmentDialog {
    @BindView(R.id.guigeContent_viewPager)
    ImageSelectorPreViewPager guigeContentViewPager;
    @BindView(R.id.guigeContent_roundTv_position)
    RoundTextView guigeContentRoundTvPosition;
    @BindView(R.id.flowGuige_textView)
    TextView flowGuigeTextView;
    @BindView(R.id.include_ll_flowGuige)
    LinearLayout includeLlFlowGuige;
    /**
     * Set in onCreateView and used in onDestroyView to null the bound fields.
     */
    Unbinder unbinder;
    /**
     * The option read from the "DATA" argument; setData takes its content text from this field.
     */
    private ServerPriceList mData;

    public static GuiGeContentDialogFragement newInstance(ServerPriceList mData) {
        Bundle args = new Bundle();
        GuiGeContentDialogFragement fragment = new GuiGeContentDialogFragement();
        // Stored under "DATA", the key onCreateView reads back.
        args.putParcelable("DATA", mData);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_guige_content, null);
        // Views must be bound before setData below, which writes into them.
        unbinder = ButterKnife.bind(this, view);
        mData = getArguments().getParcelable("DATA");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        // Runs inside onCreateView, so the views are filled before the dialog appears; the row's
        // selected state starts from the option's checked flag.
        setData(mData.isChecked(), mData);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 赋值，初始化数据
     *
     * @param check
     * @param mData
     */
    public void setData(boolean check, ServerPriceList mData) {
        includeLlFlowGuige.setSelected(check);
        flowGuigeTextView.setText(this.mData.getContent());
        List<Image> mImages = new ArrayList<>();
        // A null image list leaves mImages empty, and initViewPager then returns without touching
        // the pager or the counter.
        if (mData.getImages() != null) {
            for (String mext : mData.getImages()) {
                mImages.add(new Image(mext));
            }
        }
        initViewPager(mImages);
    }

    @Optional
    @OnClick(R.id.include_ll_flowGuige)
    public void onButterKnifeClick(View v) {
        switch (v.getId()) {
            case R.id.include_ll_flowGuige:
                // The tap is passed on only when the host is a SerVerDetailActivity; any other
                // host ignores it.
                if (getActivity() instanceof SerVerDetailActivity) {
                    ((SerVerDetailActivity) getActivity()).requestRefreshCard(mData);
                }
                break;
        }
    }

    /**
     * 初始化 ViewPager
     */
    private void initViewPager(final List<Image> mImages) {
        if (mImages == null || mImages.isEmpty()) {
            return;
        }
        // The counter is shown only when there are at least two images to page through.
        if (mImages.size() == 1) {
            guigeContentRoundTvPosition.setVisibility(View.GONE);
        } else {
            guigeContentRoundTvPosition.setVisibility(View.VISIBLE);
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), mImages);
        guigeContentViewPager.setAdapter(adapter);
        guigeContentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so with 3 images the second page has position 1 and
                // shows "2/3".
                guigeContentRoundTvPosition.setText((position + 1) + "/" + mImages.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager opens on the first page, and onPageSelected does not fire for that initial
        // page, so its counter text is set here.
        guigeContentRoundTvPosition.setText("1/" + mImages.size());
    }

    public void refreshView() {
        // Does nothing once the view has been destroyed and unbind has nulled the field.
        if (includeLlFlowGuige != null) {
            if (includeLlFlowGuige.isSelected()) {
                includeLlFlowGuige.setSelected(false);
            } else {
                includeLlFlowGuige.setSelected(true);
            }
        }
    }
}
