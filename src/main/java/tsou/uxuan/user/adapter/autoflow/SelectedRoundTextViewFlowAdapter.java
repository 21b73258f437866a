/*
 * Renders selectable items in a flow layout from a caller-supplied item layout, with single or
 * multiple selection. Selection lives on the items: onItemSelect changes their flags by position
 * and calls notifyDataSetChange, after which getView shows each flag as the text view's selected
 * state. getSelectedData and resetUnchecked read and clear the same flags.
 */
package tsou.uxuan.user.adapter.autoflow;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.widget.AutoFlowLayout;
import tsou.uxuan.user.widget.FlowAdapter;
import tsou.uxuan.user.widget.SelectorRoundTextView;

/**
 * 支持单选或多选
 */
public class SelectedRoundTextViewFlowAdapter<T extends ISelectedData> extends FlowAdapter<T>{

    private boolean isMultiple;
    private boolean isSingleEnable;// 单选时是否可以点击当前项取消
    private int mResourceId; // 子元素布局文件
    /**
     * Reused by getSelectedData, which clears and refills it on each call, so a list returned
     * earlier changes on the next call.
     */
    private List<T> mSelectedList = new ArrayList<>();

    public SelectedRoundTextViewFlowAdapter(AutoFlowLayout autoFlowLayout, boolean isMultiple, boolean isSingleEnable, @LayoutRes int itemViewId) {
        super(autoFlowLayout);
        this.isMultiple = isMultiple;
        this.isSingleEnable = isSingleEnable;
        this.mResourceId = itemViewId;
    }

    @Override
    public View getView(ISelectedData data) {
        LayoutInflater inflater = LayoutInflater.from(mAutoFlowLayout.getContext());
        View view = inflater.inflate(mResourceId, null, false);

        // The supplied item layout must contain a SelectorRoundTextView with this id.
        SelectorRoundTextView roundTextView = (SelectorRoundTextView) view.findViewById(R.id.selectorRoundTextView);
        roundTextView.setText(data.getContent());
        roundTextView.setSelected(data.isSelected());
        return view;
    }

    /**
     * 点击通知点击事件
     * @param tag 被点击项的位置
     */
    public void onItemSelect(int tag) {
        if (isEmpty()) {
            return;
        }
        // In multiple mode only the tapped position is flipped and every other item keeps its
        // state; a tag outside the list range changes nothing.
        if (isMultiple) {
            for (int i = 0; i < getData().size(); i++) {
                if (tag == i) {
                    ((ISelectedData) getItem(i)).setSelect(!((ISelectedData) getItem(i)).isSelected());
                }
            }
        } else {
            // In single mode every other position is cleared. When isSingleEnable is true the
            // tapped item is flipped, so a second tap deselects it; otherwise the tapped item is
            // only set to true, so it stays selected.
            for (int i = 0; i < getData().size(); i++) {
                if (tag == i) {
                    if (isSingleEnable) {
                        ((ISelectedData) getItem(i)).setSelect(!((ISelectedData) getItem(i)).isSelected());
                    } else {
                        if (((ISelectedData) getItem(i)).isSelected()) {
                        } else {
                            ((ISelectedData) getItem(i)).setSelect(true);
                        }
                    }
                } else {
                    ((ISelectedData) getItem(i)).setSelect(false);
                }
            }
        }
        notifyDataSetChange();
    }

    /**
     * 获得选中的项
     * @return 选中的List
     */
    public List<T> getSelectedData() {
        mSelectedList.clear();
        if (getData() == null || getData().isEmpty()) {
            return mSelectedList;
        }
        for (T item : getData()) {
            if (item.isSelected()) {
                mSelectedList.add(item);
            }
        }
        return mSelectedList;
    }

    /**
     * 重置未选择状态
     */
    public void resetUnchecked() {
        if (getData() == null || getData().isEmpty()) {
            return;
        }
        for (T item : getData()) {
            if (item.isSelected()) {
                item.setSelect(false);
            }
        }
        notifyDataSetChange();

    }
}
