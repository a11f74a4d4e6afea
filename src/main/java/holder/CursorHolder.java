package holder;

import android.database.Cursor;

/** Holds a {@link Cursor}. */
public final class CursorHolder {
  public Cursor cursor;

  public CursorHolder() {
    throw null;
  }

  /**
   * The argument is not read; cursor stays null until assigned.
   */
  public CursorHolder(int i) {}
}
