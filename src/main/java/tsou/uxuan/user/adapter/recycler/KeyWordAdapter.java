/*
 * Shows plain keyword strings, one per row, and registers the smMenuView child for click callbacks
 * so the host can act on it. It extends BaseQuickAdapter directly and takes its data at
 * construction.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import tsou.uxuan.user.R;

/**
 * 关键字搜索recycler adapter
 */
public class KeyWordAdapter extends BaseQuickAdapter<String, YXBaseViewHolder> {

    public KeyWordAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(YXBaseViewHolder viewHolder, String item) {
        viewHolder.setText(R.id.keyword_item_content, item);
        viewHolder.addOnClickListener(R.id.smMenuView);
    }

}
