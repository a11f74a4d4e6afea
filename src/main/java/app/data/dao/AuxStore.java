package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.data.entity.MindMapItem;

import java.util.List;

/** The nodes of the mind maps. */
@Dao
public interface AuxStore {
    @Update
    void updateAll(MindMapItem... items);

    @Query("DELETE FROM mindmap_item WHERE id = :id")
    void deleteById(int id);

    @Insert
    long insert(MindMapItem item);

    @Query("SELECT * FROM mindmap_item WHERE mind_map_id = :mindMapId ORDER BY id")
    List<MindMapItem> getAll(int mindMapId);

    /** The mind-map editor's save: a new node gets its id, a saved one is written again. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long save(MindMapItem item);

    /** The node menu's save: the map's stored nodes go before its tree is written again. */
    @Query("DELETE FROM mindmap_item WHERE mind_map_id = :mindMapId")
    void deleteByMapId(int mindMapId);
}
