/*
 * reads and writes MyFile rows through a Room database: insert and update each wrap one adapter
 * call in a transaction, while get, count, countInvalid, listByType and findByName each acquire a
 * pooled query, bind its arguments, run it and read the cursor. The SQL text and every column name
 * come at run time from StringDecoder.xorDecode calls. The three row-reading methods share one
 * mapping: they look up sixteen column indexes once per query, then turn each row into the sixteen
 * MyFile constructor arguments in a fixed order. Every query path closes its cursor and releases
 * its statement in a finally block, so the statement is released even when mapping throws.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.convert.DateConverter;
import app.data.entity.FileType;
import app.data.entity.MyFile;
import app.util.text.StringDecoder;

import com.nornezo.lorvetix.layer.data.db.AppDatabase_Impl;

import java.sql.Date;
import java.util.ArrayList;

/**
 * Room-style DAO whose every method runs synchronously on the calling thread against the one
 * database passed to the constructor; no results are cached between calls, so each call reads the
 * current table state.
 */
public final class DocumentDaoImpl implements DocumentDao3 {
    /**
     * shared by both adapters and by every query method, so writes made through insert or update
     * are visible to the next read on this same instance.
     */
    public final AppDatabase_Impl database;

    /**
     * built once over the same database and reused for every insert; its insertAndReturnId result
     * is what insert hands back to the caller.
     */
    public final ScanInsertAdapter insertAdapter;

    /**
     * built once over the same database and reused for every update call; it receives the whole
     * vararg array at once.
     */
    public final SelectionUpdateAdapter updateAdapter;

