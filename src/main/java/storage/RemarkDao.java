package storage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.data.entity.Remark;

import java.util.List;

/** The notes (remarks) on the pages of the scans, oldest first. */
@Dao
public interface RemarkDao {
    @Query("SELECT * FROM remark WHERE image_id = :key ORDER BY create_time, id")
    List<Remark> listByKey(int key);

    @Insert
    long insert(Remark record);

    @Update
    void handleAll(Remark... records);

    default List<Remark> getByParent(int key) { return listByKey(key); }

    @Delete
    int delete(Remark record);
}
