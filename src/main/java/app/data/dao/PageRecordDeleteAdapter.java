/*
 * Room deletion adapter for Signature rows. The statement from createQuery is bound with only the
 * entity id at parameter 1, so other fields play no part in which row goes.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.Signature;
import app.util.text.StringDecoder;

public final class PageRecordDeleteAdapter extends EntityDeletionOrUpdateAdapter<Signature> {
  public PageRecordDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return StringDecoder.xorDecode(new byte[]{},
        new byte[]{});
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Signature entity) {
    statement.bindLong(1, entity.id);
  }
}