    /**
     * both adapters are created here from the same database reference, so an instance is ready for
     * writes as soon as construction returns and holds no other state.
     */
    public DocumentDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new ScanInsertAdapter(database);
        this.updateAdapter = new SelectionUpdateAdapter(database);
    }

    /**
     * wraps a single adapter insert in its own transaction and returns whatever id value the
     * adapter reports, for example a caller inserting one file gets back the long produced by
     * insertAndReturnId.
     */
    @Override
    public long insert(final MyFile myFile) {
        // Room's guard that throws if this blocking call is made inside a suspending transaction;
        // it runs before beginTransaction so a misuse fails before any transaction is opened.
        database.assertNotSuspendingTransaction();
        // the transaction must start before the adapter runs so that a failure inside
        // insertAndReturnId leaves nothing committed.
        database.beginTransaction();
        try {
            long result = insertAdapter.insertAndReturnId(myFile);
            // marks success only after the adapter returned; if insertAndReturnId throws, this
            // line is skipped and endTransaction rolls the work back.
            database.setTransactionSuccessful();
            return result;
        } finally {
            // runs on both the normal and the exception path, so the transaction opened above is
            // always ended and the connection is not left inside it.
            database.endTransaction();
        }
    }

    /**
     * applies every file in the vararg array through one adapter call inside one transaction, so
     * either all of them are committed or, if the adapter throws, none of them are; an empty array
     * still opens and commits an empty transaction.
     */
    @Override
    public void update(final MyFile... myFiles) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // the array goes to the adapter as one batch rather than one call per file, which
            // keeps all updates inside the single transaction opened above.
            updateAdapter.handleMultiple(myFiles);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * looks up one MyFile by the given id and returns it, or null when the query returns no row;
     * only the first row is read even if several match.
     */
    @Override
    public MyFile get(final int id) {
        // decoded but not used
        StringDecoder.xorDecode(new byte[]{},
                new byte[]{});
        // the query text itself; together with the count of one passed to acquire below it means
        // the statement expects exactly one bound argument.
        final String _sql = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        // acquire takes a statement from Room's pool sized for one argument; the matching release
        // in the finally block hands it back, so every exit path must reach that block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // placeholder indexes are one-based, so the id goes into the first slot; an id of 7 binds
        // as the long 7.
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        // the false flag asks DBUtil not to copy the cursor and the null means no cancellation
        // signal, so the returned cursor is read directly and must be closed here.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // each column index is resolved by name once before reading; getColumnIndexOrThrow
            // throws if the result set lacks that column, so a schema mismatch fails here rather
            // than yielding wrong values.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfLastModifyTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            // assigned on exactly one of the two branches below, which the final modifier makes
            // the compiler check.
            final MyFile _result;
            // moveToFirst returns false on an empty result, which sends control to the null
            // branch; when it returns true only this first row is mapped.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                // the integer and long columns (id, pid, index, type, childCount, locked,
                // lastModifyTimeMs) are read without an isNull check, unlike the string and date
                // columns.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                final long _tmpIndex;
                _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpUserId;
                // each nullable string column is tested with isNull first so a stored NULL becomes
                // a Java null instead of whatever getString would return.
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpFileType;
                if (_cursor.isNull(_cursorIndexOfFileType)) {
                    _tmpFileType = null;
                } else {
                    _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                }
                FileType _tmpFileType_1;
                // unrecognised stored names fall back to FileType.h
                try {
                    // a null stored name stays null rather than falling back, while a non-null
                    // name must match a FileType constant name exactly or valueOf throws and the
                    // catch below supplies the fallback.
                    _tmpFileType_1 = _tmpFileType == null ? null : FileType.valueOf(_tmpFileType);
                } catch (Throwable e) {
                    _tmpFileType_1 = FileType.h;
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpChildCount;
                _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                final int _tmpLocked;
                _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                // the two date columns go through a nullable Long so that a stored NULL reaches
                // DateConverter.fromTimestamp as null rather than as a zero timestamp.
                final Date _tmpCreateTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                // conversion from the raw long to Date is left to DateConverter, so any change to
                // how timestamps are stored must be matched there.
                _tmpCreateTime = DateConverter.fromTimestamp(_tmp);
                final Date _tmpUpdateTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _tmpUpdateTime = DateConverter.fromTimestamp(_tmp_1);
                final long _tmpLastModifyTimeMs;
                // unlike the two Date columns, this timestamp stays a raw long and skips the
                // converter.
                _tmpLastModifyTimeMs = _cursor.getLong(_cursorIndexOfLastModifyTimeMs);
                // arguments are passed positionally, so their order must match the MyFile
                // constructor exactly; swapping two same-typed values such as pid and childCount
                // would compile and silently misplace data.
                _result = new MyFile(_tmpId, _tmpPid, _tmpIndex, _tmpType, _tmpUserId, _tmpFileType_1, _tmpTitle, _tmpChildCount, _tmpFileName, _tmpNote, _tmpTag, _tmpLocked, _tmpRemark, _tmpCreateTime, _tmpUpdateTime, _tmpLastModifyTimeMs);
            } else {
                // callers must handle null here, since a missing id is not signalled by an
                // exception.
                _result = null;
            }
            return _result;
        } finally {
            // the cursor is closed before the statement is released, and both happen even when a
            // column lookup or valueOf path throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * runs a query with no arguments and returns the integer in the first column of its first row,
     * for example 12 when that cell holds 12.
     */
    @Override
    public int count() {
        // decoded but not used
        StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        // a count of zero tells acquire that no arguments will be bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // an empty cursor gives 0 instead of an exception, so callers cannot tell an empty
            // result apart from a stored zero.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * like count, but binds one fixed argument, so the result depends only on the query text and
     * the table contents, never on the caller.
     */
    @Override
    public int countInvalid() {
        // decoded but not used
        StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // the value -1 is hard-coded into the single placeholder; callers have no way to pass a
        // different value.
        _statement.bindLong(_argIndex, -1);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // same fallback as count: no row at all yields 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * returns every row matched for the given type value, in the order the cursor yields them; an
     * empty result returns an empty list, never null.
     */
    @Override
    public ArrayList<MyFile> listByType(final int type) {
        // decoded but not used
        StringDecoder.xorDecode(new byte[]{},
                new byte[]{});
        final String _sql = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // the int type is widened to a long for binding, so a type of 3 binds as 3 in the first
        // placeholder.
        _statement.bindLong(_argIndex, type);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // indexes are resolved once before the loop and reused for every row, so the by-name
            // lookups cost the same for one row or many.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfLastModifyTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            // the list is presized from getCount, so three matching rows give an initial capacity
            // of three and no resizing during the loop.
            final ArrayList<MyFile> _result = new ArrayList<MyFile>(_cursor.getCount());
            // a freshly returned cursor sits before the first row, so moveToNext both advances to
            // it and ends the loop once the last row has been read; zero rows skip the loop
            // entirely.
            while (_cursor.moveToNext()) {
                final MyFile _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                final long _tmpIndex;
                _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpFileType;
                if (_cursor.isNull(_cursorIndexOfFileType)) {
                    _tmpFileType = null;
                } else {
                    _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                }
                FileType _tmpFileType_1;
                // unrecognised stored names fall back to FileType.h
                try {
                    // same per-row rule as in get: a null name stays null and an unknown name maps
                    // to FileType.h, so one bad row does not abort the whole list.
                    _tmpFileType_1 = _tmpFileType == null ? null : FileType.valueOf(_tmpFileType);
                } catch (Throwable e) {
                    _tmpFileType_1 = FileType.h;
                }

                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpChildCount;
                _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                final int _tmpLocked;
                _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                final Date _tmpCreateTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _tmpCreateTime = DateConverter.fromTimestamp(_tmp);
                final Date _tmpUpdateTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _tmpUpdateTime = DateConverter.fromTimestamp(_tmp_1);
                final long _tmpLastModifyTimeMs;
                _tmpLastModifyTimeMs = _cursor.getLong(_cursorIndexOfLastModifyTimeMs);
                // a new MyFile is built for each row, so the items in the returned list share no
                // instance with one another.
                _item = new MyFile(_tmpId, _tmpPid, _tmpIndex, _tmpType, _tmpUserId, _tmpFileType_1, _tmpTitle, _tmpChildCount, _tmpFileName, _tmpNote, _tmpTag, _tmpLocked, _tmpRemark, _tmpCreateTime, _tmpUpdateTime, _tmpLastModifyTimeMs);
                _result.add(_item);
            }
            // rows are copied out into MyFile objects before the finally block closes the cursor,
            // so the returned list stays usable after the cursor is gone.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * returns the first row matched for the given title, or null when none matches; the mapping is
     * the same as in get, only the bound argument differs.
     */
    @Override
    public MyFile findByName(final String title) {
        // decoded but not used
        StringDecoder.xorDecode(new byte[]{},
                new byte[]{});
        final String _sql = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // a null title is bound as SQL NULL through bindNull rather than passed to bindString, so
        // a null argument reaches the query instead of failing at bind time.
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        database.assertNotSuspendingTransaction();
        // the query runs only after the title has been bound, since acquire reserved exactly one
        // placeholder for it.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final int _cursorIndexOfLastModifyTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            final MyFile _result;
            // as in get, any rows after the first are ignored, so if several titles match, which
            // one is returned depends on the order the query produces.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                final long _tmpIndex;
                _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpFileType;
                if (_cursor.isNull(_cursorIndexOfFileType)) {
                    _tmpFileType = null;
                } else {
                    _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                }
                FileType _tmpFileType_1;
                // unrecognised stored names fall back to FileType.h
                try {
                    _tmpFileType_1 = _tmpFileType == null ? null : FileType.valueOf(_tmpFileType);
                } catch (Throwable e) {
                    _tmpFileType_1 = FileType.h;
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpChildCount;
                _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                final int _tmpLocked;
                _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                final Date _tmpCreateTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _tmpCreateTime = DateConverter.fromTimestamp(_tmp);
                final Date _tmpUpdateTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _tmpUpdateTime = DateConverter.fromTimestamp(_tmp_1);
                final long _tmpLastModifyTimeMs;
                _tmpLastModifyTimeMs = _cursor.getLong(_cursorIndexOfLastModifyTimeMs);
                _result = new MyFile(_tmpId, _tmpPid, _tmpIndex, _tmpType, _tmpUserId, _tmpFileType_1, _tmpTitle, _tmpChildCount, _tmpFileName, _tmpNote, _tmpTag, _tmpLocked, _tmpRemark, _tmpCreateTime, _tmpUpdateTime, _tmpLastModifyTimeMs);
            } else {
                // no match returns null rather than throwing, so callers must check before using
                // the result.
                _result = null;
            }
            return _result;
        } finally {
            // cleanup order matches the other queries: close the cursor, then give the pooled
            // statement back, on every exit path.
            _cursor.close();
            _statement.release();
        }
    }
}
