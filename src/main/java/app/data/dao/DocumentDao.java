package app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.data.entity.Image2;

import java.util.List;

/** The pages (images) of the scans; a scan's pages are chained through prev/next, -1 at the ends. */
@Dao
public interface DocumentDao {
    @Insert
    long insert(Image2 image);

    @Update
    void update(Image2... images);

    @Delete
    void delete(Image2... images);

    @Query("DELETE FROM image2 WHERE id = :id")
    void deleteById(int id);

    @Query("SELECT * FROM image2 WHERE id = :id")
    Image2 findById(int id);

    /** The first page of a scan. */
    @Query("SELECT * FROM image2 WHERE doc_id = :docId AND prev = -1 LIMIT 1")
    Image2 findFirstMatching(int docId);

    @Query("SELECT * FROM image2")
    List<Image2> getAll();

    @Query("SELECT * FROM image2 WHERE doc_id = :docId")
    List<Image2> getAllByCategory(int docId);

    default List<Image2> getByDocument(int docId) { return getAllByCategory(docId); }

    default Image2 getImageById(int id) { return findById(id); }
}
