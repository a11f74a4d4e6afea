package app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.data.entity.MyFile;

import java.util.List;

/** My files: folders and files, a tree through parent_id (-1 is the root); pinned first, then by sort index. */
@Dao
public interface DocumentDao3 {
    @Insert
    long insert(MyFile myFile);

    default long save(MyFile myFile) {
        return insert(myFile);
    }

    @Update
    void update(MyFile... myFiles);

    @Delete
    void delete(MyFile... myFiles);

    @Query("SELECT * FROM my_file WHERE id = :id")
    MyFile get(int id);

    @Query("SELECT COUNT(*) FROM my_file")
    int count();

    @Query("SELECT * FROM my_file WHERE parent_id = :parentId ORDER BY top_index DESC, sort_index DESC, id DESC")
    List<MyFile> getChildren(int parentId);

    @Query("SELECT * FROM my_file WHERE parent_id = :parentId AND title = :title LIMIT 1")
    MyFile findByName(int parentId, String title);

    @Query("SELECT * FROM my_file WHERE title LIKE '%' || :keyword || '%' ORDER BY top_index DESC, sort_index DESC, id DESC")
    List<MyFile> search(String keyword);
}
