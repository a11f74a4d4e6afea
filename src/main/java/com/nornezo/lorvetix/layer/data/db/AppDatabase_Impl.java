/*
 * Builds and opens the app's Room-backed SQLite database at schema version 5, and hands out one
 * lazily created DAO object per accessor. createOpenHelper wires an anonymous
 * RoomOpenHelper.Delegate into the platform open helper. Through it, Room calls createAllTables on
 * a fresh file, dropAllTables on destructive recreation, onValidateSchema to compare thirteen
 * expected table layouts with the file, and onOpen to publish the connection and start change
 * tracking. createInvalidationTracker names the watched tables, and clearAllTables runs thirteen
 * statements in one transaction. Each DAO getter caches its instance in a volatile field under
 * double-checked locking. Every SQL text, name and message is produced at run time by
 * StringDecoder.xorDecode.
 */
package com.nornezo.lorvetix.layer.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.util.text.StringDecoder;

import com.google.android.gms.internal.measurement.z5_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.ScanRecordDao;

import dao.RecordDao;
import app.data.dao.DocumentDaoImpl;
import dao.PageDao;
import app.data.dao.DocumentDao;
import app.data.dao.RecordDaoImpl;
import dao.ScanDao;
import app.data.dao.PageDaoImpl;
import dao.HolderDao;
import app.data.dao.ScanDaoImpl;
import app.data.dao.DaoHolder;
import dao.ScanRecordSource;
import app.data.dao.DocumentDaoImpl2;
import app.data.dao.DocumentDao2;
import dao.TagAdapter;
import app.data.dao.PageRecordDao;
import app.data.dao.DocumentDaoImpl3;
import app.data.dao.AuxStore;
import app.data.dao.PageRecordDaoImpl;
import app.data.dao.ExtraDao;
import app.data.dao.LinkInsertAdapter;
import app.data.dao.LinkUpdateAdapter;
import app.data.dao.EmptyDaoImpl;
import app.data.dao.ScanDaoImpl2;
import dao.EntryDao;
import app.data.dao.DocumentDao3;

