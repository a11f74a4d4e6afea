/*
 * Binds a Remark's five values to the positional parameters of an insert statement whose SQL comes
 * from StringDecoder.xorDecode, for Room's EntityInsertionAdapter to run.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.convert.DateConverter;
import app.data.entity.Remark;
import app.util.text.StringDecoder;

public final class EntryInsertAdapter extends EntityInsertionAdapter {

    public EntryInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        byte[] key = new byte[0];
        byte[] encoded = new byte[0];
        String xorSql = StringDecoder.xorDecode(key, encoded);
        return xorSql.toString();
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        Remark remark = (Remark)item;
        statement.bindLong(1, remark.firstLong);
        statement.bindLong(2, (long)remark.firstInt);
        statement.bindLong(3, remark.secondLong);
        if (remark.text == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, remark.text);
        }

        // DateConverter turns the date into a boxed Long, which may be null.
        Long timestamp = DateConverter.fromDate(remark.date);
        if (timestamp == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, timestamp);
        }

    }
}
