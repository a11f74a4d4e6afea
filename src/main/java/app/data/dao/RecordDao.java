package app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.data.entity.ChatMessage;

import java.util.List;

/** The AI chat messages, by the robot (session) they belong to. */
@Dao
public interface RecordDao {
    // ChatSession.updateMessage saves a message's new state by inserting it again
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ChatMessage message);

    @Query("SELECT * FROM chat_message WHERE robot_id = :robotName ORDER BY id")
    List<ChatMessage> findByName(String robotName);

    @Delete
    void delete(ChatMessage... messages);

    // the names the chat screen's jobs use
    @Query("SELECT * FROM chat_message WHERE robot_id = :sessionId ORDER BY id")
    List<ChatMessage> getBySession(String sessionId);

    @Update
    void update(ChatMessage message);
}
