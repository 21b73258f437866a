/*
 * Declares a single callback, onLoad, with no arguments and no result.
 */
package tsou.uxuan.user.adapter.recycler;

public interface RecyclerAdapterEmptyListener {

    void onLoad();
}
