/*
 * Room deletion-or-update adapter for NoteBookItem entities. Its SQL comes from
 * StringDecoder.xorDecode, and each item contributes only its id as parameter 1.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.NoteBookItem;
import app.util.text.StringDecoder;

public final class TagDeleteAdapter extends EntityDeletionOrUpdateAdapter<NoteBookItem> {
    public TagDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        byte[] encryptedSql = new byte[]{};
        byte[] key = new byte[]{};
        return StringDecoder.xorDecode(encryptedSql, key);
    }

    @Override
    public void bind(SupportSQLiteStatement __statement, NoteBookItem __entity) {
        __statement.bindLong(1, __entity.id);
    }
}
