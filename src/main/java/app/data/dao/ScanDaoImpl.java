/*
 * Reads and writes Document2 rows through the given Room database, using one insertion adapter and
 * one DocumentDeleteAdapter created in the constructor. Writes run inside an explicit transaction
 * that commits only if the adapter call returns without throwing. Each read acquires a pooled
 * RoomSQLiteQuery whose SQL comes from StringDecoder.xorDecode, runs it without copying the
 * cursor, resolves twelve column indexes by name, and maps rows into Document2, using
 * DateConverter for the date column. Every read closes its cursor and releases its query in a
 * finally block, so the pooled query is returned even when a lookup throws.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.convert.DateConverter;
import app.data.entity.Document2;
import app.util.text.StringDecoder;

import com.nornezo.lorvetix.layer.data.db.AppDatabase_Impl;

import java.sql.Date;
import java.util.ArrayList;

/**
 * Every method blocks the calling thread, and each one first asserts that it is not running inside
 * a suspending Room transaction.
 */
public final class ScanDaoImpl implements ScanDao {

    /**
     * Shared by every method: it is the target of all transactions and queries, and both adapters
     * are built against it.
     */
    public final AppDatabase_Impl database;

    /**
     * Built once and reused for every insert call.
     */
    public final DocumentInsertAdapter insertAdapter;

    /**
     * Used only by update, and built against the same database as the insert adapter.
     */
    public final DocumentDeleteAdapter deleteAdapter;

