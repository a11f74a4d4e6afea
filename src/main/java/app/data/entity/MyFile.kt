/*
 * Maps one entry of the my_file Room table, which holds both folders and other files, told apart
 * by fileType. Entries form a tree through parentId, carry sortIndex and topIndex for ordering,
 * and may be locked or carry a password. Small helpers test for a password, a folder and a top
 * index, and equality and hashing use only id.
 */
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
    @JvmField var id: Int,

    @ColumnInfo(name = "parent_id")
    @JvmField var parentId: Int,

    @ColumnInfo(name = "sort_index") // 用于排序
    @JvmField var sortIndex: Long,

    @ColumnInfo(name = "user_id")
    @JvmField val userId: Int,

    @ColumnInfo(name = "title")
    @JvmField var title: String,

    @ColumnInfo(name = "file_type")
    @JvmField val fileType: FileType,

    @ColumnInfo(name = "extension")
    @JvmField val extension: String?,

    @ColumnInfo(name = "child_count")
    @JvmField var childCount: Int = 0,

    @ColumnInfo(name = "page_type")
    @JvmField var pageType: String?,

    @ColumnInfo(name = "thumbnail")
    @JvmField var thumbnail: String?,

    @ColumnInfo(name = "path")
    @JvmField val path: String?,

    @ColumnInfo(name = "locked")
    @JvmField var locked: Int,

    @ColumnInfo(name = "password")
    @JvmField var password: String?,

    @ColumnInfo(name = "update_time")
    @JvmField var updateTime: Date,

    @ColumnInfo(name = "create_time")
    @JvmField val createTime: Date,

    /**
     * 优先索引
     */
    @ColumnInfo(name = "top_index")
    @JvmField var topIndex: Long
) {

    /**
     * 有密码
     */
    fun hasPassword(): Boolean {
        // TextUtils.isEmpty is true for null and for an empty string, so both count as no
        // password, while a string of spaces counts as one.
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
        // Any value above zero counts, so an entry with topIndex 5 or 1 has one and an entry with
        // 0 does not.
        return topIndex > 0
    }

    override fun equals(other: Any?): Boolean {
        // Same id means equal, whatever the title, type or parent.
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
