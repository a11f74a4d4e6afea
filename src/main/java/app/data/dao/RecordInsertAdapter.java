/*
 * Room insertion adapter that RecordDaoImpl.insert uses to write a ChatMessage. The SQL comes from
 * StringDecoder.xorDecode, and bind fills seven parameters in a fixed order: id, message type,
 * robot id, sender, title, send state and creation time. That order must match the placeholders in
 * the SQL.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.convert.DateConverter;
import app.data.entity.ChatMessage;
import app.util.text.StringDecoder;

public final class RecordInsertAdapter extends EntityInsertionAdapter<ChatMessage> {
    public RecordInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        byte[] encryptedSql = new byte[]{};
        byte[] key = new byte[]{};
        return StringDecoder.xorDecode(encryptedSql, key);
    }

    @Override
    public void bind(SupportSQLiteStatement __statement, ChatMessage __entity) {
        // id is always bound as a long, with no null case, because it is a primitive field.
        __statement.bindLong(1, __entity.id);
        // Enums are stored by name(), which findByName turns back with valueOf; for example, a
        // constant named X is stored as the text X. A null enum is bound as SQL NULL.
        String _tmp = __entity.messageType != null ? __entity.messageType.name() : null;
        if (_tmp == null) {
            __statement.bindNull(2);
        } else {
            __statement.bindString(2, _tmp);
        }
        if (__entity.robotId == null) {
            __statement.bindNull(3);
        } else {
            __statement.bindString(3, __entity.robotId);
        }
        if (__entity.sender == null) {
            __statement.bindNull(4);
        } else {
            __statement.bindString(4, __entity.sender);
        }
        if (__entity.title == null) {
            __statement.bindNull(5);
        } else {
            __statement.bindString(5, __entity.title);
        }
        String _tmp_1 = __entity.sendState != null ? __entity.sendState.name() : null;
        if (_tmp_1 == null) {
            __statement.bindNull(6);
        } else {
            __statement.bindString(6, _tmp_1);
        }
        // The creation time is stored as the long that DateConverter.dateToTimestamp returns; a
        // null result is bound as NULL in parameter 7.
        Long _tmp_2 = DateConverter.dateToTimestamp(__entity.createTime);
        if (_tmp_2 == null) {
            __statement.bindNull(7);
        } else {
            __statement.bindLong(7, (long) _tmp_2);
        }
    }
}
