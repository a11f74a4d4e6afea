/*
 * Room insertion adapter for PlaceholderEntity whose bind writes fixed values: zero into
 * parameters 1 and 2 and NULL into parameters 3 through 7. The constructor stores the z5_2
 * argument and passes the database to EntityInsertionAdapter.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.PlaceholderEntity;
import app.util.text.StringDecoder;

import com.google.android.gms.internal.measurement.z5_2;
import com.nornezo.lorvetix.layer.data.db.AppDatabase_Impl;

public final class ThumbnailInsertAdapter extends EntityInsertionAdapter<PlaceholderEntity> {
    public final z5_2 converters;

    public ThumbnailInsertAdapter(z5_2 converters, AppDatabase_Impl database) {
        super(database);
        this.converters = converters;
    }

    @Override
    @NonNull
    public final String createQuery() {
        return StringDecoder.decodeStaticString(new byte[]{}, new byte[]{});
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement,
                           PlaceholderEntity entity) {
        // Because the entity is not read, inserting several entities binds the same seven values
        // each time.
        statement.bindLong(1, 0);
        statement.bindLong(2, 0);
        statement.bindNull(3);
        statement.bindNull(4);
        statement.bindNull(5);
        statement.bindNull(6);
        statement.bindNull(7);
    }
}
