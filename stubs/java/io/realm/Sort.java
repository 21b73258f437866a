/* Stand-in for Realm (io.realm.Sort): sort order of a query. */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
