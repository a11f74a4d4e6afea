/*
 * Room shared statement whose SQL text is produced by StringDecoder; SharedSQLiteStatement
 * compiles it and lends the compiled statement to callers through acquire and release.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.util.text.StringDecoder;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        StringDecoder.decodeStaticString(new byte[]{}, new byte[]{});
        // Room compiles whatever this returns, so the decoded text must be one complete SQL
        // statement.
        return StringDecoder.decodeStaticString(new byte[]{}, new byte[]{});
    }
}
