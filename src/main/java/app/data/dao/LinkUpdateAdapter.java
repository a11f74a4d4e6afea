/*
 * Room update-or-delete adapter for State: handle and handleMultiple run the decoded SQL and call
 * bind once per entity.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.State;
import app.util.text.StringDecoder;

public final class LinkUpdateAdapter extends EntityDeletionOrUpdateAdapter<State> {
    public LinkUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return StringDecoder.decodeStaticString(new byte[]{}, new byte[]{});
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, State entity) {
        // The entity is not read, so every entity is bound identically with NULL at index 1.
        statement.bindNull(1);
    }
}
