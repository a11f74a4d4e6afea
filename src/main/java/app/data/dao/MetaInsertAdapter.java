/*
 * Inserts Pdf rows through Room, using the SQL from createQuery and a bind step that fills ten
 * placeholders. The adapter also keeps the DaoHolder reference it was given at construction.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.Pdf;
import app.util.text.StringDecoder;

import com.nornezo.lorvetix.layer.data.db.AppDatabase_Impl;

public final class MetaInsertAdapter extends EntityInsertionAdapter<Pdf> {
  public final DaoHolder metaHolder;

  public MetaInsertAdapter(DaoHolder metaHolder, final AppDatabase_Impl database) {
    super(database);
    this.metaHolder = metaHolder;
  }

  @Override
  public final String createQuery() {
    return StringDecoder.decodeXor(new byte[]{  }, new byte[]{  });
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Pdf entity) {
    // Every column gets a fixed default; no value is read from the entity.
    statement.bindLong(1, 0);
    // Placeholders 1, 2 and 7 get 0 and the other seven get NULL, so the SQL's columns at those
    // seven positions must accept NULL.
    statement.bindLong(2, 0);
    statement.bindNull(3);
    statement.bindNull(4);
    statement.bindNull(5);
    statement.bindNull(6);
    statement.bindLong(7, 0);
    statement.bindNull(8);
    statement.bindNull(9);
    statement.bindNull(10);
  }
}
