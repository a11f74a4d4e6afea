package com.nornezo.lorvetix.layer.data.db.entity

import androidx.room.TypeConverter
import org.json.JSONObject

/** A small set of named values (a mind-map node's style), stored in one column as JSON text. */
class Values {
    private var map = JSONObject()

    fun fromStringValue(value: String?): Values {
        map = if (value.isNullOrEmpty()) JSONObject() else JSONObject(value)
        return this
    }

    fun toStringValue(): String = map.toString()

    fun getInt(key: String, def: Int): Int = map.optInt(key, def)

    fun putInt(key: String, value: Int) {
        map.put(key, value)
    }

    override fun equals(other: Any?): Boolean = other is Values && other.toStringValue() == toStringValue()

    override fun hashCode(): Int = toStringValue().hashCode()

    /** Room's converter for the column. */
    class Converter {
        @TypeConverter
        fun fromText(value: String?): Values? = value?.let { Values().fromStringValue(it) }

        @TypeConverter
        fun toText(values: Values?): String? = values?.toStringValue()
    }
}
