/*
 * Reads and writes Image2 rows through a Room database by pairing write helpers with hand-written
 * cursor mapping for reads. Each write runs inside its own database transaction, so a failure
 * leaves nothing half-applied. Each read acquires a pooled query, binds its argument, runs it
 * without a transaction, resolves fifteen column indices and builds Image2 objects positionally
 * from them. Every read closes its cursor and returns its query object to the pool in a finally
 * block, whether mapping succeeds or throws. The SQL text and every column name come from
 * StringDecoder.xorDecode calls made at run time.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.convert.DateConverter;
import app.data.entity.Image2;
import app.util.text.StringDecoder;

import com.nornezo.lorvetix.layer.data.db.AppDatabase_Impl;

import java.sql.Date;
import java.util.ArrayList;

/**
 * Each public method first calls assertNotSuspendingTransaction, so none of them may be called
 * from inside a suspending Room transaction.
 */
public final class DocumentDaoImpl2 implements DocumentDao {
    /**
     * Shared by every helper below and by each method here, so all reads and writes go through one
     * connection owner and one transaction scope.
     */
    public final AppDatabase_Impl database;
    /**
     * A reusable compiled statement; callers must pair each acquire with a release, as deleteById
     * does in its finally block.
     */
    public final ClearDocumentsStatement deleteStatement;
    /**
     * Used only by insert, which relies on it to return the new row id.
     */
    public final ScanRecordInsertAdapter insertAdapter;
    /**
     * Used only by update, which hands it the whole varargs array in one call so all rows share
     * one transaction.
     */
    public final ScanItemDeleteAdapter updateAdapter;

    /**
     * Builds all three helpers against the same database instance, which must already be
     * constructed because the helpers keep a reference to it.
     */
    public DocumentDaoImpl2(AppDatabase_Impl roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ScanRecordInsertAdapter(roomDatabase);
        this.updateAdapter = new ScanItemDeleteAdapter(roomDatabase);
        this.deleteStatement = new ClearDocumentsStatement(roomDatabase);
    }

