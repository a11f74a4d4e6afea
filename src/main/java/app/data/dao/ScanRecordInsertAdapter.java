/*
 * Binds an Image2's fifteen values, in a fixed order, to the positional parameters of an insert
 * statement whose SQL comes from StringDecoder.xorDecode. Room's EntityInsertionAdapter compiles
 * that SQL and calls bind once for each Image2 it inserts.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.convert.DateConverter;
import app.data.entity.Image2;
import app.util.text.StringDecoder;

public final class ScanRecordInsertAdapter extends EntityInsertionAdapter {

    public ScanRecordInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        Image2 image = (Image2)item;
        statement.bindLong(1, image.firstLong);
        statement.bindLong(2, image.secondLong);
        statement.bindLong(3, image.thirdLong);
        if (image.firstText == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, image.firstText);
        }

        if (image.secondText == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, image.secondText);
        }

        // Primitive ints are widened to long and have no null case.
        statement.bindLong(6, (long)image.firstInt);
        if (image.thirdText == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, image.thirdText);
        }

        // Boxed Integer fields map null to SQL NULL; otherwise the value is unboxed and widened,
        // so 5 binds as 5L.
        if (image.firstOptionalInt == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, (long)image.firstOptionalInt);
        }

        if (image.fourthText == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, image.fourthText);
        }

        if (image.secondOptionalInt == null) {
            statement.bindNull(10);
        } else {
            // Same rule as slot 8: the boxed value is unboxed and widened implicitly by bindLong.
            statement.bindLong(10, image.secondOptionalInt);
        }

        if (image.fifthText == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, image.fifthText);
        }

        if (image.sixthText == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, image.sixthText);
        }

        statement.bindLong(13, (long)image.secondInt);
        statement.bindLong(14, (long)image.thirdInt);
        // The date goes through DateConverter.fromDate; a null result binds NULL in the last slot.
        Long timestamp = DateConverter.fromDate(image.date);
        if (timestamp == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, timestamp);
        }

    }

    @Override
    public String createQuery() {
        byte[] key = new byte[0];
        byte[] encoded = new byte[0];
        String xorSql = StringDecoder.xorDecode(key, encoded);
        return xorSql.toString();
    }
}
