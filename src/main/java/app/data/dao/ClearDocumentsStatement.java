package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.util.text.StringDecoder;

public final class ClearDocumentsStatement extends SharedSQLiteStatement {
  public ClearDocumentsStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Decoded value is unused; only the returned query is run.
    StringDecoder.xorDecode(new byte[]{},
        new byte[]{});
    return StringDecoder.xorDecode(new byte[]{},
        new byte[]{});
  }
}
