/*
 * Stores named string values in the state Room table, one row per name, keyed by the name itself
 * rather than a generated id.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "state")
class State(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "name")
    @JvmField val name: String,

    @ColumnInfo(name = "value")
    @JvmField val value: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is State) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Hashing name alone fits equals, since equal states always share a name.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "State(name=$name, value=$value)"
    }
}
