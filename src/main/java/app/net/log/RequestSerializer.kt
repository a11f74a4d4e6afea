/*
 * Keeps one lazily built service instance and turns a request into JSON made of a firstline
 * object, an optional headers array and an optional Base64 body.
 */
package app.net.log

import dramerex.f81
import android.content.Context
import android.content.Intent
import android.util.Base64
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.measurement.internal.w_2
import com.google.android.gms.measurement.internal.zzfy
import json.JsonArray
import json.JsonObject

object RequestSerializer : w_2 {
    @JvmField
    var serviceInstance: com.google.android.play.core.hsdp.service.c_2? = null

    /**
     * Synchronized, so concurrent first calls build only one instance; after that the cached
     * instance is returned and the context and intent of later calls are ignored. The connection
     * is set on the service, and the service is added to serviceImpl.b.e before it is cached.
     */
    @JvmStatic
    @Synchronized
    fun getService(context: Context, intent: Intent): com.google.android.play.core.hsdp.service.m_2 {
        if (serviceInstance == null) {
            val serviceImpl = com.google.android.play.core.hsdp.service.c_2(context.applicationContext, intent)
            val connection = com.google.android.play.core.hsdp.service.b_2(serviceImpl)
            serviceImpl.d = connection

            serviceImpl.b.e.add(serviceImpl)
            serviceInstance = serviceImpl
        }
        return serviceInstance!!
    }

    @JvmStatic
    fun toJson(request: f81): JsonObject {
        val json = JsonObject()
        val firstline = JsonObject()
        firstline.addProperty("uri", request.a.toString())
        firstline.addProperty("verb", request.b)
        json.add("firstline", firstline)

        val headerMap = request.c
        if (!headerMap.isNullOrEmpty()) {
            val headers = JsonArray()
            headerMap.forEach { (k, v) ->
                val obj = JsonObject()
                obj.addProperty("name", k)
                obj.addProperty("value", v)
                headers.add(obj)
            }
            json.add("headers", headers)
        }
        request.d?.let {
            // The body is sent Base64-encoded
            json.addProperty("body", Base64.encodeToString(it, Base64.DEFAULT))
        }

        return json
    }

    override fun zza(): Any {
        // Read only, the value is not used
        zzfy.a
        return zzags.zzG()
    }
}
