package app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.data.entity.MindMap;

import java.util.List;

/** The mind maps, newest first. */
@Dao
public interface DocumentDao2 {
    @Insert
    long insert(MindMap mindMap);

    @Delete
    void delete(MindMap... mindMaps);

    @Query("SELECT * FROM mindmap WHERE id = :id")
    MindMap get(int id);

    @Query("SELECT * FROM mindmap ORDER BY id DESC")
    List<MindMap> getAll();

    /** The mind-map editor's save: a new map gets its id, a saved one is written again. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long save(MindMap mindMap);

    @Update
    void update(MindMap mindMap);
}
