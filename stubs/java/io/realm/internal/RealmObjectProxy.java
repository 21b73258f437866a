/* Stand-in for Realm (io.realm.internal.RealmObjectProxy): the interface of Realm's generated proxies. The
   stand-in store keeps plain copies, so no object implements it. */
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
