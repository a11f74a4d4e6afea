/*
 * Data access for Signature records on AppDatabase_Impl. insert and delete hand the entity to the
 * adapter built in the constructor, inside a transaction that commits only if the adapter call
 * returns normally. getAll runs its parameterless query, finds six columns by name and builds one
 * Signature per row. It closes the cursor and releases the query in finally.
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
import app.data.entity.Signature;
import app.util.text.StringDecoder;

public final class PageRecordDaoImpl implements PageRecordDao {
  public final AppDatabase_Impl database;

  public final PageRecordInsertAdapter pageRecordInsertAdapter;

  public final PageRecordDeleteAdapter pageRecordDeleteAdapter;

  public PageRecordDaoImpl(final AppDatabase_Impl __db) {
    this.database = __db;
    this.pageRecordInsertAdapter = new PageRecordInsertAdapter(__db);
    this.pageRecordDeleteAdapter = new PageRecordDeleteAdapter(__db);
  }

  @Override
  public long insert(Signature bean) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id Room reports for the new row.
      final long _result = pageRecordInsertAdapter.insertAndReturnId(bean);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * All given Signatures are deleted by id in one transaction, so an exception from any of them
   * leaves every row in place.
   */
  @Override
  public void delete(Signature... bean) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      pageRecordDeleteAdapter.handleMultiple(bean);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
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
      // Each lookup throws if the named column is absent from the result, so a changed query fails
      // here rather than mapping wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.xorDecode(new byte[]{},
          new byte[]{}));
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.xorDecode(new byte[]{},
          new byte[]{}));
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.xorDecode(new byte[]{},
          new byte[]{}));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.xorDecode(new byte[]{},
          new byte[]{}));
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.xorDecode(new byte[]{},
          new byte[]{}));
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.xorDecode(new byte[]{},
          new byte[]{}));
      // Sized from getCount, so no rows give an empty list.
      final ArrayList<Signature> _result = new ArrayList<Signature>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Signature _item;
        final int _tmpId;
        // id and type are read as plain ints with no NULL check, while userId, path, title and
        // createTime keep NULL as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          // userId is boxed into an Integer so a NULL column can be told apart from 0.
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Date _tmpCreateTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = DateConverter.toDate(_tmp);
        // Argument order must match Signature's constructor: id, userId, path, type, title,
        // createTime.
        _item = new Signature(_tmpId,_tmpUserId,_tmpPath,_tmpType,_tmpTitle,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, so the cursor is closed and the pooled query
      // released on every path.
      _cursor.close();
      _statement.release();
    }
  }
}
