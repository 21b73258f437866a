/*
 * Turns each search item into a rounded text view for a flow layout, copying the item's content
 * string into a view inflated from a fixed item layout.
 */
package tsou.uxuan.user.adapter.autoflow;

import android.view.LayoutInflater;
import android.view.View;

import tsou.uxuan.user.R;
import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.widget.AutoFlowLayout;
import tsou.uxuan.user.widget.FlowAdapter;
import tsou.uxuan.user.widget.SelectorRoundTextView;

public class GlobalSearchRoundTextViewFlowAdapter<T extends IStringContent> extends FlowAdapter<T> {

    public GlobalSearchRoundTextViewFlowAdapter(AutoFlowLayout autoFlowLayout) {
        super(autoFlowLayout);
    }

    @Override
    public View getView(T data) {
        LayoutInflater inflater = LayoutInflater.from(mAutoFlowLayout.getContext());
        // No parent is passed, so the returned view is unattached and left for the caller to
        // place.
        View view = inflater.inflate(R.layout.item_flow_globalsearch_roundtextview, null, false);

        SelectorRoundTextView roundTextView = (SelectorRoundTextView) view.findViewById(R.id.selectorRoundTextView);
        roundTextView.setText(data.getContent());
        return view;
    }
}
