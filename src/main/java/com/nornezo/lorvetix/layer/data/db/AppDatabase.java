package com.nornezo.lorvetix.layer.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.data.convert.DateConverter;
import app.data.dao.AuxStore;
import app.data.dao.DocumentDao;
import app.data.dao.DocumentDao2;
import app.data.dao.DocumentDao3;
import app.data.dao.PageDao;
import app.data.dao.PageRecordDao;
import app.data.dao.RecordDao;
import app.data.dao.ScanDao;
import app.data.entity.ChatMessage;
import app.data.entity.Document2;
import app.data.entity.Image2;
import app.data.entity.MindMap;
import app.data.entity.MindMapItem;
import app.data.entity.MyFile;
import app.data.entity.NoteBookItem;
import app.data.entity.Remark;
import app.data.entity.Signature;
import app.data.entity.State;
import com.nornezo.lorvetix.layer.data.db.entity.Values;
import storage.RemarkDao;

/**
 * The app's Room database (schema version 5). room-compiler generates its AppDatabase_Impl and the DAO impls
 * from the DAO interfaces; the getters keep the names of the tree's generated AppDatabase_Impl.
 */
@Database(entities = {Document2.class, Image2.class, MyFile.class, Remark.class, Signature.class, ChatMessage.class,
        NoteBookItem.class, MindMap.class, MindMapItem.class, State.class}, version = 5, exportSchema = false)
@TypeConverters({DateConverter.class, Values.Converter.class})
public abstract class AppDatabase extends RoomDatabase {
    public abstract RecordDao getFirstDaoInstance();

    public abstract ScanDao getSecondDaoInstance();

    public abstract DocumentDao2 getThirdDaoInstance();

    public abstract AuxStore getFourthDaoInstance();

    public abstract DocumentDao3 getFifthDaoInstance();

    public abstract PageDao getSixthDaoInstance();

    public abstract DocumentDao getEighthDaoInstance();

    public abstract RemarkDao getNinthDaoInstance();

    public abstract PageRecordDao getTenthDaoInstance();
}
