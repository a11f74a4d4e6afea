/*
 * Room deletion adapter for MindMapItem rows. Only the entity id is bound, at parameter 1 of the
 * createQuery statement, and Room runs the statement once per entity given.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.MindMapItem;
import app.util.text.StringDecoder;

public final class ScanRecordDeleteAdapter extends EntityDeletionOrUpdateAdapter<MindMapItem> {
  public ScanRecordDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return StringDecoder.xorDecode(new byte[]{},
        new byte[]{});
  }

  @Override
  public void bind(SupportSQLiteStatement statement, MindMapItem entity) {
    statement.bindLong(1, entity.id);
  }
}
