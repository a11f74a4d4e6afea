/*
 * Holds a PDF's id, owner, title, page type, thumbnail, path, lock flag, password and timestamps
 * as a plain class with no Room annotations, so it is not itself a table. Equality compares every
 * field, and hashing reads only id.
 */
package app.data.entity

import java.sql.Date

class Pdf(
    @JvmField val id: Int,

    @JvmField val userId: Int,

    @JvmField var title: String?,

    @JvmField var pageType: String?,

    @JvmField var thumbnail: String?,

    @JvmField var path: String?,

    @JvmField var locked: Int,

    @JvmField var password: String?,

    @JvmField var updateTime: Date,

    @JvmField val createTime: Date,
)
{

    /**
     * Two objects with the same id but a different title or updateTime compare unequal yet share a
     * hash code, which the equals and hashCode contract allows.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pdf) return false

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (title != other.title) return false
        if (pageType != other.pageType) return false
        if (thumbnail != other.thumbnail) return false
        if (path != other.path) return false
        if (locked != other.locked) return false
        if (password != other.password) return false
        if (updateTime != other.updateTime) return false
        if (createTime != other.createTime) return false

        return true
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "Pdf(id=$id, userId=$userId, title=$title, pageType=$pageType, thumbnail=$thumbnail, path=$path, locked=$locked, password=$password, updateTime=$updateTime, createTime=$createTime)"
    }
}
