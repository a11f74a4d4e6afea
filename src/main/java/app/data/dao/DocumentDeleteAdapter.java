/*
 * Deletes Document2 rows through Room, which runs the SQL text that createQuery returns after bind
 * has put the entity's id into its single placeholder.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.Document2;
import app.util.text.StringDecoder;

public final class DocumentDeleteAdapter extends EntityDeletionOrUpdateAdapter<Document2> {
  public DocumentDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return StringDecoder.decodeXor(new byte[]{  }, new byte[]{  });
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Document2 entity) {
    // Only the id is bound, so every other field of the entity is ignored when deleting.
    statement.bindLong(1, entity.id);
  }
}
