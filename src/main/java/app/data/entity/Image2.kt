/*
 * Maps one row of the image2 Room table: an image file with its owner, document id, path, size,
 * extension, OCR result and info text with their type codes, a remark, and prev and next ids.
 * Equality and hashing both use only id, so objects stay matched in sets and maps after their
 * other fields change.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import java.sql.Date

/**
 * The index on doc_id lets SQLite find a document's images without scanning the whole table.
 */
@Entity(
    tableName = "image2",
    indices = [
        Index(value = ["doc_id"])
    ]
)
class Image2(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField var id: Int,

    @ColumnInfo(name = "user_id")
    @JvmField val userId: Int,

    @ColumnInfo(name = "doc_id")
    @JvmField var docId: Int,

    @ColumnInfo(name = "path")
    @JvmField val path: String,

    @ColumnInfo(name = "title")
    @JvmField var title: String?,

    @ColumnInfo(name = "image_size")
    @JvmField val imageSize: Int,

    @ColumnInfo(name = "extension")
    @JvmField var extension: String?,

    @ColumnInfo(name = "ocr_result_type")
    @JvmField val ocrResultType: Int?,

    @ColumnInfo(name = "ocr_result")
    @JvmField var ocrResult: String?,

    @ColumnInfo(name = "ocr_info_type")
    @JvmField var ocrInfoType: Int?,

    @ColumnInfo(name = "ocr_info")
    @JvmField var ocrInfo: String?,

    @ColumnInfo(name = "remark")
    @JvmField val remark: String?,

    @ColumnInfo(name = "prev")
    @JvmField var prev: Int,

    @ColumnInfo(name = "next")
    @JvmField var next: Int,

    @ColumnInfo(name = "create_time")
    @JvmField val createTime: Date
) {

    override fun equals(other: Any?): Boolean {
        return (other != null
                && other is Image2
                && other.id == this.id)
    }

    /**
     * Only id feeds the hash, so it stays stable while mutable fields such as docId or ocrResult
     * are reassigned.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "Image(id=$id, userId=$userId, docId=$docId, path=$path, title=$title$imageSize$extension, ocrResultType=$ocrResultType, ocrResult=$ocrResult, ocrInfoType=$ocrInfoType$ocrInfo, remark=$remark, prev=$prev, next=$next, createTime=$createTime)"
    }
}
