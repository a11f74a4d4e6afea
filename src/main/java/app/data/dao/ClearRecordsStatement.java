/*
 * Room shared statement for RecordDaoImpl whose SQL text is produced at run time by
 * StringDecoder.xorDecode; SharedSQLiteStatement calls createQuery when it needs to compile the
 * statement.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.util.text.StringDecoder;

public final class ClearRecordsStatement extends SharedSQLiteStatement {
    public ClearRecordsStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        byte[] encryptedSql = new byte[]{};
        byte[] key = new byte[]{};
        StringDecoder.xorDecode(encryptedSql, key);
        return StringDecoder.xorDecode(encryptedSql, key);
    }
}
