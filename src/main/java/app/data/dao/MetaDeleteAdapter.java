/*
 * Deletes Pdf rows through Room, using the SQL from createQuery with bind filling its one
 * placeholder.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.Pdf;
import app.util.text.StringDecoder;

public final class MetaDeleteAdapter extends EntityDeletionOrUpdateAdapter<Pdf> {
  public MetaDeleteAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return StringDecoder.decodeXor(new byte[]{  }, new byte[]{  });
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Pdf entity) {
    // The constant 0 is bound whatever entity is passed, so every Pdf handed to this adapter binds
    // the same value.
    statement.bindLong(1, 0);
  }
}
