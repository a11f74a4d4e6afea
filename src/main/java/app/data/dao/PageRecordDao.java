package app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.data.entity.Signature;

import java.util.List;

/** The saved signatures, newest first. */
@Dao
public interface PageRecordDao {
    @Insert
    long insert(Signature signature);

    @Delete
    void delete(Signature... signatures);

    @Query("SELECT * FROM signature ORDER BY create_time DESC, id DESC")
    List<Signature> getAll();

    @Update
    int update(Signature signature);
}
