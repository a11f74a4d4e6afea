/*
 * Maps one row of the notebook_item Room table with an id, a title and a creation time, all
 * read-only after construction.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.sql.Date

@Entity(tableName = "notebook_item")
class NoteBookItem(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val id: Int,

    @ColumnInfo(name = "title")
    @JvmField val title: String,

    /**
     * 创建时间
     */
    @ColumnInfo(name = "create_time")
    @JvmField val createTime: Date,
) {

    /**
     * All three fields must match, and since id is among them, hashing id alone keeps equal
     * objects in the same hash bucket.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoteBookItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (createTime != other.createTime) return false

        return true
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "NoteBookItem(id=$id, title=$title, createTime=$createTime)"
    }

}
