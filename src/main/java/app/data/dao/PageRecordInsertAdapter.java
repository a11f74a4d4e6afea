/*
 * Room insertion adapter that writes a Signature into the six parameters of the createQuery
 * statement, from id through createTime.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.convert.DateConverter;
import app.data.entity.Signature;
import app.util.text.StringDecoder;

public final class PageRecordInsertAdapter extends EntityInsertionAdapter<Signature> {
  public PageRecordInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return StringDecoder.xorDecode(new byte[]{},
        new byte[]{});
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Signature entity) {
    // Parameter positions 1 to 6 must line up with the placeholders in the query text. Nullable
    // fields become bindNull rather than being skipped, so every slot is always set.
    statement.bindLong(1, entity.id);
    if (entity.userId == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, entity.userId);
    }
    if (entity.path == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.path);
    }
    statement.bindLong(4, entity.type);
    if (entity.title == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.title);
    }
    // Example: a null createTime converts to a null Long and binds NULL at parameter 6.
    final Long _tmp = DateConverter.toLong(entity.createTime);
    if (_tmp == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, _tmp);
    }
  }
}
