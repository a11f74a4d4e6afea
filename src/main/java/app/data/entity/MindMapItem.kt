/*
 * Maps one node of a mind map in the mindmap_item Room table, linked to its map by mindMapId and
 * to another node by parentId, with an optional Values style. getStyleInt reads an integer from
 * that style, and equality compares every column while hashing uses only id.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.nornezo.lorvetix.layer.data.db.entity.Values

import java.sql.Date

/**
 * Indexing mind_map_id speeds queries that load all items of one map.
 */
@Entity(
    tableName = "mindmap_item",
    indices = [
        Index(value = ["mind_map_id"])
    ]
)
class MindMapItem(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField var id: Int,

    @ColumnInfo(name = "mind_map_id")
    @JvmField var mindMapId: Int,

    @ColumnInfo(name = "title")
    @JvmField var title: String,

    @ColumnInfo(name = "parent_id")
    @JvmField var parentId: Int,

    @ColumnInfo(name = "style")
    @JvmField var style: Values?,

    /**
     * 创建时间
     */
    @ColumnInfo(name = "create_time")
    @JvmField val createTime: Date,
) {

    /**
     * Returns defValue when style is null; for example, getStyleInt(3, key) on an item with no
     * style gives 3.
     */
    fun getStyleInt(defValue:Int, key:String): Int {
        return style?.getInt(key, defValue) ?: defValue
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MindMapItem) return false

        if (id != other.id) return false
        if (mindMapId != other.mindMapId) return false
        if (title != other.title) return false
        if (parentId != other.parentId) return false
        if (style != other.style) return false
        if (createTime != other.createTime) return false

        return true
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "MindMapItem(id=$id, mindMapId=$mindMapId, title=$title, parentId=$parentId, style=$style, createTime=$createTime)"
    }


}
