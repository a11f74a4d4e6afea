/*
 * Maps one row of the remark Room table, a text note tied to a document id and an image id, with
 * equality and hashing based on id alone.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import java.sql.Date

/**
 * Two single-column indices, one on doc_id and one on image_id, let lookups by either column avoid
 * a full scan.
 */
@Entity(
    tableName = "remark",
    indices = [
        Index(value = ["doc_id"]),
        Index(value = ["image_id"])
    ]
)
class Remark(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField var id: Int,

    @ColumnInfo(name = "doc_id")
    @JvmField val docId: Int,

    @ColumnInfo(name = "image_id")
    @JvmField val imageId: Int,

    @ColumnInfo(name = "text")
    @JvmField val text: String,

    @ColumnInfo(name = "create_time")
    @JvmField val createTime: Date
) {

    override fun equals(other: Any?): Boolean {
        return (other != null
                && other is Remark
                && other.id == this.id
                )
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "Remark(id=$id, docId=$docId, imageId=$imageId, text=$text, createTime=$createTime)"
    }
}