    public ScanDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new DocumentInsertAdapter(database);
        this.deleteAdapter = new DocumentDeleteAdapter(database);
    }

    /**
     * Returns the row id that insertAndReturnId reports for the new row; if the insert throws, the
     * commit is skipped and no id is returned.
     */
    @Override
    public long insert(Document2 document) {
        // Room throws here when the call comes from within a suspending transaction's context,
        // because this blocking call would run outside that transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        long id;
        try {
            id = this.insertAdapter.insertAndReturnId(document);
            // Marks the transaction for commit; an exception from the insert skips this line, so
            // endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            // In a finally block, so the transaction is ended on both the success path and the
            // exception path.
            this.database.endTransaction();
        }

        return id;
    }

    /**
     * Passes all the given documents to the delete adapter's handleMultiple in a single
     * transaction, so the changes commit together or are rolled back together; an empty array
     * still opens and commits a transaction.
     */
    @Override
    public void update(Document2... documents) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.deleteAdapter.handleMultiple(documents);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * Runs a query without parameters and maps only the first returned row into a Document2. It
     * returns null when the query yields no rows, and ignores any further rows.
     */
    @Override
    public Document2 getFirst() {
        StringDecoder.xorDecode(new byte[0], new byte[0]);
        byte[] key01 = new byte[0];
        byte[] encoded01 = new byte[0];
        String xorSql01 = StringDecoder.xorDecode(key01, encoded01);
        // Zero bind arguments, so the SQL must contain no placeholders; acquire takes the query
        // object from Room's shared pool, which is why the finally block releases it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(xorSql01.toString(), 0);
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and the null cancellation signal
        // means the query cannot be cancelled.
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        Document2 document;
        try {
            byte[] key1 = new byte[0];
            byte[] encoded1 = new byte[0];
            String xorSql1 = StringDecoder.xorDecode(key1, encoded1);
            // All twelve indexes are resolved by name before the cursor moves, so a missing column
            // throws IllegalArgumentException before any row is read; the finally block still
            // closes the cursor.
            int firstIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql1.toString());
            byte[] key2 = new byte[0];
            byte[] encoded2 = new byte[0];
            String xorSql2 = StringDecoder.xorDecode(key2, encoded2);
            // This and the next text index feed Document2's second and third constructor
            // arguments; both are read with a null check.
            int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql2.toString());
            byte[] key3 = new byte[0];
            byte[] encoded3 = new byte[0];
            String xorSql3 = StringDecoder.xorDecode(key3, encoded3);
            int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql3.toString());
            byte[] key4 = new byte[0];
            byte[] encoded4 = new byte[0];
            String xorSql4 = StringDecoder.xorDecode(key4, encoded4);
            int secondIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql4.toString());
            byte[] key5 = new byte[0];
            byte[] encoded5 = new byte[0];
            String xorSql5 = StringDecoder.xorDecode(key5, encoded5);
            // The third and fourth text columns, resolved here and next, feed the fifth and sixth
            // constructor arguments.
            int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql5.toString());
            byte[] key6 = new byte[0];
            byte[] encoded6 = new byte[0];
            String xorSql6 = StringDecoder.xorDecode(key6, encoded6);
            int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql6.toString());
            byte[] key7 = new byte[0];
            byte[] encoded7 = new byte[0];
            String xorSql7 = StringDecoder.xorDecode(key7, encoded7);
            // Four int columns in a row, resolved here through sixthIntIndex, become constructor
            // arguments seven to ten.
            int thirdIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql7.toString());
            byte[] key8 = new byte[0];
            byte[] encoded8 = new byte[0];
            String xorSql8 = StringDecoder.xorDecode(key8, encoded8);
            int fourthIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql8.toString());
            byte[] key9 = new byte[0];
            byte[] encoded9 = new byte[0];
            String xorSql9 = StringDecoder.xorDecode(key9, encoded9);
            int fifthIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql9.toString());
            byte[] key10 = new byte[0];
            byte[] encoded10 = new byte[0];
            String xorSql10 = StringDecoder.xorDecode(key10, encoded10);
            int sixthIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql10.toString());
            byte[] key11 = new byte[0];
            byte[] encoded11 = new byte[0];
            String xorSql11 = StringDecoder.xorDecode(key11, encoded11);
            // The date column is stored as a nullable long timestamp and turned back into a
            // java.sql.Date through DateConverter.
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql11.toString());
            byte[] key12 = new byte[0];
            byte[] encoded12 = new byte[0];
            String xorSql12 = StringDecoder.xorDecode(key12, encoded12);
            // Feeds the last constructor argument; it is read with getLong and no null check.
            int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql12.toString());
            // moveToFirst returns false on an empty result, and that is the only path to a null
            // return.
            if (cursor.moveToFirst()) {

                // Int columns are read with getInt directly and get no isNull check, unlike the
                // text and date columns.
                int firstInt = cursor.getInt(firstIntIndex);
                String firstText;
                // A NULL text column stays null instead of being passed to getString.
                if (cursor.isNull(firstTextIndex)) {
                    firstText = null;
                } else {
                    firstText = cursor.getString(firstTextIndex);
                }

                String secondText;
                if (cursor.isNull(secondTextIndex)) {
                    secondText = null;
                } else {
                    secondText = cursor.getString(secondTextIndex);
                }

                int secondInt = cursor.getInt(secondIntIndex);
                String thirdText;
                if (cursor.isNull(thirdTextIndex)) {
                    thirdText = null;
                } else {
                    thirdText = cursor.getString(thirdTextIndex);
                }

                String fourthText;
                if (cursor.isNull(fourthTextIndex)) {
                    fourthText = null;
                } else {
                    fourthText = cursor.getString(fourthTextIndex);
                }

                int thirdInt = cursor.getInt(thirdIntIndex);
                int fourthInt = cursor.getInt(fourthIntIndex);
                int fifthInt = cursor.getInt(fifthIntIndex);
                int sixthInt = cursor.getInt(sixthIntIndex);
                // Boxed as a Long so that a SQL NULL can be passed to DateConverter.toDate rather
                // than read as a number.
                Long timestamp;
                if (cursor.isNull(dateIndex)) {
                    timestamp = null;
                } else {
                    timestamp = cursor.getLong(dateIndex);
                }
                Date date = DateConverter.toDate(timestamp);

                long longValue = cursor.getLong(longIndex);
                // The arguments follow the order in which the indexes were resolved: ints and
                // texts interleaved, then the date, then the long. That order must match
                // Document2's constructor parameters.
                document = new Document2(firstInt, firstText, secondText, secondInt, thirdText, fourthText, thirdInt, fourthInt, fifthInt, sixthInt, date, longValue);
            } else {
                document = null;
            }
        } finally {
            // Both cleanup steps run even if a column lookup or a getter throws, so the pooled
            // query is always released.
            cursor.close();
            query.release();
        }

        return document;
    }

    /**
     * Same mapping as getFirst, but the query takes one bound argument, the given id, and returns
     * the first matching row or null when no row matches.
     */
    @Override
    public Document2 get(int id) {
        StringDecoder.xorDecode(new byte[0], new byte[0]);
        byte[] key01 = new byte[0];
        byte[] encoded01 = new byte[0];
        String xorSql01 = StringDecoder.xorDecode(key01, encoded01);
        // One bind argument, so the SQL must hold exactly one placeholder, which the next line
        // fills.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(xorSql01.toString(), 1);
        // Bind indexes are 1-based; the int id is widened to long, so id 7 binds as 7L.
        query.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        Document2 document;
        try {
            byte[] key1 = new byte[0];
            byte[] encoded1 = new byte[0];
            String xorSql1 = StringDecoder.xorDecode(key1, encoded1);
            // Column lookups are repeated on every call, because nothing is cached between
            // invocations.
            int firstIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql1.toString());
            byte[] key2 = new byte[0];
            byte[] encoded2 = new byte[0];
            String xorSql2 = StringDecoder.xorDecode(key2, encoded2);
            int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql2.toString());
            byte[] key3 = new byte[0];
            byte[] encoded3 = new byte[0];
            String xorSql3 = StringDecoder.xorDecode(key3, encoded3);
            int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql3.toString());
            byte[] key4 = new byte[0];
            byte[] encoded4 = new byte[0];
            String xorSql4 = StringDecoder.xorDecode(key4, encoded4);
            int secondIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql4.toString());
            byte[] key5 = new byte[0];
            byte[] encoded5 = new byte[0];
            String xorSql5 = StringDecoder.xorDecode(key5, encoded5);
            int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql5.toString());
            byte[] key6 = new byte[0];
            byte[] encoded6 = new byte[0];
            String xorSql6 = StringDecoder.xorDecode(key6, encoded6);
            int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql6.toString());
            byte[] key7 = new byte[0];
            byte[] encoded7 = new byte[0];
            String xorSql7 = StringDecoder.xorDecode(key7, encoded7);
            int thirdIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql7.toString());
            byte[] key8 = new byte[0];
            byte[] encoded8 = new byte[0];
            String xorSql8 = StringDecoder.xorDecode(key8, encoded8);
            int fourthIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql8.toString());
            byte[] key9 = new byte[0];
            byte[] encoded9 = new byte[0];
            String xorSql9 = StringDecoder.xorDecode(key9, encoded9);
            int fifthIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql9.toString());
            byte[] key10 = new byte[0];
            byte[] encoded10 = new byte[0];
            String xorSql10 = StringDecoder.xorDecode(key10, encoded10);
            int sixthIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql10.toString());
            byte[] key11 = new byte[0];
            byte[] encoded11 = new byte[0];
            String xorSql11 = StringDecoder.xorDecode(key11, encoded11);
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql11.toString());
            byte[] key12 = new byte[0];
            byte[] encoded12 = new byte[0];
            String xorSql12 = StringDecoder.xorDecode(key12, encoded12);
            int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql12.toString());
            // If the id matches more than one row, only the first row the cursor returns is
            // mapped.
            if (cursor.moveToFirst()) {
                int firstInt = cursor.getInt(firstIntIndex);
                String firstText;
                if (cursor.isNull(firstTextIndex)) {
                    firstText = null;
                } else {
                    firstText = cursor.getString(firstTextIndex);
                }

                String secondText;
                if (cursor.isNull(secondTextIndex)) {
                    secondText = null;
                } else {
                    secondText = cursor.getString(secondTextIndex);
                }

                int secondInt = cursor.getInt(secondIntIndex);
                String thirdText;
                if (cursor.isNull(thirdTextIndex)) {
                    thirdText = null;
                } else {
                    thirdText = cursor.getString(thirdTextIndex);
                }

                String fourthText;
                if (cursor.isNull(fourthTextIndex)) {
                    fourthText = null;
                } else {
                    fourthText = cursor.getString(fourthTextIndex);
                }

                int thirdInt = cursor.getInt(thirdIntIndex);
                int fourthInt = cursor.getInt(fourthIntIndex);
                int fifthInt = cursor.getInt(fifthIntIndex);
                int sixthInt = cursor.getInt(sixthIntIndex);
                Long timestamp;
                // A NULL date column is not read with getLong; null goes to the converter instead.
                if (cursor.isNull(dateIndex)) {
                    timestamp = null;
                } else {
                    timestamp = cursor.getLong(dateIndex);
                }
                Date date = DateConverter.toDate(timestamp);

                long longValue = cursor.getLong(longIndex);
                // Built only when a row exists; the else branch returns null, so callers must
                // check the result.
                document = new Document2(firstInt, firstText, secondText, secondInt, thirdText, fourthText, thirdInt, fourthInt, fifthInt, sixthInt, date, longValue);
            } else {
                document = null;
            }
        } finally {
            // Runs even when no row matched, so the cursor is closed and the query returned on
            // every outcome.
            cursor.close();
            query.release();
        }

        return document;
    }

    /**
     * Maps every row returned by a query without parameters into a Document2, in cursor order. An
     * empty result gives an empty list, never null.
     */
    @Override
    public ArrayList getAll() {
        StringDecoder.xorDecode(new byte[0], new byte[0]);
        byte[] key01 = new byte[0];
        byte[] encoded01 = new byte[0];
        String xorSql01 = StringDecoder.xorDecode(key01, encoded01);
        // Zero bind arguments, like getFirst; only the SQL text and the loop differ.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(xorSql01.toString(), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        ArrayList documents;
        try {
            byte[] key1 = new byte[0];
            byte[] encoded1 = new byte[0];
            String xorSql1 = StringDecoder.xorDecode(key1, encoded1);
            int firstIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql1.toString());
            byte[] key2 = new byte[0];
            byte[] encoded2 = new byte[0];
            String xorSql2 = StringDecoder.xorDecode(key2, encoded2);
            int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql2.toString());
            byte[] key3 = new byte[0];
            byte[] encoded3 = new byte[0];
            String xorSql3 = StringDecoder.xorDecode(key3, encoded3);
            int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql3.toString());
            byte[] key4 = new byte[0];
            byte[] encoded4 = new byte[0];
            String xorSql4 = StringDecoder.xorDecode(key4, encoded4);
            int secondIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql4.toString());
            byte[] key5 = new byte[0];
            byte[] encoded5 = new byte[0];
            String xorSql5 = StringDecoder.xorDecode(key5, encoded5);
            int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql5.toString());
            byte[] key6 = new byte[0];
            byte[] encoded6 = new byte[0];
            String xorSql6 = StringDecoder.xorDecode(key6, encoded6);
            int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql6.toString());
            byte[] key7 = new byte[0];
            byte[] encoded7 = new byte[0];
            String xorSql7 = StringDecoder.xorDecode(key7, encoded7);
            int thirdIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql7.toString());
            byte[] key8 = new byte[0];
            byte[] encoded8 = new byte[0];
            String xorSql8 = StringDecoder.xorDecode(key8, encoded8);
            int fourthIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql8.toString());
            byte[] key9 = new byte[0];
            byte[] encoded9 = new byte[0];
            String xorSql9 = StringDecoder.xorDecode(key9, encoded9);
            int fifthIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql9.toString());
            byte[] key10 = new byte[0];
            byte[] encoded10 = new byte[0];
            String xorSql10 = StringDecoder.xorDecode(key10, encoded10);
            int sixthIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql10.toString());
            byte[] key11 = new byte[0];
            byte[] encoded11 = new byte[0];
            String xorSql11 = StringDecoder.xorDecode(key11, encoded11);
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql11.toString());
            byte[] key12 = new byte[0];
            byte[] encoded12 = new byte[0];
            String xorSql12 = StringDecoder.xorDecode(key12, encoded12);
            // As in the other reads, every lookup happens once per call, before any row is
            // visited, and the indexes are reused for every row.
            int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, xorSql12.toString());
            // The capacity is preset to the row count, so a 3-row cursor gives an ArrayList with
            // room for 3 and adding the rows does not grow it.
            documents = new ArrayList(cursor.getCount());

            // The cursor starts before the first row, so moveToNext lands on row 0 first and
            // returns false after the last row, which ends the loop.
            while(cursor.moveToNext()) {
                int firstInt = cursor.getInt(firstIntIndex);
                String firstText;
                if (cursor.isNull(firstTextIndex)) {
                    firstText = null;
                } else {
                    firstText = cursor.getString(firstTextIndex);
                }

                String secondText;
                if (cursor.isNull(secondTextIndex)) {
                    secondText = null;
                } else {
                    secondText = cursor.getString(secondTextIndex);
                }

                int secondInt = cursor.getInt(secondIntIndex);
                String thirdText;
                if (cursor.isNull(thirdTextIndex)) {
                    thirdText = null;
                } else {
                    thirdText = cursor.getString(thirdTextIndex);
                }

                String fourthText;
                if (cursor.isNull(fourthTextIndex)) {
                    fourthText = null;
                } else {
                    fourthText = cursor.getString(fourthTextIndex);
                }

                int thirdInt = cursor.getInt(thirdIntIndex);
                int fourthInt = cursor.getInt(fourthIntIndex);
                int fifthInt = cursor.getInt(fifthIntIndex);
                int sixthInt = cursor.getInt(sixthIntIndex);
                Long timestamp;
                // The same NULL handling for the date as in the single-row reads, applied again
                // for each row.
                if (cursor.isNull(dateIndex)) {
                    timestamp = null;
                } else {
                    timestamp = cursor.getLong(dateIndex);
                }
                Date date = DateConverter.toDate(timestamp);

                long longValue = cursor.getLong(longIndex);
                // Each row gets a new Document2; the list is raw-typed, so callers receive its
                // elements as Object.
                documents.add(new Document2(firstInt, firstText, secondText, secondInt, thirdText, fourthText, thirdInt, fourthInt, fifthInt, sixthInt, date, longValue));
            }
        } finally {
            // The cursor is closed before the list is returned, so the list holds only objects
            // that are already mapped.
            cursor.close();
            query.release();
        }

        return documents;
    }
}
