/*
 * Adapts a four-argument callback into a factory bound to one SupportSQLiteQuery. invoke casts its
 * arguments to the database, the cursor driver, the edit table name and the SQLite query. It
 * passes them with the stored query to a static helper and returns that helper's result.
 */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function4;

public final class QueryCursorFactory implements Function4 {

    public final SupportSQLiteQuery supportQuery;

    public QueryCursorFactory(SupportSQLiteQuery supportSQLiteQuery) {
        this.supportQuery = supportSQLiteQuery;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        SQLiteDatabase db = (SQLiteDatabase) o;
        SQLiteCursorDriver masterQuery = (SQLiteCursorDriver) o1;
        String editTable = (String) o2;
        SQLiteQuery query = (SQLiteQuery) o3;
        return FrameworkSQLiteDatabase.j(supportQuery, db, masterQuery, editTable, query);
    }
}
