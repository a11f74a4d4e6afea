/*
 * Maps one row of the signature Room table: an optional owner id, an image path, a type code, an
 * optional title and a creation time. equals and hashCode both use only id.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import java.sql.Date

/**
 * The user_id index supports lookups by owner, and rows whose userId is null are still stored and
 * indexed.
 */
@Entity(
    tableName = "signature",
    indices = [
        Index(value = ["user_id"])
    ]
)
class Signature(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField var id: Int,

    @ColumnInfo(name = "user_id")
    @JvmField val userId: Int?,

    @ColumnInfo(name = "path")
    @JvmField val path: String,

    @ColumnInfo(name = "type")
    @JvmField val type: Int,

    @ColumnInfo(name = "title")
    @JvmField var title: String?,

    @ColumnInfo(name = "create_time")
    @JvmField val createTime: Date
) {

    override fun equals(other: Any?): Boolean {
        return (other != null
                && other is Signature
                && other.id == this.id)
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "Signature(id=$id, userId=$userId, path=$path, type=$type, title=$title, createTime=$createTime)"
    }
}
