/*
 * Room deletion adapter for Image2 rows. bind sets parameter 1 of the createQuery statement to the
 * entity id, which alone selects the row to remove.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.Image2;
import app.util.text.StringDecoder;

public final class ScanItemDeleteAdapter extends EntityDeletionOrUpdateAdapter<Image2> {
  public ScanItemDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return StringDecoder.xorDecode(new byte[]{},
        new byte[]{});
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Image2 entity) {
    statement.bindLong(1, entity.id);
  }
}
