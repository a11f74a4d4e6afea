/*
 * Maps one row of the document2 Room table: a document with a thumbnail, title, parent document
 * id, type, meta text, counters and a top index. Identity is the id alone, since equals and
 * hashCode both read only id, so two objects with the same id but different titles compare equal.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.sql.Date

@Entity(tableName = "document2")
class Document2(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField var id: Int,

    @ColumnInfo(name = "thumbnail")
    @JvmField var thumbnail: String,

    @ColumnInfo(name = "title")
    @JvmField var title: String,

    @ColumnInfo(name = "parent_doc")
    @JvmField val parentDoc: Int,

    @ColumnInfo(name = "doc_type")
    @JvmField val docType: String,

    @ColumnInfo(name = "meta")
    @JvmField val meta: String,

    @ColumnInfo(name = "count")
    @JvmField var count: Int,

    @ColumnInfo(name = "prev")
    @JvmField var prev: Int,

    @ColumnInfo(name = "next")
    @JvmField var next: Int,

    @ColumnInfo(name = "locked")
    @JvmField var locked: Int,

    @ColumnInfo(name = "create_time")
    @JvmField val createTime: Date,

    @ColumnInfo(name = "top_index")
    @JvmField var topIndex:Long
    ){

    /**
     * 有置顶索引
     */
    fun hasTopIndex(): Boolean {
        // Only a strictly positive topIndex counts, so 0 and any negative value both give false.
        return topIndex>0
    }
    override fun equals(other: Any?): Boolean {
        // Objects not yet inserted keep the id they were built with, so two of them sharing it are
        // equal here.
        return (other != null
                && other is Document2
                && other.id == this.id
               )
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "Doc(id=$id, thumbnail=$thumbnail, title=$title, parentDoc=$parentDoc, docType=$docType, meta=$meta, count=$count, prev=$prev, next=$next, locked=$locked, createTime=$createTime, topIndex=$topIndex)"
    }
}
