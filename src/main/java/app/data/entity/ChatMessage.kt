/*
 * Maps one row of the chat_message Room table, holding the message kind, the robot it belongs to,
 * its sender, text, send state and creation time. Read-only aliases and the SendMessageState
 * constants expose the same values under other names, so code using either naming sees the same
 * data. Equality compares every column, while hashing uses id alone.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.sql.Date

@Entity(tableName = "chat_message")
class ChatMessage(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField var id: Int,

    @ColumnInfo(name = "message_type")
    @JvmField var messageType: MessageType,

    @ColumnInfo(name = "robot_id")
    @JvmField val robotId: String,

    @ColumnInfo(name = "sender")
    @JvmField val sender: String,

    @ColumnInfo(name = "title")
    @JvmField var title: String,

    @ColumnInfo(name = "send_state")
    @JvmField var sendState: AiItemStatus,

    @ColumnInfo(name = "create_time")
    @JvmField val createTime: Date
    ) {
    // the names the chat screen reads
    val sessionId get() = robotId
    val type get() = messageType
    val status get() = sendState
    val content get() = title

    // the send states under the names the chat list reads
    object SendMessageState {
        /**
         * Each constant is the AiItemStatus value itself, so comparing status with
         * SendMessageState.SUCCESS holds exactly when sendState is SENT.
         */
        @JvmField val SUCCESS = AiItemStatus.SENT
        @JvmField val ERROR = AiItemStatus.FAILED
        @JvmField val PENDING = AiItemStatus.CREATED
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessage) return false

        if (id != other.id) return false
        if (messageType != other.messageType) return false
        if (robotId != other.robotId) return false
        if (sender != other.sender) return false
        if (title != other.title) return false
        if (sendState != other.sendState) return false
        if (createTime != other.createTime) return false

        return true
    }

    /**
     * Hashing only id stays consistent with equals, because objects equal on every column also
     * share an id.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "ChatMessage(id=$id, messageType=$messageType, robotId=$robotId, sender=$sender, title=$title, sendState=$sendState, createTime=$createTime)"
    }


}
