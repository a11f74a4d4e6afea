/*
 * Room DAO implementation for ChatMessage rows. insert and delete hand the entity to the insertion
 * or deletion adapter inside a database transaction. findByName runs a one-argument query and maps
 * each cursor row back into a ChatMessage. Every SQL string and column name is produced at run
 * time by StringDecoder.xorDecode. The adapters are built once in the constructor and reused by
 * every call, and they share the same AppDatabase_Impl as this class.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.nornezo.lorvetix.layer.data.db.AppDatabase_Impl;

import java.sql.Date;
import java.util.ArrayList;

import app.data.convert.DateConverter;
import app.data.entity.AiItemStatus;
import app.data.entity.ChatMessage;
import app.data.entity.MessageType;
import app.util.text.StringDecoder;

public final class RecordDaoImpl implements RecordDao {
    /**
     * Database that every method checks, opens transactions on and queries; it is also handed to
     * each adapter, so all statements run on one connection pool.
     */
    public final AppDatabase_Impl __db;

    public final RecordInsertAdapter __insertAdapterOfMessageRecord;

    public final RecordDeleteAdapter __deleteAdapterOfMessageRecord;

    public RecordDaoImpl(AppDatabase_Impl __db) {
        this.__db = __db;
        this.__insertAdapterOfMessageRecord = new RecordInsertAdapter(__db);
        this.__deleteAdapterOfMessageRecord = new RecordDeleteAdapter(__db);
        new ClearRecordsStatement(__db);
    }

    @Override
    public long insert(final ChatMessage message) {
        // Room check that this blocking call is not made from inside a suspending transaction; it
        // throws before any transaction is opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insertAndReturnId returns the row id of the new row. setTransactionSuccessful is
            // reached only if the insert did not throw, so a failure leaves the transaction
            // unmarked.
            final long _result = this.__insertAdapterOfMessageRecord.insertAndReturnId(message);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // In finally, endTransaction commits if the transaction was marked successful and
            // rolls it back otherwise, so an exception never leaves a transaction open.
            this.__db.endTransaction();
        }
    }

    @Override
    public ArrayList<ChatMessage> findByName(final String robotName) {
        StringDecoder.xorDecode(new byte[]{}, new byte[]{});
        byte[] encryptedSql = new byte[]{};
        byte[] key = new byte[]{};
        String ret = StringDecoder.xorDecode(encryptedSql, key);
        final String _sql = ret;

        // Takes a pooled query object sized for one bound argument; it must go back to the pool
        // through release, which the finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null robotName is bound as SQL NULL instead of being passed to bindString.
        if (robotName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, robotName);
        }
        this.__db.assertNotSuspendingTransaction();
        // The false argument means the cursor is not copied into memory first, and the null means
        // no cancellation signal is used.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the result lacks that column, so a mismatch fails before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            // The list capacity is preset to the row count, so adding every row causes no
            // resizing.
            final ArrayList<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final MessageType _tmpMessageType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMessageType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMessageType);
                }
                // Stored enum names are mapped back with valueOf. A NULL column gives a null type,
                // and a name that matches no constant falls back to MessageType.c instead of
                // failing the whole query.
                if (_tmp == null) {
                    _tmpMessageType = null;
                } else {
                    MessageType _tmp_1;
                    try {
                        _tmp_1 = MessageType.valueOf(_tmp);
                    } catch (Throwable ignored) {
                        _tmp_1 = MessageType.c;
                    }
                    _tmpMessageType = _tmp_1;
                }
                final String _tmpRobotId;
                if (_cursor.isNull(_cursorIndexOfRobotId)) {
                    _tmpRobotId = null;
                } else {
                    _tmpRobotId = _cursor.getString(_cursorIndexOfRobotId);
                }
                final String _tmpSender;
                if (_cursor.isNull(_cursorIndexOfSender)) {
                    _tmpSender = null;
                } else {
                    _tmpSender = _cursor.getString(_cursorIndexOfSender);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final AiItemStatus _tmpSendState;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSendState)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfSendState);
                }
                // Same mapping for the send state: NULL stays null, and an unknown stored name
                // becomes AiItemStatus.a.
                if (_tmp_2 == null) {
                    _tmpSendState = null;
                } else {
                    AiItemStatus _tmp_3;
                    try {
                        _tmp_3 = AiItemStatus.valueOf(_tmp_2);
                    } catch (Throwable ignored) {
                        _tmp_3 = AiItemStatus.a;
                    }
                    _tmpSendState = _tmp_3;
                }
                final Date _tmpCreateTime;
                final Long _tmp_4;
                // The timestamp is read as a nullable Long, so a NULL column reaches
                // DateConverter.fromTimestamp as null instead of 0.
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _tmpCreateTime = DateConverter.fromTimestamp(_tmp_4);
                // The constructor arguments follow the column order read above: id, type, robot
                // id, sender, title, send state and creation time.
                _result.add(new ChatMessage(_tmpId, _tmpMessageType, _tmpRobotId, _tmpSender, _tmpTitle, _tmpSendState, _tmpCreateTime));
            }
            return _result;
        } finally {
            // The cursor is closed and the query is released in finally, so both happen even if
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final ChatMessage... messages) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the delete statement once for each message. Because this happens
            // inside one transaction, either all deletions commit or, on an exception, none do.
            this.__deleteAdapterOfMessageRecord.handleMultiple(messages);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

}
