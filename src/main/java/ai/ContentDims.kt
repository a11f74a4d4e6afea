/*
 * Builds the list of content dimensions once and keeps it in a shared cache. The first getAllDims
 * call fills dimsCache, either from defaultDimResIds or from a JSON list stored in KV under a
 * decoded key, and later calls return that same list. getDimCount and getUsedDims go through
 * getAllDims, but hasDimNamed reads dimsCache directly, so it finds nothing until getAllDims has
 * run.
 */
package ai

import android.content.Context
import app.util.text.StringDecoder
import com.google.gson.reflect.TypeToken
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.service.ContentDim
import com.nornezo.lorvetix.layer.data.KV
import com.google.gson.Gson

object ContentDims {
    /**
     * getAllDims returns this list itself, so a caller that edits the returned list changes the
     * cache.
     */
    val dimsCache = ArrayList<ContentDim>()
    val defaultDimResIds =
        mutableListOf(
            R.string.dim_kind,
            R.string.dim_purpose,
            R.string.dim_complete,
            R.string.dim_period,
            R.string.dim_price,
            R.string.dim_info,
            R.string.dim_suggest,
            R.string.dim_caution,
            R.string.dim_other
        )

    fun getAllDims(context: Context): ArrayList<ContentDim> {
        // Loading happens only while the cache is empty; once filled, the list is never reloaded
        // from KV.
        if (dimsCache.size == 0) {
            val dimsString = KV.getString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), null)
            if (dimsString == null) {
                defaultDimResIds.forEachIndexed { pos, resId ->
                    dimsCache.add(ContentDim(pos, resId, context.getString(resId), true))
                }
            } else {
                val type = object : TypeToken<List<ContentDim>>() {}.type
                // A stored JSON value of null makes fromJson return null, and the !! then throws.
                val newDims = (Gson().fromJson<List<ContentDim>>(dimsString, type) as List<ContentDim>?)!!
                // A stored entry at a position below the default count keeps only its used flag,
                // and its position, resource and name are rebuilt from defaultDimResIds. For
                // example, a stored list of 11 yields 9 rebuilt entries followed by the last 2
                // exactly as stored.
                newDims.forEachIndexed { i, dim ->
                    if (i < defaultDimResIds.size) {
                        dimsCache.add(
                            ContentDim(
                                i,
                                defaultDimResIds[i],
                                context.getString(defaultDimResIds[i]),
                                newDims[i].used
                            )
                        )
                    } else {
                        dimsCache.add(dim)
                    }
                }
            }
        }

        return dimsCache
    }

    fun getDimCount(context: Context): Int {
        return getAllDims(context).size
    }

    fun getUsedDims(context: Context): java.util.ArrayList<ContentDim> {
        return java.util.ArrayList(getAllDims(context).filter { it.used })
    }

    fun hasDimNamed(name: String): Boolean {
        return dimsCache.any { it.nameText == name }
    }
}
