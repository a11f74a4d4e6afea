/*
 * Room deletion-or-update adapter for PlaceholderEntity. Its SQL comes from
 * StringDecoder.xorDecode, and bind supplies one parameter for each entity handled.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.PlaceholderEntity;
import app.util.text.StringDecoder;

public final class PlaceholderUpdateAdapter extends EntityDeletionOrUpdateAdapter<PlaceholderEntity> {
    public PlaceholderUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        byte[] encryptedSql = new byte[]{};
        byte[] key = new byte[]{};
        return StringDecoder.xorDecode(encryptedSql, key);
    }

    @Override
    public void bind(SupportSQLiteStatement __statement, PlaceholderEntity __entity) {
        // Parameter 1 is set to the constant 0 whatever entity is passed, so every call runs the
        // statement with the same argument.
        __statement.bindLong(1, 0);
    }
}
