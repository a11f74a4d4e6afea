/*
 * Room shared statement used by ScanDaoImpl2.deleteById, which acquires it, binds the record id,
 * executes it inside a transaction and then releases it.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.util.text.StringDecoder;

public final class DeleteByIdStatement extends SharedSQLiteStatement {
    public DeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        StringDecoder.decodeStaticString(new byte[]{}, new byte[]{});
        // The returned SQL must declare a parameter at index 1, because deleteById binds the
        // record id there before executing.
        return StringDecoder.decodeStaticString(new byte[]{}, new byte[]{});
    }
}
