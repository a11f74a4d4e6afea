/*
 * Room insertion adapter that writes a MyFile into the 16 parameters of the decoded insert
 * statement. bind fills them in fixed order: numeric fields with bindLong, nullable text with
 * bindString or bindNull, fileType as its enum constant name, and both times as timestamps from
 * DateConverter. The parameter indexes must stay in step with the column order of the SQL returned
 * by createQuery.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.convert.DateConverter;
import app.data.entity.MyFile;
import app.util.text.StringDecoder;

public final class ScanInsertAdapter extends EntityInsertionAdapter<MyFile> {
    public ScanInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return StringDecoder.decodeStaticString(new byte[]{}, new byte[]{});
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement,
                           MyFile entity) {
        // Numeric fields are bound directly and need no null check.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.parentId);
        statement.bindLong(3, entity.sortIndex);
        statement.bindLong(4, entity.userId);
        if (entity.title == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.title);
        }
        final String _tmp;
        // The enum is stored by constant name, so renaming a constant changes the text written for
        // new rows.
        if (entity.fileType != null) {
            _tmp = entity.fileType.name();
        } else {
            _tmp = null;
        }
        // A null fileType reaches here as null and is stored as SQL NULL instead of text.
        if (_tmp == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, _tmp);
        }
        if (entity.extension == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.extension);
        }
        statement.bindLong(8, entity.childCount);
        if (entity.pageType == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.pageType);
        }
        if (entity.thumbnail == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.thumbnail);
        }
        if (entity.path == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.path);
        }
        statement.bindLong(12, entity.locked);
        if (entity.password == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.password);
        }
        final Long _tmp_1;
        // DateConverter may return null, and a null result is bound as SQL NULL rather than a
        // number.
        _tmp_1 = DateConverter.toTimestamp(entity.updateTime);
        if (_tmp_1 == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(entity.createTime);
        if (_tmp_2 == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, _tmp_2);
        }
        // topIndex fills the last parameter, index 16.
        statement.bindLong(16, entity.topIndex);
    }
}
