package app.data.convert;

import androidx.room.TypeConverter;

import java.sql.Date;

/** Room's converter between the entities' dates and the stored milliseconds, called under three names each way. */
public final class DateConverter {

    @TypeConverter
    public static Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long toLong(Date date) { return fromDate(date); }

    public static Long dateToTimestamp(Date date) { return fromDate(date); }

    public static Date toDate(Long value) { return fromTimestamp(value); }

    public static Date toTimestamp(Long value) { return fromTimestamp(value); }
}
