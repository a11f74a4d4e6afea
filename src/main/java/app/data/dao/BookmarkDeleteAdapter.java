/*
 * Room deletion adapter for Remark rows: createQuery supplies the statement text and bind fills
 * its single parameter with the entity's id, so rows are matched by id alone.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.Remark;
import app.util.text.StringDecoder;

public final class BookmarkDeleteAdapter extends EntityDeletionOrUpdateAdapter<Remark> {
  public BookmarkDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return StringDecoder.xorDecode(new byte[]{},
        new byte[]{});
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Remark entity) {
    statement.bindLong(1, entity.id);
  }
}
