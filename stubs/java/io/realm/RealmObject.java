/* Stand-in for Realm (io.realm.RealmObject): base of the stored classes. An object returned by a query
   remembers its Realm and its stored row, so deleteFromRealm can remove it. */
package io.realm;

import com.google.gson.JsonObject;

public abstract class RealmObject {

    // transient: not part of the stored fields
    transient Realm realm;
    transient JsonObject row;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("This object is not stored in a Realm");
        }
        // No open transaction is needed here, unlike Realm.
        realm.delete(this);
    }
}
