/*
 * Maps CheckGpsToAreaBean objects onto rows of the class_CheckGpsToAreaBean table of a Realm
 * database. Each accessor reads or writes one column of the row held in proxyState, using column
 * indices cached in CheckGpsToAreaBeanColumnInfo. validateTable checks an opened file's table
 * against the expected eight-column layout, with AreateId as an indexed, non-null integer primary
 * key, and returns the indices the accessors then use. Static helpers move data in and out: JSON
 * objects and streams, copying or updating unmanaged beans, native bulk inserts and detached
 * copies. A proxy works only after realm$injectObjectContext has pulled the realm, row and column
 * info from the shared object context, which the factory paths here fill just before constructing
 * a proxy and clear afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tsou.uxuan.user.bean.CheckGpsToAreaBean;

/**
 * Managed counterpart of CheckGpsToAreaBean: field storage moves from Java fields into a database
 * row, and every realmGet$/realmSet$ call goes through proxyState.
 */
public class CheckGpsToAreaBeanRealmProxy extends CheckGpsToAreaBean
        implements RealmObjectProxy, CheckGpsToAreaBeanRealmProxyInterface {

    /**
     * Holds the table column index for each of the eight persisted fields, so accessors can
     * address a column by a stored long instead of looking it up by name on every call.
     */
    static final class CheckGpsToAreaBeanColumnInfo extends ColumnInfo {

        /**
         * Each index field is filled either from the live table by the first constructor or copied
         * from another instance; the accessors trust these values without rechecking them.
         */
        long AreateIdIndex;
        long isSignIndex;
        long areaNameIndex;
        long areaCodeIndex;
        long cityNameIndex;
        long cityCodeIndex;
        long nlevelIndex;
        long isOpenIndex;

        /**
         * Resolves every field name to its column index in the given table; if a name is absent
         * from the table, the result depends on addColumnDetails, so validateTable checks names
         * through its own columnTypes map as well.
         */
        CheckGpsToAreaBeanColumnInfo(SharedRealm realm, Table table) {
            // Eight matches the number of addColumnDetails calls below and the count validateTable
            // insists on.
            super(8);
            this.AreateIdIndex = addColumnDetails(table, "AreateId", RealmFieldType.INTEGER);
            this.isSignIndex = addColumnDetails(table, "isSign", RealmFieldType.INTEGER);
            this.areaNameIndex = addColumnDetails(table, "areaName", RealmFieldType.STRING);
            this.areaCodeIndex = addColumnDetails(table, "areaCode", RealmFieldType.STRING);
            this.cityNameIndex = addColumnDetails(table, "cityName", RealmFieldType.STRING);
            this.cityCodeIndex = addColumnDetails(table, "cityCode", RealmFieldType.STRING);
            this.nlevelIndex = addColumnDetails(table, "nlevel", RealmFieldType.INTEGER);
            this.isOpenIndex = addColumnDetails(table, "isOpen", RealmFieldType.INTEGER);
        }

        /**
         * Builds a snapshot of another column info; the base constructor handles the mutable flag,
         * and copy(src, this) then brings over the eight indices, which the base class cannot know
         * about.
         */
        CheckGpsToAreaBeanColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info without knowing the concrete subtype.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CheckGpsToAreaBeanColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be CheckGpsToAreaBeanColumnInfo instances, because the casts below
         * throw ClassCastException for any other ColumnInfo; when a field is added, a line must be
         * added here too or copies keep a stale index.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CheckGpsToAreaBeanColumnInfo src = (CheckGpsToAreaBeanColumnInfo) rawSrc;
            final CheckGpsToAreaBeanColumnInfo dst = (CheckGpsToAreaBeanColumnInfo) rawDst;
            dst.AreateIdIndex = src.AreateIdIndex;
            dst.isSignIndex = src.isSignIndex;
            dst.areaNameIndex = src.areaNameIndex;
            dst.areaCodeIndex = src.areaCodeIndex;
            dst.cityNameIndex = src.cityNameIndex;
            dst.cityCodeIndex = src.cityCodeIndex;
            dst.nlevelIndex = src.nlevelIndex;
            dst.isOpenIndex = src.isOpenIndex;
        }
    }

    /**
     * Built once at class load and reused, so the expected schema is the same object for every
     * caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; null until then, so any accessor called earlier would
     * fail with a NullPointerException.
     */
    private CheckGpsToAreaBeanColumnInfo columnInfo;
    /**
     * Doubles as the "already injected" marker: realm$injectObjectContext leaves everything
     * untouched once this is non-null.
     */
    private ProxyState<CheckGpsToAreaBean> proxyState;
    /**
     * Same names and same order as the columns in createExpectedObjectSchemaInfo; the list is
     * wrapped as unmodifiable so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("AreateId");
        fieldNames.add("isSign");
        fieldNames.add("areaName");
        fieldNames.add("areaCode");
        fieldNames.add("cityName");
        fieldNames.add("cityCode");
        fieldNames.add("nlevel");
        fieldNames.add("isOpen");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run on this
     * instance by the time this line executes. The paths in this class satisfy that by setting the
     * object context just before calling new and clearing it in a finally block. Marking
     * construction finished switches the setters from the quiet under-construction branch to real
     * row writes.
     */
    CheckGpsToAreaBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and creation flags out of the shared object context into
     * this proxy; it runs at most once per instance.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must have been set for this exact table and row beforehand, otherwise the
        // cast or the later row reads go wrong.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CheckGpsToAreaBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CheckGpsToAreaBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made while the object is still being
        // built are written to the row or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The column is stored as a 64-bit integer and narrowed to int here; values written through
     * this class always come from int, so they fit.
     */
    @SuppressWarnings("cast")
    public int realmGet$AreateId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.AreateIdIndex);
    }

    /**
     * AreateId is the primary key, so this setter never writes. While the object is being built it
     * returns silently, since the key is passed to createObjectInternal instead; afterwards it
     * checks the realm and then always throws RealmException.
     */
    public void realmSet$AreateId(int value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        // This is a primary key field
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'AreateId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$isSign() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isSignIndex);
    }

    /**
     * Two modes. Under construction, the value is written only when default values are accepted,
     * through the table with the default flag set to true. Afterwards, the realm is validated
     * first and the row is updated normally.
     */
    public void realmSet$isSign(int value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here drops the value, leaving whatever the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The trailing true marks this as a default-value write, unlike the plain row.setLong
            // used after construction.
            row.getTable().setLong(columnInfo.isSignIndex, row.getIndex(), value, true);
            return;
        }

        // Fails if the realm is closed or used from the wrong thread, before any change reaches
        // the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isSignIndex, (long) value);
    }

    /**
     * Returns null when the column holds null; the column is nullable, which validateTable
     * requires.
     */
    public String realmGet$areaName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.areaNameIndex);
    }

    /**
     * The string setters follow the same two modes as realmSet$isSign, with an extra null branch
     * because Table and Row take nulls through setNull, not setString.
     */
    public void realmSet$areaName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null is stored as a real null in the column, so the getter later returns null rather
            // than an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.areaNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.areaNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areaNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.areaNameIndex, value);
    }

    public String realmGet$areaCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.areaCodeIndex);
    }

    /**
     * Same pattern as realmSet$areaName for the areaCode column: under construction writes as a
     * default only when allowed; afterwards validates the realm, then sets null or the string.
     */
    public void realmSet$areaCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.areaCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.areaCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areaCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.areaCodeIndex, value);
    }

    public String realmGet$cityName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityNameIndex);
    }

    /**
     * Same two-mode pattern for cityName: null goes through setNull in both branches.
     */
    public void realmSet$cityName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityNameIndex, value);
    }

    public String realmGet$cityCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityCodeIndex);
    }

    /**
     * Same two-mode pattern for cityCode: null goes through setNull in both branches.
     */
    public void realmSet$cityCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityCodeIndex, value);
    }

    /**
     * Narrows the stored 64-bit value to int, as the other int getters do.
     */
    @SuppressWarnings("cast")
    public int realmGet$nlevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.nlevelIndex);
    }

    /**
     * Same as realmSet$isSign but for nlevel; int is widened to long on write, so negative values
     * keep their sign.
     */
    public void realmSet$nlevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.nlevelIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.nlevelIndex, (long) value);
    }

    /**
     * Reads isOpen as an int; the column is declared non-null, so no null case exists here.
     */
    @SuppressWarnings("cast")
    public int realmGet$isOpen() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isOpenIndex);
    }

    /**
     * Same two-mode write as the other int setters, targeting the isOpen column.
     */
    public void realmSet$isOpen(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isOpenIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isOpenIndex, (long) value);
    }

    /**
     * Describes the table this class expects, column by column.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CheckGpsToAreaBean");
        // The three flags mark AreateId as primary key, indexed and required, matching the checks
        // validateTable makes on it.
        builder.addProperty("AreateId", RealmFieldType.INTEGER, true, true, true);
        // Integer fields after the key are neither primary nor indexed but required, which is why
        // validateTable rejects a nullable int column.
        builder.addProperty("isSign", RealmFieldType.INTEGER, false, false, true);
        // String fields are left not required, so validateTable demands that their columns accept
        // null.
        builder.addProperty("areaName", RealmFieldType.STRING, false, false, false);
        builder.addProperty("areaCode", RealmFieldType.STRING, false, false, false);
        builder.addProperty("cityName", RealmFieldType.STRING, false, false, false);
        builder.addProperty("cityCode", RealmFieldType.STRING, false, false, false);
        builder.addProperty("nlevel", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("isOpen", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a fresh copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Compares an existing table with the expected layout and throws RealmMigrationNeededException
     * on the first mismatch; on success returns the column info the proxies use. The checks run in
     * a fixed order: table exists, column count, primary key, then each field's presence, type and
     * nullability.
     */
    public static CheckGpsToAreaBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name carries a class_ prefix, matching getTableName.
        if (!sharedRealm.hasTable("class_CheckGpsToAreaBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CheckGpsToAreaBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CheckGpsToAreaBean");
        // Example: 7 columns always fails; 8 passes this check; 9 fails unless allowExtraColumns
        // is true, in which case a debug line is logged and validation goes on.
        final long columnCount = table.getColumnCount();
        if (columnCount != 8) {
            if (columnCount < 8) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 8 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 8 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 8 but was " + columnCount);
            }
        }
        // Name-to-type map of the actual table, so each field check below works by name and does
        // not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability and key checks need real column
        // indices.
        final CheckGpsToAreaBeanColumnInfo columnInfo = new CheckGpsToAreaBeanColumnInfo(sharedRealm, table);

        // Rejects a table with no primary key, or whose primary key is on any column other than
        // AreateId.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'AreateId' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.AreateIdIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field AreateId");
            }
        }

        // Per field: missing name, then wrong type, then nullability; the first failing check ends
        // validation.
        if (!columnTypes.containsKey("AreateId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'AreateId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("AreateId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'AreateId' in existing Realm file.");
        }
        // A primitive int field cannot hold null, so a nullable key column is rejected.
        if (table.isColumnNullable(columnInfo.AreateIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'AreateId' does support null values in the existing Realm file. Use corresponding boxed type for field 'AreateId' or migrate using RealmObjectSchema.setNullable().");
        }

        // The key column must also carry a search index, matching the indexed flag in the expected
        // schema.
        if (!table.hasSearchIndex(table.getColumnIndex("AreateId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'AreateId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        // isSign, nlevel and isOpen each follow the same three checks as AreateId apart from the
        // index: present, INTEGER, not nullable.
        if (!columnTypes.containsKey("isSign")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isSign' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isSign") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isSign' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isSignIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isSign' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSign' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("areaName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'areaName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("areaName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'areaName' in existing Realm file.");
        }
        // String columns are the reverse case: a column that refuses null is rejected because the
        // bean's String fields may be null.
        if (!table.isColumnNullable(columnInfo.areaNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'areaName' is required. Either set @Required to field 'areaName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("areaCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'areaCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("areaCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'areaCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.areaCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'areaCode' is required. Either set @Required to field 'areaCode' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cityName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cityName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cityName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cityName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cityNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cityName' is required. Either set @Required to field 'cityName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cityCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cityCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cityCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cityCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cityCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cityCode' is required. Either set @Required to field 'cityCode' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("nlevel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nlevel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nlevel") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'nlevel' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.nlevelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nlevel' does support null values in the existing Realm file. Use corresponding boxed type for field 'nlevel' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("isOpen")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isOpen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isOpen") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isOpen' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isOpenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isOpen' does support null values in the existing Realm file. Use corresponding boxed type for field 'isOpen' or migrate using RealmObjectSchema.setNullable().");
        }

        // Only reached when all eight fields passed every check.
        return columnInfo;
    }

    /**
     * Same unmodifiable list on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject inside the given realm. With update set
     * and a matching AreateId row, that row is reused; otherwise a new row is created with the
     * JSON key. Each remaining field is written only if the JSON has the key, so absent fields
     * keep their stored or default value.
     */
    @SuppressWarnings("cast")
    public static CheckGpsToAreaBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when new objects are created here.
        final List<String> excludeFields = Collections.emptyList();
        CheckGpsToAreaBeanRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(CheckGpsToAreaBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for an absent key, so a missing AreateId skips the
            // lookup and falls through to the throw below.
            if (!json.isNull("AreateId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("AreateId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only around the constructor call so the new proxy binds to
                // the found row; clearing it in finally keeps a thrown exception from leaving a
                // stale context behind.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag means setters on this proxy will not run in default-value
                    // mode.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(CheckGpsToAreaBean.class), false, Collections.<String> emptyList());
                    obj = new io.realm.CheckGpsToAreaBeanRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a new row needs the key up front because
        // a primary key cannot be set afterwards.
        if (obj == null) {
            // Only a JSON without the AreateId key at all throws; an explicit null is passed on as
            // a null key.
            if (json.has("AreateId")) {
                if (json.isNull("AreateId")) {
                    obj = (io.realm.CheckGpsToAreaBeanRealmProxy) realm.createObjectInternal(CheckGpsToAreaBean.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.CheckGpsToAreaBeanRealmProxy) realm.createObjectInternal(CheckGpsToAreaBean.class, json.getInt("AreateId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'AreateId'.");
            }
        }

        // For int fields a JSON null cannot be stored, so it raises IllegalArgumentException; for
        // a key that is absent nothing is written. Note the object or row may already exist at
        // that point.
        if (json.has("isSign")) {
            if (json.isNull("isSign")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSign' to null.");
            } else {
                ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$isSign((int) json.getInt("isSign"));
            }
        }
        // String fields accept JSON null and store a real null.
        if (json.has("areaName")) {
            if (json.isNull("areaName")) {
                ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$areaName(null);
            } else {
                ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$areaName((String) json.getString("areaName"));
            }
        }
        if (json.has("areaCode")) {
            if (json.isNull("areaCode")) {
                ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$areaCode(null);
            } else {
                ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$areaCode((String) json.getString("areaCode"));
            }
        }
        if (json.has("cityName")) {
            if (json.isNull("cityName")) {
                ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$cityName(null);
            } else {
                ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$cityName((String) json.getString("cityName"));
            }
        }
        if (json.has("cityCode")) {
            if (json.isNull("cityCode")) {
                ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$cityCode(null);
            } else {
                ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$cityCode((String) json.getString("cityCode"));
            }
        }
        // nlevel follows the same null rule as isSign.
        if (json.has("nlevel")) {
            if (json.isNull("nlevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'nlevel' to null.");
            } else {
                ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$nlevel((int) json.getInt("nlevel"));
            }
        }
        // isOpen follows the same null rule as isSign.
        if (json.has("isOpen")) {
            if (json.isNull("isOpen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOpen' to null.");
            } else {
                ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$isOpen((int) json.getInt("isOpen"));
            }
        }
        // Returned as the managed proxy, whether it was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged bean and then copies it into the
     * realm. Unlike the JSONObject path this never updates an existing row, and the primary key
     * must be present and non-null.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CheckGpsToAreaBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged bean, so the setters used below are the bean's own, and the primary key can
        // be set freely here.
        CheckGpsToAreaBean obj = new CheckGpsToAreaBean();
        // Tracks whether AreateId appeared, because the check can only happen after the whole
        // object has been read.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched exactly and case-sensitively; unknown names are skipped.
            if (name.equals("AreateId")) {
                // skipValue consumes the null token before throwing, so the reader is not left
                // pointing at it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'AreateId' to null.");
                } else {
                    ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$AreateId((int) reader.nextInt());
                    // Set only once a non-null key has been read.
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("isSign")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSign' to null.");
                } else {
                    ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$isSign((int) reader.nextInt());
                }
            } else if (name.equals("areaName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$areaName(null);
                } else {
                    ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$areaName((String) reader.nextString());
                }
            } else if (name.equals("areaCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$areaCode(null);
                } else {
                    ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$areaCode((String) reader.nextString());
                }
            } else if (name.equals("cityName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$cityName(null);
                } else {
                    ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$cityName((String) reader.nextString());
                }
            } else if (name.equals("cityCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$cityCode(null);
                } else {
                    ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$cityCode((String) reader.nextString());
                }
            } else if (name.equals("nlevel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'nlevel' to null.");
                } else {
                    ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$nlevel((int) reader.nextInt());
                }
            } else if (name.equals("isOpen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isOpen' to null.");
                } else {
                    ((CheckGpsToAreaBeanRealmProxyInterface) obj).realmSet$isOpen((int) reader.nextInt());
                }
            } else {
                // Skipping unknown names keeps the reader in step for the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A stream without AreateId is rejected after it has been fully read, so nothing is
        // written to the realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'AreateId'.");
        }
        // copyToRealm makes the managed row; a key that already exists is left for copyToRealm to
        // handle.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for putting an unmanaged or foreign object into this realm. Objects already
     * managed by this same realm file are returned unchanged; objects from another thread's realm
     * are refused. With update set, an existing row with the same key is overwritten; otherwise a
     * new row is copied.
     */
    public static CheckGpsToAreaBean copyOrUpdate(Realm realm, CheckGpsToAreaBean object, boolean update,
        Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            // Comparing thread ids blocks use of an object owned by a realm instance on another
            // thread.
            if (otherRealm != null && otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives here, so no copy is needed.
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made for them during this operation, so a
        // repeated source returns the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CheckGpsToAreaBean) cachedRealmObject;
        }
        io.realm.CheckGpsToAreaBeanRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(CheckGpsToAreaBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Reading the key through the interface works for both unmanaged beans and proxies
            // from another realm.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$AreateId());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(CheckGpsToAreaBean.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.CheckGpsToAreaBeanRealmProxy();
                    // Cached before update runs so any later encounter of the same source in this
                    // operation reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No existing row: the call turns into a plain copy.
                update = false;
            }
        }

        // update is now true only if a matching row was found and bound to realmObject.
        if (update) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's AreateId and copies every other field into it through
     * the managed setters. The key goes in at creation because the proxy's realmSet$AreateId
     * throws afterwards.
     */
    public static CheckGpsToAreaBean copy(Realm realm, CheckGpsToAreaBean newObject, boolean update,
        Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CheckGpsToAreaBean) cachedRealmObject;
        }
        // The false flag means default values are not accepted, so the fields below are written as
        // normal sets after construction.
        CheckGpsToAreaBean realmObject = realm.createObjectInternal(CheckGpsToAreaBean.class, ((CheckGpsToAreaBeanRealmProxyInterface) newObject).realmGet$AreateId(), false, Collections.<String>emptyList());
        // Registered before the fields are filled, so a second encounter of the same source during
        // this operation returns this row rather than creating a clashing second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmSet$isSign(((CheckGpsToAreaBeanRealmProxyInterface) newObject).realmGet$isSign());
        ((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmSet$areaName(((CheckGpsToAreaBeanRealmProxyInterface) newObject).realmGet$areaName());
        ((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmSet$areaCode(((CheckGpsToAreaBeanRealmProxyInterface) newObject).realmGet$areaCode());
        ((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmSet$cityName(((CheckGpsToAreaBeanRealmProxyInterface) newObject).realmGet$cityName());
        ((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmSet$cityCode(((CheckGpsToAreaBeanRealmProxyInterface) newObject).realmGet$cityCode());
        ((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmSet$nlevel(((CheckGpsToAreaBeanRealmProxyInterface) newObject).realmGet$nlevel());
        ((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmSet$isOpen(((CheckGpsToAreaBeanRealmProxyInterface) newObject).realmGet$isOpen());
        // Returns the managed object, not the source.
        return realmObject;
    }

    /**
     * Writes one object straight through native table calls, skipping proxy creation, and returns
     * its row index. Objects already managed by this realm file just return their row index. An
     * existing row with the same key is an error here, unlike insertOrUpdate.
     */
    public static long insert(Realm realm, CheckGpsToAreaBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            // Same file path means the row already exists, so its index is returned and nothing is
            // written.
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(CheckGpsToAreaBean.class);
        long tableNativePtr = table.getNativePtr();
        CheckGpsToAreaBeanColumnInfo columnInfo = (CheckGpsToAreaBeanColumnInfo) realm.schema.getColumnInfo(CheckGpsToAreaBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // AreateId is an int, so boxing always gives a non-null value and the lookup below always
        // runs.
        Object primaryKeyValue = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$AreateId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$AreateId());
        }
        // No row with this key yet: create one with the key already set.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$AreateId());
        } else {
            // A duplicate key raises an exception before any field is touched or the object is
            // cached.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the field writes, keyed by the source object, for the batch insert to
        // recognise it later.
        cache.put(object, rowIndex);
        // The final false on each native write marks it as a normal value write, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.isSignIndex, rowIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$isSign(), false);
        
        // Null strings are skipped rather than written as null; a freshly created row needs no
        // explicit null.
        String realmGet$areaName = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$areaName();
        if (realmGet$areaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaNameIndex, rowIndex, realmGet$areaName, false);
        }
        
        String realmGet$areaCode = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$areaCode();
        if (realmGet$areaCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaCodeIndex, rowIndex, realmGet$areaCode, false);
        }
        
        String realmGet$cityName = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$cityName();
        if (realmGet$cityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
        }
        
        String realmGet$cityCode = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$cityCode();
        if (realmGet$cityCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityCodeIndex, rowIndex, realmGet$cityCode, false);
        }
        // Both int fields are always written, since ints have no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.nlevelIndex, rowIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$nlevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isOpenIndex, rowIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$isOpen(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer, column info and key column are looked up once
     * for the whole iterator. Objects already in the cache are skipped, so a source repeated in
     * the iterator is written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CheckGpsToAreaBean.class);
        long tableNativePtr = table.getNativePtr();
        CheckGpsToAreaBeanColumnInfo columnInfo = (CheckGpsToAreaBeanColumnInfo) realm.schema.getColumnInfo(CheckGpsToAreaBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        CheckGpsToAreaBean object = null;
        while (objects.hasNext()) {
            object = (CheckGpsToAreaBean) objects.next();
            // Skipping cached objects also covers sources handled by an earlier call that shared
            // this cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    // Managed objects of this realm are only recorded with their row index, and
                    // the loop moves to the next object.
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$AreateId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$AreateId());
                }
                // A new key creates a row; an existing key throws, which stops the loop and leaves
                // earlier objects of the batch already written.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$AreateId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the field writes, as in the single-object insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.isSignIndex, rowIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$isSign(), false);
                // As in the single insert, null strings are left unwritten on the new row.
                String realmGet$areaName = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$areaName();
                if (realmGet$areaName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaNameIndex, rowIndex, realmGet$areaName, false);
                }
                String realmGet$areaCode = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$areaCode();
                if (realmGet$areaCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaCodeIndex, rowIndex, realmGet$areaCode, false);
                }
                String realmGet$cityName = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$cityName();
                if (realmGet$cityName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
                }
                String realmGet$cityCode = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$cityCode();
                if (realmGet$cityCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityCodeIndex, rowIndex, realmGet$cityCode, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.nlevelIndex, rowIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$nlevel(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isOpenIndex, rowIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$isOpen(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * raising an error. Every field is written, including nulls, so no stale value from the old
     * row survives.
     */
    public static long insertOrUpdate(Realm realm, CheckGpsToAreaBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(CheckGpsToAreaBean.class);
        long tableNativePtr = table.getNativePtr();
        CheckGpsToAreaBeanColumnInfo columnInfo = (CheckGpsToAreaBeanColumnInfo) realm.schema.getColumnInfo(CheckGpsToAreaBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$AreateId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$AreateId());
        }
        // Only a missing key creates a row; an existing one falls through to be overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$AreateId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.isSignIndex, rowIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$isSign(), false);
        // The string branches differ from insert: a null value is written as null so an earlier
        // value in a reused row is cleared.
        String realmGet$areaName = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$areaName();
        if (realmGet$areaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaNameIndex, rowIndex, realmGet$areaName, false);
        } else {
            // Without this setNull, updating an existing row with a null areaName would leave the
            // old text in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.areaNameIndex, rowIndex, false);
        }
        String realmGet$areaCode = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$areaCode();
        if (realmGet$areaCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaCodeIndex, rowIndex, realmGet$areaCode, false);
        } else {
            // Clears areaCode on a reused row when the source holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.areaCodeIndex, rowIndex, false);
        }
        String realmGet$cityName = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$cityName();
        if (realmGet$cityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
        } else {
            // Clears cityName on a reused row when the source holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.cityNameIndex, rowIndex, false);
        }
        String realmGet$cityCode = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$cityCode();
        if (realmGet$cityCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityCodeIndex, rowIndex, realmGet$cityCode, false);
        } else {
            // Clears cityCode on a reused row when the source holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.cityCodeIndex, rowIndex, false);
        }
        // The int fields are always overwritten, so the stored row ends up matching the source
        // field by field.
        Table.nativeSetLong(tableNativePtr, columnInfo.nlevelIndex, rowIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$nlevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isOpenIndex, rowIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$isOpen(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: one table and column lookup for all objects, cached objects
     * skipped, existing keys overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CheckGpsToAreaBean.class);
        long tableNativePtr = table.getNativePtr();
        CheckGpsToAreaBeanColumnInfo columnInfo = (CheckGpsToAreaBeanColumnInfo) realm.schema.getColumnInfo(CheckGpsToAreaBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        CheckGpsToAreaBean object = null;
        while (objects.hasNext()) {
            object = (CheckGpsToAreaBean) objects.next();
            // An object already handled through this cache is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$AreateId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$AreateId());
                }
                // A new key creates the row; an existing key is reused without error.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$AreateId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.isSignIndex, rowIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$isSign(), false);
                // Nulls are written explicitly, as in the single insertOrUpdate, so reused rows
                // lose their old string values.
                String realmGet$areaName = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$areaName();
                if (realmGet$areaName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaNameIndex, rowIndex, realmGet$areaName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.areaNameIndex, rowIndex, false);
                }
                String realmGet$areaCode = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$areaCode();
                if (realmGet$areaCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaCodeIndex, rowIndex, realmGet$areaCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.areaCodeIndex, rowIndex, false);
                }
                String realmGet$cityName = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$cityName();
                if (realmGet$cityName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cityNameIndex, rowIndex, false);
                }
                String realmGet$cityCode = ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$cityCode();
                if (realmGet$cityCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityCodeIndex, rowIndex, realmGet$cityCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cityCodeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.nlevelIndex, rowIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$nlevel(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isOpenIndex, rowIndex, ((CheckGpsToAreaBeanRealmProxyInterface) object).realmGet$isOpen(), false);
            }
        }
    }

    /**
     * Makes an unmanaged CheckGpsToAreaBean holding the values of a managed one. The cache, keyed
     * by source object, records the copy and the smallest depth at which it was reached, so each
     * source yields at most one copy per call tree.
     */
    public static CheckGpsToAreaBean createDetachedCopy(CheckGpsToAreaBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or with no source, the result is null rather than a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Shared across one detach operation so the same source maps to the same unmanaged object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CheckGpsToAreaBean unmanagedObject;
        // First visit: make a fresh bean and record it at the current depth.
        if (cachedObject == null) {
            unmanagedObject = new CheckGpsToAreaBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at minDepth 1 and reached again at depth 2 (or 1): the existing
                // copy is returned unchanged.
                return (CheckGpsToAreaBean)cachedObject.object;
            }
            // Example: cached at minDepth 1 but now reached at depth 0: the same bean is filled
            // again and minDepth drops to 0.
            unmanagedObject = (CheckGpsToAreaBean)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((CheckGpsToAreaBeanRealmProxyInterface) unmanagedObject).realmSet$AreateId(((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmGet$AreateId());
        ((CheckGpsToAreaBeanRealmProxyInterface) unmanagedObject).realmSet$isSign(((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmGet$isSign());
        ((CheckGpsToAreaBeanRealmProxyInterface) unmanagedObject).realmSet$areaName(((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmGet$areaName());
        ((CheckGpsToAreaBeanRealmProxyInterface) unmanagedObject).realmSet$areaCode(((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmGet$areaCode());
        ((CheckGpsToAreaBeanRealmProxyInterface) unmanagedObject).realmSet$cityName(((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmGet$cityName());
        ((CheckGpsToAreaBeanRealmProxyInterface) unmanagedObject).realmSet$cityCode(((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmGet$cityCode());
        ((CheckGpsToAreaBeanRealmProxyInterface) unmanagedObject).realmSet$nlevel(((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmGet$nlevel());
        ((CheckGpsToAreaBeanRealmProxyInterface) unmanagedObject).realmSet$isOpen(((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmGet$isOpen());
        // Returns the unmanaged copy; later changes to it do not reach the database.
        return unmanagedObject;
    }

    /**
     * Writes every field except AreateId from newObject into the managed realmObject; the key is
     * left alone because the proxy's key setter throws. Used by copyOrUpdate once the matching row
     * is found.
     */
    static CheckGpsToAreaBean update(Realm realm, CheckGpsToAreaBean realmObject, CheckGpsToAreaBean newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmSet$isSign(((CheckGpsToAreaBeanRealmProxyInterface) newObject).realmGet$isSign());
        ((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmSet$areaName(((CheckGpsToAreaBeanRealmProxyInterface) newObject).realmGet$areaName());
        ((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmSet$areaCode(((CheckGpsToAreaBeanRealmProxyInterface) newObject).realmGet$areaCode());
        ((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmSet$cityName(((CheckGpsToAreaBeanRealmProxyInterface) newObject).realmGet$cityName());
        ((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmSet$cityCode(((CheckGpsToAreaBeanRealmProxyInterface) newObject).realmGet$cityCode());
        ((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmSet$nlevel(((CheckGpsToAreaBeanRealmProxyInterface) newObject).realmGet$nlevel());
        ((CheckGpsToAreaBeanRealmProxyInterface) realmObject).realmSet$isOpen(((CheckGpsToAreaBeanRealmProxyInterface) newObject).realmGet$isOpen());
        // Returns the managed object that was changed.
        return realmObject;
    }

    /**
     * Renders every field in schema order, such as CheckGpsToAreaBean =
     * proxy[{AreateId:7},{isSign:1},...].
     */
    @Override
    public String toString() {
        // For an object that is no longer valid the text is fixed, so no getter runs on a gone
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CheckGpsToAreaBean = proxy[");
        stringBuilder.append("{AreateId:");
        stringBuilder.append(realmGet$AreateId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSign:");
        stringBuilder.append(realmGet$isSign());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaName:");
        // Null strings print as the literal null.
        stringBuilder.append(realmGet$areaName() != null ? realmGet$areaName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaCode:");
        stringBuilder.append(realmGet$areaCode() != null ? realmGet$areaCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityName:");
        stringBuilder.append(realmGet$cityName() != null ? realmGet$cityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityCode:");
        stringBuilder.append(realmGet$cityCode() != null ? realmGet$cityCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nlevel:");
        stringBuilder.append(realmGet$nlevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOpen:");
        stringBuilder.append(realmGet$isOpen());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's realm and row binding; the static copy and insert methods use it to tell
     * whether an object already belongs to a given realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the row, not the field values: realm path, table name and row index,
     * which are the same three things equals compares.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination over the three parts.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. Example: rowIndex 5 gives 5 ^ 0 = 5; rowIndex
        // 4294967299 gives 4294967299 ^ 1 = 4294967298, which narrows to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row of the same table in the same realm
     * file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class check means an unmanaged bean is never equal to a proxy, even with identical
        // fields.
        if (o == null || getClass() != o.getClass()) return false;

        CheckGpsToAreaBeanRealmProxy aCheckGpsToAreaBean = (CheckGpsToAreaBeanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCheckGpsToAreaBean.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCheckGpsToAreaBean.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last of the three identity checks, after path and table name match.
        if (proxyState.getRow$realm().getIndex() != aCheckGpsToAreaBean.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Same name that validateTable looks up in the realm file.
     */
    public static String getTableName() {
        return "class_CheckGpsToAreaBean";
    }
}
