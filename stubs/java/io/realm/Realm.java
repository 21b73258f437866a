/* Stand-in for Realm (io.realm.Realm): a small object store. Objects are kept as copies of their fields
   (Gson trees), one table per class, keyed by the @PrimaryKey field when the class has one (without one,
   appended). The tables live in a JSON file in the app's files dir: read when the Realm is first opened,
   written on each commitTransaction. Query results are copies that remember their row, so
   deleteFromRealm and copyToRealmOrUpdate act on the stored object. */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

public class Realm {

    static Context sContext;
    private static final Map<String, Realm> sInstances = new HashMap<>();
    private static final Map<Class<?>, String> sPrimaryKeys = new HashMap<>();
    static final Gson GSON = new Gson();

    private final File mFile;
    // class name -> array of rows
    private final JsonObject mTables;
    private boolean mInTransaction;

    private Realm(File file, JsonObject tables) {
        mFile = file;
        mTables = tables;
    }

    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * One Realm per file: opening the same file again gives the same data.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        // Every caller and every thread shares this one instance, and nothing closes it; in Realm,
        // an instance is bound to the thread that opened it and is closed by reference count.
        String path = configuration.file.getAbsolutePath();
        Realm realm = sInstances.get(path);
        if (realm == null) {
            realm = new Realm(configuration.file, read(configuration.file));
            sInstances.put(path, realm);
        }
        return realm;
    }

    private static JsonObject read(File file) {
        if (!file.exists()) {
            return new JsonObject();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    private void write() {
        File tmp = new File(mFile.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), "UTF-8")) {
            GSON.toJson(mTables, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + mFile, e);
        }
        if (!tmp.renameTo(mFile)) {
            throw new IllegalStateException("Cannot write " + mFile);
        }
    }

    /**
     * Writes go straight to the tables in memory; commitTransaction saves them to the file.
     */
    public void beginTransaction() {
        // This only sets a flag, so a nested begin goes through and other writers are not held
        // back; Realm throws on a nested beginTransaction and makes other threads' write
        // transactions wait.
        mInTransaction = true;
    }

    public synchronized void commitTransaction() {
        // The file is saved even when no transaction is open, where Realm throws.
        mInTransaction = false;
        write();
    }

    public boolean isInTransaction() {
        return mInTransaction;
    }

    /**
     * Drops the writes made since beginTransaction: the tables are read back from the file.
     */
    public synchronized void cancelTransaction() {
        mInTransaction = false;
        for (String name : new ArrayList<>(mTables.keySet())) {
            mTables.remove(name);
        }
        for (Map.Entry<String, JsonElement> table : read(mFile).entrySet()) {
            mTables.add(table.getKey(), table.getValue());
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores a copy of the object, replacing the stored object with the same primary key.
     */
    @SuppressWarnings("unchecked")
    public synchronized <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // No open transaction is required, and an object whose class has no @PrimaryKey is
        // appended; Realm throws in both cases.
        Class<E> clazz = (Class<E>) object.getClass();
        JsonObject row = GSON.toJsonTree(object).getAsJsonObject();
        JsonArray rows = rows(clazz);
        String key = primaryKey(clazz);
        if (key != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (same(rows.get(i).getAsJsonObject().get(key), row.get(key))) {
                    rows.set(i, row);
                    return attach(clazz, row);
                }
            }
        }
        rows.add(row);
        return attach(clazz, row);
    }

    /**
     * A detached copy: changing it changes nothing stored.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        // Any object is copied here, whether it came from a query or not; Realm accepts only valid
        // managed objects.
        return (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E object : objects) {
            list.add(copyFromRealm(object));
        }
        return list;
    }

    synchronized void delete(RealmObject object) {
        JsonArray rows = rows(object.getClass());
        String key = primaryKey(object.getClass());
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (key != null ? same(row.get(key), object.row.get(key)) : row == object.row) {
                rows.remove(i);
            }
        }
        object.realm = null;
        object.row = null;
    }

    synchronized JsonArray rows(Class<?> clazz) {
        JsonArray rows = mTables.getAsJsonArray(clazz.getName());
        if (rows == null) {
            rows = new JsonArray();
            mTables.add(clazz.getName(), rows);
        }
        return rows;
    }

    <E extends RealmObject> E attach(Class<E> clazz, JsonObject row) {
        // The object is only a copy, so setting its fields changes nothing stored until it goes
        // back through copyToRealmOrUpdate; the setters of a managed Realm object write to the
        // store.
        E object = GSON.fromJson(row, clazz);
        object.realm = this;
        object.row = row;
        return object;
    }

    private static boolean same(JsonElement a, JsonElement b) {
        return a == null ? b == null : a.equals(b);
    }

    private static synchronized String primaryKey(Class<?> clazz) {
        if (sPrimaryKeys.containsKey(clazz)) {
            return sPrimaryKeys.get(clazz);
        }
        String key = null;
        for (Class<?> c = clazz; c != null && key == null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    key = field.getName();
                }
            }
        }
        sPrimaryKeys.put(clazz, key);
        return key;
    }
}
