package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import android.text.TextUtils

import java.sql.Date

@Entity(tableName = "my_file")
class MyFile(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int,

    @ColumnInfo(name = "parent_id")
    var parentId: Int,

    @ColumnInfo(name = "sort_index") // 用于排序
    var sortIndex: Long,

    @ColumnInfo(name = "user_id")
    val userId: Int,

    @ColumnInfo(name = "title")
    var title: String,

    @ColumnInfo(name = "file_type")
    val fileType: FileType,

    @ColumnInfo(name = "extension")
    val extension: String?,

    @ColumnInfo(name = "child_count")
    var childCount: Int = 0,

    @ColumnInfo(name = "page_type")
    var pageType: String?,

    @ColumnInfo(name = "thumbnail")
    var thumbnail: String?,

    @ColumnInfo(name = "path")
    val path: String?,

    @ColumnInfo(name = "locked")
    var locked: Int,

    @ColumnInfo(name = "password")
    var password: String?,

    @ColumnInfo(name = "update_time")
    var updateTime: Date,

    @ColumnInfo(name = "create_time")
    val createTime: Date,

    /**
     * 优先索引
     */
    @ColumnInfo(name = "top_index")
    var topIndex: Long
) {

    /**
     * 有密码
     */
    fun hasPassword(): Boolean {
        return !TextUtils.isEmpty(password)
    }

    /**
     * 是文件夹
     */
    fun isFolder(): Boolean {
        return (fileType == FileType.FOLDER)
    }

    /**
     * 有顶部索引
     */
    fun hasTopIndex(): Boolean {
        return topIndex > 0
    }

    override fun equals(other: Any?): Boolean {
        return (other != null
                && other is MyFile
                && other.id == this.id
               )
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "MyFile(id=$id, parentId=$parentId, sortIndex=$sortIndex, userId=$userId, title=$title, fileType=$fileType, extension=$extension, childCount=$childCount, pageType=$pageType, thumbnail=$thumbnail, path=$path, locked=$locked, password=$password, updateTime=$updateTime, createTime=$createTime, topIndex=$topIndex)"
    }
}
