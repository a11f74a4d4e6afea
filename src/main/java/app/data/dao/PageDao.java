package app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import app.data.entity.NoteBookItem;

import java.util.List;

/** The notebook (history of AI texts), newest first. */
@Dao
public interface PageDao {
    @Insert
    long insert(NoteBookItem item);

    @Delete
    void deleteMultiple(NoteBookItem... items);

    @Query("SELECT * FROM notebook_item WHERE id = :id")
    NoteBookItem get(int id);

    @Query("SELECT * FROM notebook_item ORDER BY id DESC LIMIT 1")
    NoteBookItem getFirst();

    @Query("SELECT * FROM notebook_item ORDER BY id DESC")
    List<NoteBookItem> getAll();

    default NoteBookItem getLatest() { return getFirst(); }

    default void delete(NoteBookItem[] items) { deleteMultiple(items); }
}
