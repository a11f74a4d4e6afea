/*
 * Reads and writes MindMapItem records through a Room database. Writes go through an insertion
 * adapter, an update-or-delete adapter and a shared statement, each wrapped in an explicit begin,
 * mark-successful and end transaction so a failure rolls back. getAll runs a one-parameter query
 * and maps each cursor row to a MindMapItem. Each public method first asserts that no suspending
 * transaction is active, so callers must be blocking code. The adapters and statement are created
 * once in the constructor and shared by all calls.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.convert.DateConverter;
import app.data.entity.MindMapItem;
import app.util.text.StringDecoder;

import com.nornezo.lorvetix.layer.data.db.AppDatabase_Impl;
import com.nornezo.lorvetix.layer.data.db.entity.Values;

import java.sql.Date;
import java.util.ArrayList;

public final class ScanDaoImpl2 implements AuxStore {

    public final AppDatabase_Impl database;
    public final ScanRecordInsertAdapter2 insertAdapter;
    /**
     * updateAll hands every item to this adapter's handleMultiple inside one transaction.
     */
    public final ScanRecordDeleteAdapter updateAdapter;
    public final DeleteByIdStatement deleteByIdStatement;

    public ScanDaoImpl2(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new ScanRecordInsertAdapter2(database);
        this.updateAdapter = new ScanRecordDeleteAdapter(database);
        this.deleteByIdStatement = new DeleteByIdStatement(database);
        new DeleteAllStatement(database);
    }

    @Override
    public final void updateAll(final MindMapItem... items) {
        // Room throws here if the caller is inside a coroutine-based transaction, which these
        // blocking calls cannot join.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple binds and runs the statement once per item; if any item throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back all items.
            updateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteById(final int recordId) {
        database.assertNotSuspendingTransaction();
        // The finally block must release this statement; without that, the next acquire compiles a
        // new statement instead of reusing this one.
        final SupportSQLiteStatement statement = deleteByIdStatement.acquire();
        statement.bindLong(1, recordId);
        database.beginTransaction();
        try {
            // The affected-row count is ignored, so an id with no matching row is a silent no-op.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction so the shared statement becomes reusable whether or
            // not execution succeeded.
            deleteByIdStatement.release(statement);
        }
    }

    @Override
    public final long insert(final MindMapItem item) {
        database.assertNotSuspendingTransaction();
        long insertedId;
        database.beginTransaction();
        try {
            // insertAndReturnId returns the new row id, or -1 if no row was inserted.
            insertedId = insertAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Read only after the finally block, so an exception from the insert propagates and
        // nothing is returned.
        return insertedId;
    }

    @Override
    public final ArrayList<MindMapItem> getAll(final int mindMapId) {
        StringDecoder.decodeStaticString(new byte[]{}, new byte[]{});
        final String query = StringDecoder.decodeStaticString(new byte[]{}, new byte[]{});
        // Takes a pooled query object with one argument slot; statement.release in the finally
        // block returns it to the pool.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        statement.bindLong(1, mindMapId);
        database.assertNotSuspendingTransaction();
        // The false flag skips copying the cursor into memory, and null passes no cancellation
        // signal.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Column indexes are resolved by name once before the loop; a missing column throws
            // IllegalArgumentException.
            final int cursorIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decodeStaticString(new byte[]{}, new byte[]{}));
            final int cursorIndex2 = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decodeStaticString(new byte[]{}, new byte[]{}));
            final int cursorIndex3 = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decodeStaticString(new byte[]{}, new byte[]{}));
            final int cursorIndex4 = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decodeStaticString(new byte[]{}, new byte[]{}));
            final int cursorIndex5 = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decodeStaticString(new byte[]{}, new byte[]{}));
            final int cursorIndex6 = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decodeStaticString(new byte[]{}, new byte[]{}));
            // Preset to the row count so the list does not resize while filling.
            final ArrayList<MindMapItem> tmpResult = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final MindMapItem item;
                // Non-null integer columns are read with getInt directly; an SQL NULL there would
                // read as 0.
                final int value = cursor.getInt(cursorIndex);
                final int value2 = cursor.getInt(cursorIndex2);
                String value3 = cursor.isNull(cursorIndex3) ? null : cursor.getString(cursorIndex3);
                final int value4 = cursor.getInt(cursorIndex4);
                final String raw = cursor.isNull(cursorIndex5) ? null : cursor.getString(cursorIndex5);
                Values styleValue = null;
                if (raw != null) {
                    // Only a non-null stored string is parsed into Values; a NULL column leaves
                    // the style null.
                    styleValue = new Values().fromStringValue(raw);
                }
                // The long is boxed only when the column is non-null, so DateConverter receives
                // null for a missing date; a stored 0 still arrives as Long 0.
                final Date createDate = DateConverter.toDate(cursor.isNull(cursorIndex6) ? null : Long.valueOf(cursor.getLong(cursorIndex6)));
                item = new MindMapItem(value, value2, value3, value4, styleValue, createDate);
                tmpResult.add(item);
            }
            return tmpResult;
        } finally {
            // Runs even when mapping a row throws, closing the cursor and returning the query to
            // its pool.
            cursor.close();
            statement.release();
        }
    }
}
