/*
 * Wraps the app's Room database object, copying its DAO instances into public fields once in the
 * constructor, and defines the schema migrations from version 2 through 5. Several fields are
 * filled by one chained assignment, so they hold the very same DAO object under different names.
 * The three migrations form a chain that Room can run in sequence, so an upgrade from 2 to 5
 * applies all of them in order. Each migration decodes its SQL with StringDecoder.xorDecode and
 * runs it through execSQL, one statement per call.
 */
package app.data.convert;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.util.text.StringDecoder;

import org.apache.log4j.Logger;

import app.data.dao.EntryDao;
import app.data.dao.CategoryDao;
import app.data.dao.FolderDao;
import app.data.dao.GroupDao;
import app.data.dao.DocumentDao;
import app.data.dao.KeywordDao;
import app.data.dao.DocumentDao2;
import app.data.dao.PageRecordDao;
import app.data.dao.AuxStore;
import app.data.dao.ExtraDao;
import app.data.dao.DocumentDao3;
import app.data.dao.PageDao;
import app.data.dao.RecordDao;
import app.data.dao.ScanDao;
import storage.RemarkDao;

/** The app-facing database: the Room database's DAOs under the names the app reads, and its migrations. */
public final class AppDatabase {
    /**
     * One logger shared by the migrations below, which record the database's version and path
     * before changing its schema.
     */
    public static final Logger log = Logger.getLogger(AppDatabase.class);

    /**
     * Room runs this migration only when opening a database at schema version 2 while the app
     * expects version 3 or later.
     */
    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // Builds one log line in which the database version and file path sit between decoded
            // text pieces.
            log.info(     StringDecoder.xorDecode(new byte[]{}, new byte[]{})
                          + database.getVersion()
                          + StringDecoder.xorDecode(new byte[]{}, new byte[]{})
                          + database.getPath());
            database.execSQL(
                 StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        }
    };
    /**
     * This migration takes the schema from version 3 to 4 and runs three decoded statements in the
     * order written.
     */
    public static final Migration fetchObjectList = new Migration(3, 4) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            log.info(     StringDecoder.xorDecode(new byte[]{}, new byte[]{})
                          + database.getVersion()
                          + StringDecoder.xorDecode(new byte[]{}, new byte[]{})
                          + database.getPath());
            database.execSQL(
                 StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            database.execSQL(
                 StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            database.execSQL(
                 StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        }
    };
    /**
     * This migration takes the schema from version 4 to 5 and runs four decoded statements in the
     * order written.
     */
    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // The message parts are evaluated but not logged
            StringDecoder.xorDecode(new byte[]{}, new byte[]{});
            StringDecoder.xorDecode(new byte[]{}, new byte[]{});
            database.getVersion();
            StringDecoder.xorDecode(new byte[]{}, new byte[]{});
            database.getPath();
            database.execSQL(
                 StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            database.execSQL(
                 StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            database.execSQL(
                 StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
            database.execSQL(
                 StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        }
    };
    /**
     * These fields are public and not final; extraDao, folderDao, keywordDao, groupDao, entryDao
     * and categoryDao get no value from the constructor, so they start as null.
     */
    public ExtraDao extraDao;
    public PageDao historyDao;
    public FolderDao folderDao;
    public ScanDao documentDao;
    public KeywordDao keywordDao;
    public PageRecordDao pageRecordDao;
    public GroupDao groupDao;
    public DocumentDao3 documentDao3;
    public EntryDao entryDao;
    public CategoryDao categoryDao;
    public DocumentDao2 documentDao2;
    public AuxStore auxStore;
    /**
     * The Room database object that supplies every DAO assigned in the constructor.
     */
    public final com.nornezo.lorvetix.layer.data.db.AppDatabase room;
    public final DocumentDao imageDao;
    public final DocumentDao3 fileDao;
    public final DocumentDao3 myFileDao;
    public final RemarkDao remarkDao;
    public final PageRecordDao signatureDao;
    public final RecordDao chatMessageDao;
    public final DocumentDao2 mainStore;

    public AppDatabase(com.nornezo.lorvetix.layer.data.db.AppDatabase room) {
        this.room = room;
        historyDao = room.getSixthDaoInstance();
        documentDao = room.getSecondDaoInstance();
        // The chained assignment stores a single DAO object, so pageRecordDao and signatureDao are
        // the same object.
        pageRecordDao = signatureDao = room.getTenthDaoInstance();
        // documentDao3, fileDao and myFileDao all refer to the one object returned by
        // getFifthDaoInstance.
        documentDao3 = fileDao = myFileDao = room.getFifthDaoInstance();
        documentDao2 = mainStore = room.getThirdDaoInstance();
        auxStore = room.getFourthDaoInstance();
        imageDao = room.getEighthDaoInstance();
        remarkDao = room.getNinthDaoInstance();
        chatMessageDao = room.getFirstDaoInstance();
    }

    /** The notebook's DAO under the name the AI notebook list uses. */
    public PageDao getNoteBookDao() { return historyDao; }
    /** The notebook's DAO under the name the writing check reads it. */
    public PageDao getRecords() {
        // Returns the same object as getNoteBookDao, so callers of either method share one DAO.
        return historyDao;
    }

    // the chat messages' DAO under the name the chat screen's jobs read
    public RecordDao getAiMessageDao() {
        // Returns the DAO object that the constructor took from getFirstDaoInstance.
        return chatMessageDao;
    }
}
