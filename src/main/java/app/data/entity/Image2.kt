package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import java.sql.Date

@Entity(
    tableName = "image2",
    indices = [
        Index(value = ["doc_id"])
    ]
)
class Image2(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int,

    @ColumnInfo(name = "user_id")
    val userId: Int,

    @ColumnInfo(name = "doc_id")
    var docId: Int,

    @ColumnInfo(name = "path")
    val path: String,

    @ColumnInfo(name = "title")
    var title: String?,

    @ColumnInfo(name = "image_size")
    val imageSize: Int,

    @ColumnInfo(name = "extension")
    var extension: String?,

    @ColumnInfo(name = "ocr_result_type")
    val ocrResultType: Int?,

    @ColumnInfo(name = "ocr_result")
    var ocrResult: String?,

    @ColumnInfo(name = "ocr_info_type")
    var ocrInfoType: Int?,

    @ColumnInfo(name = "ocr_info")
    var ocrInfo: String?,

    @ColumnInfo(name = "remark")
    val remark: String?,

    @ColumnInfo(name = "prev")
    var prev: Int,

    @ColumnInfo(name = "next")
    var next: Int,

    @ColumnInfo(name = "create_time")
    val createTime: Date
) {

    override fun equals(other: Any?): Boolean {
        return (other != null
                && other is Image2
                && other.id == this.id)
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "Image(id=$id, userId=$userId, docId=$docId, path=$path, title=$title$imageSize$extension, ocrResultType=$ocrResultType, ocrResult=$ocrResult, ocrInfoType=$ocrInfoType$ocrInfo, remark=$remark, prev=$prev, next=$next, createTime=$createTime)"
    }
}
