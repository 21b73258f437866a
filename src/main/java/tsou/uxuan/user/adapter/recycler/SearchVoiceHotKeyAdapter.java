/*
 * Binds a plain list of strings into one-line text rows, putting each string into
 * searchVoiceHotKey_tv.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;

import tsou.uxuan.user.R;

public class SearchVoiceHotKeyAdapter extends BaseRecyclerAdapter<String, YXBaseViewHolder> {

    public SearchVoiceHotKeyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_seachervoice_linetext);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, String item) {
        helper.setText(R.id.searchVoiceHotKey_tv, item);
    }

    /**
     * 0 means no empty-state image or text resource is given.
     */
    @Override
    public int getEmptyDrawable() {
        return 0;
    }

    @Override
    public int getEmptyText() {
        return 0;
    }
}
