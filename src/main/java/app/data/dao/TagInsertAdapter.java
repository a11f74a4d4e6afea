/*
 * Room insertion adapter for NoteBookItem. Its SQL comes from StringDecoder.xorDecode, and bind
 * fills three parameters in order: id, title and creation time.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.convert.DateConverter;
import app.data.entity.NoteBookItem;
import app.util.text.StringDecoder;

public final class TagInsertAdapter extends EntityInsertionAdapter<NoteBookItem> {
    public TagInsertAdapter(RoomDatabase __db) {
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
        // A null title is bound as NULL instead of being passed to bindString.
        if (__entity.title == null) {
            __statement.bindNull(2);
        } else {
            __statement.bindString(2, __entity.title);
        }
        // createTime is converted to a long through DateConverter.dateToTimestamp; a null result
        // is stored as NULL in parameter 3.
        Long _tmp = DateConverter.dateToTimestamp(__entity.createTime);
        if (_tmp == null) {
            __statement.bindNull(3);
        } else {
            __statement.bindLong(3, (long) _tmp);
        }
    }
}
