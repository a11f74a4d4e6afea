/*
 * Implements MetaDao with one shared DateConverter; its constructor builds Meta insert and delete
 * adapters against the given database.
 */
package app.data.dao;

import app.data.convert.DateConverter;

import com.nornezo.lorvetix.layer.data.db.AppDatabase_Impl;

public final class DaoHolder implements MetaDao {

    public final DateConverter converter = new DateConverter();

    public DaoHolder(AppDatabase_Impl database) {
        new MetaInsertAdapter(this, database);
        new MetaDeleteAdapter(database);
    }

}
