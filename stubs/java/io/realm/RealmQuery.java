/* Stand-in for Realm (io.realm.RealmQuery): filters the stored objects of one class by field values. */
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<String> mFields = new ArrayList<>();
    private final List<Object> mValues = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        mFields.add(fieldName);
        mValues.add(value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        mFields.add(fieldName);
        mValues.add(value);
        return this;
    }

    public E findFirst() {
        List<JsonObject> rows = matching();
        return rows.isEmpty() ? null : mRealm.attach(mClass, rows.get(0));
    }

    public RealmResults<E> findAll() {
        return results(matching());
    }

    public RealmResults<E> findAllSorted(final String fieldName, final Sort sortOrder) {
        List<JsonObject> rows = matching();
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = compareValues(a.get(fieldName), b.get(fieldName));
                return sortOrder == Sort.DESCENDING ? -c : c;
            }
        });
        return results(rows);
    }

    private RealmResults<E> results(List<JsonObject> rows) {
        List<E> items = new ArrayList<>();
        for (JsonObject row : rows) {
            items.add(mRealm.attach(mClass, row));
        }
        return new RealmResults<>(items);
    }

    private List<JsonObject> matching() {
        List<JsonObject> list = new ArrayList<>();
        JsonArray rows = mRealm.rows(mClass);
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < mFields.size() && match; i++) {
                // A field the class does not have reads as null, so it matches only a null value;
                // Realm rejects an unknown field name.
                match = matches(row.get(mFields.get(i)), mValues.get(i));
            }
            if (match) {
                list.add(row);
            }
        }
        return list;
    }

    private static boolean matches(JsonElement stored, Object value) {
        if (stored == null || stored.isJsonNull()) {
            return value == null;
        }
        if (value instanceof Number) {
            return stored.getAsJsonPrimitive().isNumber() && stored.getAsDouble() == ((Number) value).doubleValue();
        }
        return value != null && value.toString().equals(stored.getAsString());
    }

    private static int compareValues(JsonElement a, JsonElement b) {
        boolean aNull = a == null || a.isJsonNull();
        boolean bNull = b == null || b.isJsonNull();
        if (aNull || bNull) {
            return aNull == bNull ? 0 : (aNull ? -1 : 1);
        }
        if (a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }
}
