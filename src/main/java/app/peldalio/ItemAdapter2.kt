package app.peldalio

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import java.io.File

/** The one Volley queue the chat requests go through. */
class ItemAdapter2 private constructor(context: Context) {
    // As Volley.newRequestQueue builds it, without touching the legacy Apache client that Android no longer has
    val requestQueue: RequestQueue =
        RequestQueue(DiskBasedCache(File(context.cacheDir, "volley")), BasicNetwork(HurlStack())).apply { start() }

    companion object {
        private var instance: ItemAdapter2? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ItemAdapter2 = instance ?: ItemAdapter2(context).also { instance = it }
    }
}
