/*
 * Data access for MindMap records on the AppDatabase_Impl instance. Writes go through the two
 * adapters built in the constructor, each wrapped in its own transaction so a failure rolls back
 * the whole call. Reads acquire a pooled RoomSQLiteQuery, run it through DBUtil and map columns
 * found by name into MindMap objects. They close the cursor and release the query in finally, even
 * when mapping throws.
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
import app.data.entity.MindMap;
import app.util.text.StringDecoder;

public final class DocumentDaoImpl3 implements DocumentDao2 {
  public final AppDatabase_Impl database;

  /**
   * Built once per DAO, so its statement is shared by every insert call on this instance.
   */
  public final DocumentInsertAdapter2 documentInsertAdapter;

  public final DocumentDeleteAdapter2 documentDeleteAdapter;

  public DocumentDaoImpl3(final AppDatabase_Impl __db) {
    this.database = __db;
    this.documentInsertAdapter = new DocumentInsertAdapter2(__db);
    this.documentDeleteAdapter = new DocumentDeleteAdapter2(__db);
  }

  /**
   * Returns the row id of the inserted MindMap. setTransactionSuccessful runs only if the insert
   * did not throw, so endTransaction commits on success and rolls back otherwise.
   */
  @Override
  public long insert(MindMap bean) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = documentInsertAdapter.insertAndReturnId(bean);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes each given MindMap by id inside one transaction, so either all of them are removed or,
   * if any statement throws, none are. An empty array runs no deletes and commits an empty
   * transaction.
   */
  @Override
  public void delete(MindMap... bean) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      documentDeleteAdapter.handleMultiple(bean);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public MindMap get(int id) {
    // Decoded value is unused; only the query below is run.
    StringDecoder.xorDecode(new byte[]{},
        new byte[]{});
    final String _sql = StringDecoder.xorDecode(new byte[]{},
        new byte[]{});
    // The 1 is the number of bind arguments the query expects, and id fills that single slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name, so a result missing any of these columns throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.xorDecode(new byte[]{},
          new byte[]{}));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.xorDecode(new byte[]{},
          new byte[]{}));
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.xorDecode(new byte[]{},
          new byte[]{}));
      final MindMap _result;
      // Only the first row is mapped. When the query returns no row, the method returns null
      // rather than throwing.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Date _tmpCreateTime;
        final Long _tmp;
        // A NULL createTime stays null as the Long handed to DateConverter.toDate, which decides
        // the resulting Date.
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = DateConverter.toDate(_tmp);
        _result = new MindMap(_tmpId,_tmpName,_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement here hands both back to Room on every path,
      // including when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList getAll() {
    // Decoded value is unused; only the query below is run.
    StringDecoder.xorDecode(new byte[]{},
        new byte[]{});
    final String _sql = StringDecoder.xorDecode(new byte[]{},
        new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.xorDecode(new byte[]{},
          new byte[]{}));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.xorDecode(new byte[]{},
          new byte[]{}));
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.xorDecode(new byte[]{},
          new byte[]{}));
      // Presized to the row count, so an empty result gives an empty list, never null.
      final ArrayList<MindMap> _result = new ArrayList<MindMap>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MindMap _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Date _tmpCreateTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = DateConverter.toDate(_tmp);
        _item = new MindMap(_tmpId,_tmpName,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