    /**
     * Inserts one Image2 and returns the value produced by insertAndReturnId; that value is
     * returned only after the transaction is marked successful.
     */
    @Override // app.data.dao.DocumentDao
    public long insert(Image2 image2) {
        // Room throws here when the caller is inside a suspending transaction, before any
        // transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the insert back.
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(image2);
            // Marks the work for commit; the actual commit happens in endTransaction, and the
            // return value leaves the method only after that runs.
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Applies every element of the varargs array in a single transaction, so either all rows are
     * applied or, on an exception, none are. An empty array still opens and commits a transaction
     * that changes nothing.
     */
    @Override // app.data.dao.DocumentDao
    public void update(Image2... image2Array) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole array goes through handleMultiple in one call.
            this.updateAdapter.handleMultiple(image2Array);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the bound statement once with the given int as its only parameter, inside a transaction
     * of its own.
     */
    @Override // app.data.dao.DocumentDao
    public void deleteById(int i) {
        this.database.assertNotSuspendingTransaction();
        // The compiled statement is taken before the transaction opens and handed back in the
        // finally block, so the same compiled SQL is reused across calls.
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        // Parameter indices are one-based in SQLite, so 1 is the first and only placeholder.
        acquire.bindLong(1, i);
        this.database.beginTransaction();
        try {
            // The count of affected rows is ignored, so deleting a missing row is a silent no-op
            // rather than an error.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release comes after endTransaction so the statement is returned even when the update
            // throws and the transaction rolls back.
            this.deleteStatement.release(acquire);
        }
    }

    /**
     * Returns the first row of a one-parameter query as an Image2, or null when the query yields
     * no rows.
     */
    @Override // app.data.dao.DocumentDao
    public Image2 findById(int i) {
        StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        // The second argument to acquire is the number of bind parameters, which must match the
        // placeholders in the SQL text; here it is one.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 1);
        roomSQLiteQueryAcquire.bindLong(1, i);
        // Checked after the query is acquired, so a thrown assertion here leaves that pooled query
        // unreleased.
        this.database.assertNotSuspendingTransaction();
        // The false flag asks DBUtil not to copy the cursor into memory, and null means the query
        // cannot be cancelled.
        Cursor cursorQuery = DBUtil.query(this.database, roomSQLiteQueryAcquire, false, null);
        try {
            // Each index is resolved once before reading rows, and getColumnIndexOrThrow throws
            // IllegalArgumentException if the result set lacks the named column; the finally block
            // still closes the cursor in that case.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            // Stays null unless a row exists, which is the documented not-found result of this
            // method.
            Image2 image2 = null;
            // moveToFirst returns false on an empty result, and only the first row is ever read
            // even if the query yields several.
            if (cursorQuery.moveToFirst()) {
                // Arguments follow column order one to fifteen. Columns 1, 2, 3, 6, 13 and 14 use
                // plain getInt, which yields 0 for a SQL NULL on Android cursors, while the others
                // check isNull first. For example, a NULL in column 8 becomes a null Integer
                // rather than 0. Column 15 is read as a long and passed through
                // DateConverter.toDate, with null passed when the column is NULL.
                image2 = new Image2(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.getInt(columnIndexOrThrow2), cursorQuery.getInt(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5), cursorQuery.getInt(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7), cursorQuery.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow8)), cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9), cursorQuery.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow10)), cursorQuery.isNull(columnIndexOrThrow11) ? null : cursorQuery.getString(columnIndexOrThrow11), cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12), cursorQuery.getInt(columnIndexOrThrow13), cursorQuery.getInt(columnIndexOrThrow14), DateConverter.toDate(cursorQuery.isNull(columnIndexOrThrow15) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow15))));
            }
            return image2;
        } finally {
            // Closing comes before release so the cursor no longer uses the query when it goes
            // back to the pool.
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * Same acquire, bind, map and release sequence as findById, returning the first matching row
     * or null; only the SQL text supplied by xorDecode differs.
     */
    @Override // app.data.dao.DocumentDao
    public Image2 findFirstMatching(int i) {
        StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 1);
        roomSQLiteQueryAcquire.bindLong(1, i);
        this.database.assertNotSuspendingTransaction();
        // Runs outside any transaction, like the other reads, so it sees whatever was last
        // committed.
        Cursor cursorQuery = DBUtil.query(this.database, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            Image2 image2 = null;
            // A query that matches several rows still yields only the first, in whatever order the
            // SQL text gives.
            if (cursorQuery.moveToFirst()) {
                image2 = new Image2(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.getInt(columnIndexOrThrow2), cursorQuery.getInt(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5), cursorQuery.getInt(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7), cursorQuery.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow8)), cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9), cursorQuery.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow10)), cursorQuery.isNull(columnIndexOrThrow11) ? null : cursorQuery.getString(columnIndexOrThrow11), cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12), cursorQuery.getInt(columnIndexOrThrow13), cursorQuery.getInt(columnIndexOrThrow14), DateConverter.toDate(cursorQuery.isNull(columnIndexOrThrow15) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow15))));
            }
            return image2;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * Returns one Image2 per row of a parameterless query; an empty result gives an empty list,
     * never null.
     */
    @Override // app.data.dao.DocumentDao
    public ArrayList getAll() {
        // Declared outside the loop but reassigned for every row, so no row reuses a previous
        // row's date.
        Date fromTimestamp;
        StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        // The zero tells the pool this query takes no bind parameters.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.database, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            // Pre-sized from getCount, so a result of, for example, 40 rows fills the list without
            // growing it.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            // A fresh cursor starts before the first row, so moveToNext visits every row exactly
            // once and stops when it returns false.
            while (cursorQuery.moveToNext()) {
                int i = cursorQuery.getInt(columnIndexOrThrow);
                int i2 = cursorQuery.getInt(columnIndexOrThrow2);
                int i3 = cursorQuery.getInt(columnIndexOrThrow3);
                String string = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                String string2 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                int i4 = cursorQuery.getInt(columnIndexOrThrow6);
                String string3 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
                // Nullable integer columns are boxed only when non-NULL; this keeps SQL NULL
                // distinct from 0, unlike the plain getInt reads above.
                Integer numValueOf = cursorQuery.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow8));
                String string4 = cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9);
                Integer numValueOf2 = cursorQuery.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow10));
                String string5 = cursorQuery.isNull(columnIndexOrThrow11) ? null : cursorQuery.getString(columnIndexOrThrow11);
                String string6 = cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12);
                int i5 = cursorQuery.getInt(columnIndexOrThrow13);
                int i6 = cursorQuery.getInt(columnIndexOrThrow14);
                // A NULL timestamp is passed to DateConverter.toDate as null instead of being read
                // as 0 by getLong.
                fromTimestamp = DateConverter.toDate(cursorQuery.isNull(columnIndexOrThrow15) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow15)));
                arrayList.add(new Image2(i, i2, i3, string, string2, i4, string3, numValueOf, string4, numValueOf2, string5, string6, i5, i6, fromTimestamp));
            }
            // The list is returned only after every row is mapped; the finally block then closes
            // the cursor and returns the query to the pool.
            return arrayList;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * Same row-by-row mapping as getAll, but the query takes one int argument bound before it
     * runs; no match gives an empty list.
     */
    @Override // app.data.dao.DocumentDao
    public ArrayList getAllByCategory(int i) {
        Date fromTimestamp;
        StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        // One bind parameter is declared here, matching the single bindLong call that follows.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 1);
        // The int is widened to long for binding, so negative values pass through unchanged.
        roomSQLiteQueryAcquire.bindLong(1, i);
        this.database.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.database, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            // Capacity comes from the row count of the already executed query; for example, zero
            // matching rows gives an empty list.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                int i2 = cursorQuery.getInt(columnIndexOrThrow);
                int i3 = cursorQuery.getInt(columnIndexOrThrow2);
                int i4 = cursorQuery.getInt(columnIndexOrThrow3);
                String string = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                String string2 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                int i5 = cursorQuery.getInt(columnIndexOrThrow6);
                String string3 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
                Integer numValueOf = cursorQuery.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow8));
                String string4 = cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9);
                Integer numValueOf2 = cursorQuery.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow10));
                String string5 = cursorQuery.isNull(columnIndexOrThrow11) ? null : cursorQuery.getString(columnIndexOrThrow11);
                String string6 = cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12);
                int i6 = cursorQuery.getInt(columnIndexOrThrow13);
                int i7 = cursorQuery.getInt(columnIndexOrThrow14);
                fromTimestamp = DateConverter.toDate(cursorQuery.isNull(columnIndexOrThrow15) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow15)));
                // The fifteen values are passed in the same positional order as in findById, so
                // column order and the Image2 constructor must change together.
                arrayList.add(new Image2(i2, i3, i4, string, string2, i5, string3, numValueOf, string4, numValueOf2, string5, string6, i6, i7, fromTimestamp));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            // Runs even when mapping throws, so a failed read still hands the query object back to
            // the pool.
            roomSQLiteQueryAcquire.release();
        }
    }
}
