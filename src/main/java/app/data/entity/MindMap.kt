/*
 * Maps one row of the mindmap Room table, holding an id, a name and a creation time.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.sql.Date

@Entity(tableName = "mindmap")
class MindMap(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField var id: Int,

    @ColumnInfo(name = "name")
    @JvmField var name: String,

    /**
     * 创建时间
     */
    @ColumnInfo(name = "create_time")
    @JvmField val createTime: Date,
) {
    /**
     * Compares all three columns while hashCode uses only id; objects equal here always share an
     * id, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MindMap) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (createTime != other.createTime) return false

        return true
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "MindMap(id=$id, name=$name, createTime=$createTime)"
    }
}
