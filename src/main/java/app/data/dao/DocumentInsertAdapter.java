/*
 * Inserts Document2 rows through Room. createQuery supplies the SQL text, and bind fills its
 * twelve placeholders from the entity in a fixed order that must match the column order of that
 * SQL. Absent strings become SQL NULL. The creation time passes through DateConverter to a Long
 * before it is bound.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.convert.DateConverter;
import app.data.entity.Document2;
import app.util.text.StringDecoder;

public final class DocumentInsertAdapter extends EntityInsertionAdapter<Document2> {
  public DocumentInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return StringDecoder.decodeXor(new byte[]{  }, new byte[]{  });
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Document2 entity) {
    statement.bindLong(1, entity.id);
    // Each nullable string is tested first and sent with bindNull when absent, instead of passing
    // null to bindString.
    if (entity.thumbnail == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.thumbnail);
    }
    if (entity.title == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.title);
    }
    statement.bindLong(4, entity.parentDoc);
    if (entity.docType == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.docType);
    }
    if (entity.meta == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.meta);
    }
    statement.bindLong(7, entity.count);
    statement.bindLong(8, entity.prev);
    statement.bindLong(9, entity.next);
    statement.bindLong(10, entity.locked);
    // The code allows DateConverter to return null here, and that result is stored as SQL NULL
    // rather than as a number.
    final Long _tmp = DateConverter.toLong(entity.createTime);
    if (_tmp == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, _tmp);
    }
    statement.bindLong(12, entity.topIndex);
  }
}
