/*
 * Room deletion adapter for MindMap rows. bind puts the entity's id into parameter 1 of the
 * createQuery statement, and Room runs it once per entity passed to handleMultiple.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.MindMap;
import app.util.text.StringDecoder;

public final class DocumentDeleteAdapter2 extends EntityDeletionOrUpdateAdapter<MindMap> {
  public DocumentDeleteAdapter2(RoomDatabase database) {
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
  }
}
