/*
 * Reads and writes NoteBookItem rows through Room on the AppDatabase_Impl passed in. Writes go
 * through the insert and delete adapters built in the constructor, and each call runs in its own
 * transaction. Reads acquire a pooled RoomSQLiteQuery and run it with DBUtil.query. They then map
 * the id, title and creation-time columns into NoteBookItem objects, and the finally block closes
 * the cursor and releases the statement. The SQL text and the column names all come from
 * StringDecoder.decodeXor.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.convert.DateConverter;
import app.data.entity.NoteBookItem;
import app.util.text.StringDecoder;

import com.nornezo.lorvetix.layer.data.db.AppDatabase_Impl;

import java.sql.Date;
import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PageDaoImpl implements PageDao {
  public final AppDatabase_Impl __db;

  public final NoteBookItemInsertAdapter __insertAdapterOfNoteBookItem;

  public final NoteBookItemDeleteAdapter __deleteAdapterOfNoteBookItem;

  public PageDaoImpl(final AppDatabase_Impl __db) {
    this.__db = __db;
    // Both adapters share this database, so their statements run inside the transactions that the
    // methods below begin.
    __insertAdapterOfNoteBookItem = new NoteBookItemInsertAdapter(__db);
    __deleteAdapterOfNoteBookItem = new NoteBookItemDeleteAdapter(__db);
  }

  @Override
  public long insert(final NoteBookItem tag) {
    // This is Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final long _result;
    try {
      // insertAndReturnId returns the new row id. If it throws, setTransactionSuccessful is
      // skipped and endTransaction in the finally block rolls the insert back.
      _result = __insertAdapterOfNoteBookItem.insertAndReturnId(tag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void deleteMultiple(final NoteBookItem... tags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per item, all in one transaction, so either
      // every deletion commits or none does. An empty array changes nothing.
      __deleteAdapterOfNoteBookItem.handleMultiple(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NoteBookItem get(final int tagId) {
    StringDecoder.decodeXor(new byte[]{  }, new byte[]{  });
    // The second argument, 1, is the number of bind arguments, and tagId fills placeholder 1 on
    // the next line.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decodeXor(new byte[]{  }, new byte[]{  }), 1);
    _statement.bindLong(1, tagId);
    __db.assertNotSuspendingTransaction();
    // Passing false skips copying the cursor, and null means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, and getColumnIndexOrThrow throws if the result
      // lacks one of these columns.
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeXor(new byte[]{  }, new byte[]{  }));
      final int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeXor(new byte[]{  }, new byte[]{  }));
      final int _columnIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeXor(new byte[]{  }, new byte[]{  }));
      final NoteBookItem _result;
      // Only the first row is read. With no row the method returns null, so callers must handle
      // null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_columnIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_columnIndexOfTitle);
        }
        final Date _tmpCreateTime;
        final Long _tmp;
        // A NULL time is handed to DateConverter.toDate as null instead of being read with
        // getLong, which would turn it into 0.
        if (_cursor.isNull(_columnIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_columnIndexOfCreateTime);
        }
        _tmpCreateTime = DateConverter.toDate(_tmp);
        _result = new NoteBookItem(_tmpId,_tmpTitle,_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement is released even when mapping throws, which
      // returns the query object to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NoteBookItem getFirst() {
    StringDecoder.decodeXor(new byte[]{  }, new byte[]{  });
    // This query has zero bind arguments and the same mapping as get, so it yields the first row
    // or null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decodeXor(new byte[]{  }, new byte[]{  }), 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeXor(new byte[]{  }, new byte[]{  }));
      final int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeXor(new byte[]{  }, new byte[]{  }));
      final int _columnIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeXor(new byte[]{  }, new byte[]{  }));
      final NoteBookItem _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_columnIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_columnIndexOfTitle);
        }
        final Date _tmpCreateTime;
        final Long _tmp;
        if (_cursor.isNull(_columnIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_columnIndexOfCreateTime);
        }
        _tmpCreateTime = DateConverter.toDate(_tmp);
        _result = new NoteBookItem(_tmpId,_tmpTitle,_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<NoteBookItem> getAll() {
    StringDecoder.decodeXor(new byte[]{  }, new byte[]{  });
    // Zero bind arguments; every row of the result is mapped.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decodeXor(new byte[]{  }, new byte[]{  }), 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeXor(new byte[]{  }, new byte[]{  }));
      final int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeXor(new byte[]{  }, new byte[]{  }));
      final int _columnIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeXor(new byte[]{  }, new byte[]{  }));
      // The capacity comes from the row count, so the list does not grow while it fills. An empty
      // result gives an empty list, never null.
      final ArrayList<NoteBookItem> _result = new ArrayList<NoteBookItem>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, in
      // query order.
      while (_cursor.moveToNext()) {
        final NoteBookItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_columnIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_columnIndexOfTitle);
        }
        final Date _tmpCreateTime;
        final Long _tmp;
        if (_cursor.isNull(_columnIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_columnIndexOfCreateTime);
        }
        // The time is converted as in get, so a NULL column becomes whatever DateConverter.toDate
        // returns for null.
        _tmpCreateTime = DateConverter.toDate(_tmp);
        _item = new NoteBookItem(_tmpId,_tmpTitle,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
