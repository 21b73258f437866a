/* Stand-in for Realm (io.realm.RealmResults): the objects a query found, in order. */
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * This is a fixed list that does not follow later writes, unlike Realm's live, auto-updating
 * results.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> mItems;

    RealmResults(List<E> items) {
        mItems = items;
    }

    @Override
    public E get(int location) {
        return mItems.get(location);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    public E last() {
        return mItems.get(mItems.size() - 1);
    }

    /**
     * Removes every found object from the Realm; false if there was none.
     */
    public boolean deleteAllFromRealm() {
        if (mItems.isEmpty()) {
            return false;
        }
        for (E item : mItems) {
            item.deleteFromRealm();
        }
        mItems.clear();
        return true;
    }
}