/**
 * Concrete database behind the abstract AppDatabase, which declares the DAO getters. This class
 * supplies the open helper, the invalidation tracker, the table wipe and Room's metadata queries.
 * Its shared state is the inherited mDatabase and mCallbacks plus the twelve cached DAO fields
 * below, and all of them are touched from several threads.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each volatile field holds one DAO once built and stays null until its getter first runs.
     * Because the field is volatile, the unsynchronised fast path in a getter sees either null or
     * a fully constructed object, never a half-built one. Field order does not follow getter
     * order: getFirstDaoInstance fills ninthDao and getTwelfthDaoInstance fills this one, so find
     * the matching getter before changing a field's type.
     */
    public volatile z5_2 firstDao;
    public volatile DocumentDaoImpl2 secondDao;
    /**
     * Filled only by getEleventhDaoInstance, which constructs it with no reference to this
     * database.
     */
    public volatile EmptyDaoImpl thirdDao;
    public volatile ScanDaoImpl fourthDao;
    public volatile ScanRecordDao fifthDao;
    public volatile PageRecordDaoImpl sixthDao;
    /**
     * Declared as the concrete DaoHolder, while getSeventhDaoInstance hands it out through the
     * HolderDao type.
     */
    public volatile DaoHolder seventhDao;
    public volatile DocumentDaoImpl eighthDao;
    public volatile RecordDaoImpl ninthDao;
    public volatile PageDaoImpl tenthDao;
    public volatile ScanDaoImpl2 eleventhDao;
    public volatile DocumentDaoImpl3 twelfthDao;

    /**
     * Room calls this while setting up the database, and getOpenHelper returns the helper it
     * builds. Every lifecycle hook in the delegate below therefore runs through the object made
     * here, and it runs on whichever thread first opens the file.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The number 5 passed to the delegate is the schema version that Room compares with the
        // version stored in the file. From that comparison it chooses between creating the file,
        // running a migration path or recreating it destructively. The two decoded strings passed
        // after the delegate are the identity hash and legacy hash. RoomOpenHelper checks them
        // against the file before it accepts the file's schema without validation.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            // Runs on a brand-new file before onCreate. The fifteen statements execute strictly in
            // the order written, so if one of them depends on an object that another creates, the
            // creating statement has to stay earlier. A failure in any one of them aborts opening
            // the database.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            }

            // Used when Room recreates the file instead of migrating it. The thirteen statements
            // remove the existing objects, and Room then runs createAllTables to build them again,
            // so every row stored in those tables is lost.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                // mCallbacks is null when the builder registered no callbacks, hence the guard.
                // Listeners hear about the destructive step only after every drop statement has
                // returned, because an exception from execSQL ends the method before the loop.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    // Plain index loop with the size read once. With three registered callbacks,
                    // _size is 3 and indices 0, 1 and 2 are visited in registration order. A
                    // callback added during the loop is not visited in this pass.
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs right after createAllTables on a new file and only forwards to the registered
            // callbacks, in registration order. A callback that seeds rows therefore finds every
            // table already created and still empty.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs each time the file is opened, after any creation or migration has finished, so
            // the schema here is final.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored on the database object first, so that the tracker setup
                // and the callbacks below run against a database that already has its connection
                // assigned.
                AppDatabase_Impl.this.mDatabase = _db;
                // Sets up the tracker's bookkeeping on this connection before the callbacks run,
                // so writes made inside an onOpen callback are already noticed by observers of the
                // watched tables.
                internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Called before migrations run. DBUtil.dropFtsSyncTriggers removes Room's FTS
            // synchronisation triggers, so migration statements can alter tables without those
            // triggers firing or blocking the changes.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty, so no extra work runs once migration steps have completed.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares the expected layout of each table with what TableInfo.read finds in the
            // file. Tables are checked one at a time in a fixed order, and the method returns at
            // the first difference; it returns true only when all thirteen match. RoomOpenHelper
            // treats a false result as a failed migration and reports the message, which puts the
            // expected TableInfo first and the one found second.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity matches the seven columns added below. In every TableInfo.Column here
                // the arguments are name, declared type, not-null flag, primary-key position (1
                // marks the single key column, 0 any other), default value and origin. All seven
                // columns of this first table are declared not null.
                final HashMap<String, TableInfo.Column> _columnsDoc = new HashMap<String, TableInfo.Column>(7);
                _columnsDoc.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoc.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoc.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoc.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoc.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoc.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoc.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty sets mean the table on disk must have no foreign keys and no indices for
                // the comparison to pass. The same holds for every table checked below, since each
                // one is given empty sets.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoc = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoc = new HashSet<TableInfo.Index>(0);
                // The expected description is built under the table's decoded name. The same name
                // is decoded again on the next line to read the live table, so both decodes must
                // yield the same text.
                final TableInfo _infoDoc = new TableInfo(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), _columnsDoc, _foreignKeysDoc, _indicesDoc);
                // TableInfo.read asks SQLite for the table's columns, foreign keys and indices. If
                // the table does not exist, it comes back with no columns, which fails the
                // comparison below rather than throwing.
                final TableInfo _existingDoc = TableInfo.read(_db, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                // TableInfo.equals compares the name, the columns, the foreign keys and the
                // indices. A changed declared type, nullability or key position in any single
                // column is enough to fail.
                if (!_infoDoc.equals(_existingDoc)) {
                    // The message joins a decoded lead-in, the expected TableInfo, a decoded
                    // middle part and the found TableInfo by string concatenation, which calls
                    // toString on both descriptions, so the report shows the two layouts side by
                    // side.
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _infoDoc + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _existingDoc);
                }
                // Two columns, both not null, the first being the primary key. This check is
                // reached only after the previous table has matched.
                final HashMap<String, TableInfo.Column> _columnsDocVer = new HashMap<String, TableInfo.Column>(2);
                _columnsDocVer.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocVer.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDocVer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDocVer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDocVer = new TableInfo(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), _columnsDocVer, _foreignKeysDocVer, _indicesDocVer);
                final TableInfo _existingDocVer = TableInfo.read(_db, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (!_infoDocVer.equals(_existingDocVer)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _infoDocVer + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _existingDocVer);
                }
                // Fifteen columns. Seven of them have the not-null flag set to false and may hold
                // null, and the other eight, including the primary key, are not null. A requested
                // capacity of 15 gives 16 buckets with a resize threshold of 12, so the thirteenth
                // put grows the map once; lookups are unaffected.
                final HashMap<String, TableInfo.Column> _columnsExtraParent = new HashMap<String, TableInfo.Column>(15);
                _columnsExtraParent.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExtraParent.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExtraParent.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExtraParent.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExtraParent.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExtraParent.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExtraParent.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExtraParent.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExtraParent.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExtraParent.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExtraParent.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExtraParent.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExtraParent.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExtraParent.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExtraParent.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // As for every table here, no foreign keys or indices are expected.
                final HashSet<TableInfo.ForeignKey> _foreignKeysExtraParent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExtraParent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExtraParent = new TableInfo(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), _columnsExtraParent, _foreignKeysExtraParent, _indicesExtraParent);
                final TableInfo _existingExtraParent = TableInfo.read(_db, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (!_infoExtraParent.equals(_existingExtraParent)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _infoExtraParent + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _existingExtraParent);
                }
                // Four columns, all not null, with the key column listed first.
                final HashMap<String, TableInfo.Column> _columnsCounter = new HashMap<String, TableInfo.Column>(4);
                _columnsCounter.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounter.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounter.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCounter.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCounter = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCounter = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCounter = new TableInfo(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), _columnsCounter, _foreignKeysCounter, _indicesCounter);
                final TableInfo _existingCounter = TableInfo.read(_db, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (!_infoCounter.equals(_existingCounter)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _infoCounter + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _existingCounter);
                }
                // Twelve columns, all declared not null.
                final HashMap<String, TableInfo.Column> _columnsPage = new HashMap<String, TableInfo.Column>(12);
                _columnsPage.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPage.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPage.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPage.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPage.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPage.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPage.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPage.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPage.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPage.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPage.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // This is the only column in the whole check that carries a non-null default
                // value. Because the expected side comes from the entity, Room compares this
                // default against the default declared on the live column, so changing it in the
                // file without changing it here fails validation.
                _columnsPage.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, StringDecoder.xorDecode(new byte[]{}, new byte[]{}), TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPage = new TableInfo(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), _columnsPage, _foreignKeysPage, _indicesPage);
                final TableInfo _existingPage = TableInfo.read(_db, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (!_infoPage.equals(_existingPage)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _infoPage + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _existingPage);
                }
                // Five columns, all not null, key first.
                final HashMap<String, TableInfo.Column> _columnsScanImageVer = new HashMap<String, TableInfo.Column>(5);
                _columnsScanImageVer.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanImageVer.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanImageVer.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanImageVer.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanImageVer.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysScanImageVer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesScanImageVer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoScanImageVer = new TableInfo(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), _columnsScanImageVer, _foreignKeysScanImageVer, _indicesScanImageVer);
                final TableInfo _existingScanImageVer = TableInfo.read(_db, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (!_infoScanImageVer.equals(_existingScanImageVer)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _infoScanImageVer + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _existingScanImageVer);
                }
                // Six columns. The second and fifth may be null, and the rest, including the key,
                // are not null.
                final HashMap<String, TableInfo.Column> _columnsPageVer = new HashMap<String, TableInfo.Column>(6);
                _columnsPageVer.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPageVer.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPageVer.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPageVer.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPageVer.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPageVer.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPageVer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPageVer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPageVer = new TableInfo(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), _columnsPageVer, _foreignKeysPageVer, _indicesPageVer);
                final TableInfo _existingPageVer = TableInfo.read(_db, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (!_infoPageVer.equals(_existingPageVer)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _infoPageVer + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _existingPageVer);
                }
                // Ten columns. The eighth is the only nullable one.
                final HashMap<String, TableInfo.Column> _columnsScan = new HashMap<String, TableInfo.Column>(10);
                _columnsScan.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScan.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScan.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScan.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScan.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScan.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScan.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScan.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScan.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScan.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysScan = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesScan = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoScan = new TableInfo(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), _columnsScan, _foreignKeysScan, _indicesScan);
                final TableInfo _existingScan = TableInfo.read(_db, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (!_infoScan.equals(_existingScan)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _infoScan + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _existingScan);
                }
                // Sixteen columns, the widest table checked. Five of them may hold null: the
                // seventh, ninth, tenth, eleventh and thirteenth. The other eleven are not null.
                final HashMap<String, TableInfo.Column> _columnsScanRecord = new HashMap<String, TableInfo.Column>(16);
                _columnsScanRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysScanRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesScanRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoScanRecord = new TableInfo(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), _columnsScanRecord, _foreignKeysScanRecord, _indicesScanRecord);
                final TableInfo _existingScanRecord = TableInfo.read(_db, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (!_infoScanRecord.equals(_existingScanRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _infoScanRecord + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _existingScanRecord);
                }
                // Seven columns, all not null, key first.
                final HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<String, TableInfo.Column>(7);
                _columnsRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecord = new TableInfo(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), _columnsRecord, _foreignKeysRecord, _indicesRecord);
                final TableInfo _existingRecord = TableInfo.read(_db, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (!_infoRecord.equals(_existingRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _infoRecord + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _existingRecord);
                }
                // Three columns, all not null.
                final HashMap<String, TableInfo.Column> _columnsScanImage = new HashMap<String, TableInfo.Column>(3);
                _columnsScanImage.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanImage.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanImage.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysScanImage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesScanImage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoScanImage = new TableInfo(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), _columnsScanImage, _foreignKeysScanImage, _indicesScanImage);
                final TableInfo _existingScanImage = TableInfo.read(_db, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (!_infoScanImage.equals(_existingScanImage)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _infoScanImage + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _existingScanImage);
                }
                // Another three-column table with every column not null, compared under its own
                // decoded name.
                final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(3);
                _columnsTag.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTag.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTag.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTag = new TableInfo(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), _columnsTag, _foreignKeysTag, _indicesTag);
                final TableInfo _existingTag = TableInfo.read(_db, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (!_infoTag.equals(_existingTag)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _infoTag + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _existingTag);
                }
                // Six columns, the fifth of which is nullable. This is the last table checked
                // before success.
                final HashMap<String, TableInfo.Column> _columnsScanImageTag = new HashMap<String, TableInfo.Column>(6);
                _columnsScanImageTag.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanImageTag.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanImageTag.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanImageTag.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanImageTag.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScanImageTag.put(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysScanImageTag = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesScanImageTag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoScanImageTag = new TableInfo(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), _columnsScanImageTag, _foreignKeysScanImageTag, _indicesScanImageTag);
                final TableInfo _existingScanImageTag = TableInfo.read(_db, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
                if (!_infoScanImageTag.equals(_existingScanImageTag)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _infoScanImageTag + StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + _existingScanImageTag);
                }
                // Reached only when all thirteen comparisons matched. The message is null because
                // nothing is reported on success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        // The platform configuration takes the context and file name from Room's configuration and
        // uses the RoomOpenHelper built above as its callback. A null name makes SQLite keep the
        // database in memory.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory chosen on the Room builder creates the actual helper, so the SQLite
        // implementation can be swapped without touching this method.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Tells the tracker which tables to watch. Writes to those tables are reported to observers,
     * such as LiveData or Flow queries, so they re-query; a table missing from this list would
     * never trigger them.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow-table mappings and no view-to-table mappings are registered, so each watched
        // name is taken as an ordinary table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Each decoded string passed after the two maps is one table name for the tracker to
        // watch.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}), StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs thirteen statements against the open database inside a single transaction. Afterwards
     * it runs one query and, when possible, one more statement.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because everything below is blocking disk work.
        super.assertNotMainThread();
        // Getting the writable database may itself open the file first, running the create,
        // migration or open hooks above before any statement here executes.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All thirteen statements share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every one of them,
            // so the tables never end up partly processed.
            super.beginTransaction();
            _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            // Success is marked only after the last statement has returned, which is what makes
            // the all-or-nothing rule above hold.
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after an exception, so the transaction is always closed
            // before the two follow-up steps.
            super.endTransaction();
            // Runs a decoded query and closes the returned cursor at once. No row is read, so only
            // the query's effect on the database matters, and closing it releases the cursor
            // immediately.
            _db.query(StringDecoder.xorDecode(new byte[]{}, new byte[]{})).close();
            // When clearAllTables is called inside an outer transaction, endTransaction above
            // leaves that outer transaction open. In that case the final statement is skipped
            // rather than run inside it.
            if (!_db.inTransaction()) {
                _db.execSQL(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Double-checked lazy creation. The first read skips locking once the DAO exists, and the
     * second check inside the lock stops two racing threads from each building one. The result is
     * a RecordDaoImpl bound to this database, cached in ninthDao.
     */
    @Override
    public RecordDao getFirstDaoInstance() {
        if (ninthDao != null) {
            return ninthDao;
        }
        // Locks on the database object itself, so all twelve getters share one monitor. A slow
        // first construction of one DAO briefly blocks the first calls of the others.
        synchronized (this) {
            if(ninthDao == null) {
                ninthDao = new RecordDaoImpl(this);
            }
            // Returns from inside the lock, so the caller gets whichever instance was stored
            // first, whether this thread or a competing one built it.
            return ninthDao;
        }
    }

    /**
     * Same pattern as above: a ScanDaoImpl bound to this database is cached in fourthDao and
     * returned through the ScanDao type.
     */
    @Override
    public ScanDao getSecondDaoInstance() {
        if (fourthDao != null) {
            return fourthDao;
        }
        synchronized (this) {
            if(fourthDao == null) {
                fourthDao = new ScanDaoImpl(this);
            }
            return fourthDao;
        }
    }

    /**
     * Caches a DaoHolder built with this database in seventhDao and returns it as HolderDao.
     */
    @Override
    public HolderDao getSeventhDaoInstance() {
        if (seventhDao != null) {
            return seventhDao;
        }
        synchronized (this) {
            if(seventhDao == null) {
                seventhDao = new DaoHolder(this);
            }
            return seventhDao;
        }
    }

    /**
     * Caches a DocumentDaoImpl2 in secondDao and returns it through the DocumentDao type.
     */
    @Override
    public DocumentDao getEighthDaoInstance() {
        if (secondDao != null) {
            return secondDao;
        }
        synchronized (this) {
            if(secondDao == null) {
                secondDao = new DocumentDaoImpl2(this);
            }
            return secondDao;
        }
    }

    /**
     * Caches a DocumentDaoImpl in eighthDao and returns it through the DocumentDao3 type.
     */
    @Override
    public DocumentDao3 getFifthDaoInstance() {
        if (eighthDao != null) {
            return eighthDao;
        }
        synchronized (this) {
            if(eighthDao == null) {
                eighthDao = new DocumentDaoImpl(this);
            }
            return eighthDao;
        }
    }

    /**
     * Caches a ScanRecordDao in fifthDao and returns it through the ScanRecordSource type.
     */
    @Override
    public ScanRecordSource getNinthDaoInstance() {
        if (fifthDao != null) {
            return fifthDao;
        }
        synchronized (this) {
            if(fifthDao == null) {
                fifthDao = new ScanRecordDao(this);
            }
            return fifthDao;
        }
    }

    /**
     * Caches a PageRecordDaoImpl in sixthDao and returns it through the PageRecordDao type.
     */
    @Override
    public PageRecordDao getTenthDaoInstance() {
        if (sixthDao != null) {
            return sixthDao;
        }
        synchronized (this) {
            if(sixthDao == null) {
                sixthDao = new PageRecordDaoImpl(this);
            }
            return sixthDao;
        }
    }

    /**
     * Caches a PageDaoImpl in tenthDao and returns it through the PageDao type.
     */
    @Override
    public PageDao getSixthDaoInstance() {
        if (tenthDao != null) {
            return tenthDao;
        }
        synchronized (this) {
            if(tenthDao == null) {
                tenthDao = new PageDaoImpl(this);
            }
            return tenthDao;
        }
    }

    /**
     * Caches a ScanDaoImpl2 in eleventhDao and returns it through the AuxStore type.
     */
    @Override
    public AuxStore getFourthDaoInstance() {
        if (eleventhDao != null) {
            return eleventhDao;
        }
        synchronized (this) {
            if(eleventhDao == null) {
                eleventhDao = new ScanDaoImpl2(this);
            }
            return eleventhDao;
        }
    }

    /**
     * Caches a DocumentDaoImpl3 in twelfthDao and returns it through the DocumentDao2 type.
     */
    @Override
    public DocumentDao2 getThirdDaoInstance() {
        if (twelfthDao != null) {
            return twelfthDao;
        }
        synchronized (this) {
            if(twelfthDao == null) {
                twelfthDao = new DocumentDaoImpl3(this);
            }
            return twelfthDao;
        }
    }

    /**
     * Follows the same locking pattern, but the cached EmptyDaoImpl is constructed with no
     * arguments, while the two adapters built next to it receive this database.
     */
    @Override
    public ExtraDao getEleventhDaoInstance() {
        if (thirdDao != null) {
            return thirdDao;
        }
        synchronized (this) {
            if(thirdDao == null) {
                EmptyDaoImpl dao = new EmptyDaoImpl();
                // the adapters are built but not kept
                new LinkInsertAdapter(this);
                new LinkUpdateAdapter(this);
                // The field is assigned only after both adapter constructors have returned, so a
                // thread on the fast path sees either null or the finished object. If an adapter
                // constructor throws, thirdDao stays null and the next call tries again.
                thirdDao = dao;
            }
            return thirdDao;
        }
    }

    /**
     * Caches a z5_2 built with this database in firstDao and returns it through the EntryDao type.
     */
    @Override
    public EntryDao getTwelfthDaoInstance() {
        if (firstDao != null) {
            return firstDao;
        }
        synchronized (this) {
            if(firstDao == null) {
                firstDao = new z5_2(this);
            }
            return firstDao;
        }
    }

    /**
     * Room asks which spec classes its auto-migrations need. None are required here, so a new,
     * empty, mutable set is returned.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are supplied. Arrays.asList with no arguments gives an empty
        // fixed-size list, so the map of specs passed in is never read.
        return Arrays.asList();
    }

    /**
     * Tells Room which type converter classes each DAO type depends on. Every entry maps to an
     * empty list, so no DAO here requires a converter, and Room's startup check for missing
     * converters finds nothing to demand.
     */
    @SuppressWarnings("deprecation")
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The map is created fresh on each call, so a caller that changes it does not affect later
        // calls.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Thirteen distinct class keys follow, one put each. A repeated key would simply replace
        // the earlier entry in the HashMap.
        _typeConvertersMap.put(EntryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DocumentDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TagAdapter.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ExtraDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ScanDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ScanRecordSource.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PageRecordDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HolderDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DocumentDao3.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RecordDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PageDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AuxStore.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DocumentDao2.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
