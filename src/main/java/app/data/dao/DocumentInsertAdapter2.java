/*
 * Room insertion adapter that binds a MindMap's fields to the three parameters of the createQuery
 * statement, in the order id, name, createTime.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.convert.DateConverter;
import app.data.entity.MindMap;
import app.util.text.StringDecoder;

public final class DocumentInsertAdapter2 extends EntityInsertionAdapter<MindMap> {
  public DocumentInsertAdapter2(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return StringDecoder.xorDecode(new byte[]{},
        new byte[]{});
  }

  @Override
  public void bind(SupportSQLiteStatement statement, MindMap entity) {
    statement.bindLong(1, entity.id);
    if (entity.name == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.name);
    }
    // createTime goes through DateConverter.toLong. A null result, like a null name, is bound as
    // SQL NULL instead of a number.
    final Long _tmp = DateConverter.toLong(entity.createTime);
    if (_tmp == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, _tmp);
    }
  }
}
