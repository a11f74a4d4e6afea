package app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.data.entity.Document2;

import java.util.List;

/** The scans (documents of pages); newest first, pinned ones on top. */
@Dao
public interface ScanDao {
    @Insert
    long insert(Document2 document);

    @Update
    void update(Document2... documents);

    @Delete
    void delete(Document2... documents);

    @Query("SELECT * FROM document2 ORDER BY top_index DESC, create_time DESC, id DESC LIMIT 1")
    Document2 getFirst();

    @Query("SELECT * FROM document2 WHERE id = :id")
    Document2 get(int id);

    @Query("SELECT * FROM document2 ORDER BY top_index DESC, create_time DESC, id DESC")
    List<Document2> getAll();

    @Query("SELECT * FROM document2 WHERE title LIKE '%' || :keyword || '%' ORDER BY top_index DESC, create_time DESC, id DESC")
    List<Document2> search(String keyword);
}
