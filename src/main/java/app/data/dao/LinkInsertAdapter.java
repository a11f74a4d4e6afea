/*
 * Room insertion adapter for State rows: createQuery supplies the decoded insert SQL, and bind
 * fills its parameters before each insert.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.State;
import app.util.text.StringDecoder;

public final class LinkInsertAdapter extends EntityInsertionAdapter<State> {
    public LinkInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return StringDecoder.decodeStaticString(new byte[]{}, new byte[]{});
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement,
                           State entity) {
        // Both 1-based parameters get NULL whatever the entity holds, so the query needs at least
        // these two placeholders.
        statement.bindNull(1);
        statement.bindNull(2);
    }
}
