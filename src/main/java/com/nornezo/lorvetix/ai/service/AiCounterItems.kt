package com.nornezo.lorvetix.ai.service

import ai.AbortedResult
import ai.CounterCallback
import ai.CounterRetryCallback
import android.content.Context
import android.graphics.Bitmap
import app.peldalio.ChatGptService
import app.util.text.StringDecoder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornezo.lorvetix.layer.data.KV

/** The AI counter's kinds of objects (kept in KV as JSON) and its request: a photo and the selected kinds' names. */
object AiCounterItems {

    @JvmField
    val defaultCounterKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val items = ArrayList<AiCounterItem>()

    private var loaded = false

    @JvmStatic
    fun load() {
        val saved = KV.getString(defaultCounterKey, null)
        val list: List<AiCounterItem>? = try {
            Gson().fromJson(saved ?: "", object : TypeToken<List<AiCounterItem>>() {}.type)
        } catch (e: Exception) {
            null
        }
        items.clear()
        if (list != null) items.addAll(list)
        loaded = true
    }

    @JvmStatic
    fun ensureLoaded() {
        if (!loaded) load()
    }

    /** The AI's answer as counts, or null when it is no list of counts. */
    @JvmStatic
    fun parseResult(body: String): AiCounterResult? {
        val list: List<AiCounterResultItem>? = try {
            Gson().fromJson(ChatGptService.trimWrapper(body), object : TypeToken<List<AiCounterResultItem>>() {}.type)
        } catch (e: Exception) {
            null
        }
        return list?.let { AiCounterResult(it) }
    }

    @JvmStatic
    fun count(context: Context, bitmap: Bitmap, onResult: (AiCounterResult) -> Unit, onFailure: (AbortedResult) -> Unit) =
        countItems(1, context, bitmap, onResult, onFailure)

    @JvmStatic
    fun countItems(retries: Int, context: Context, bitmap: Bitmap, onResult: (AiCounterResult) -> Unit, onFailure: (AbortedResult) -> Unit) {
        ChatGptService.sendInBackground(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            buildMessages(bitmap),
            CounterCallback(retries, context, bitmap, onFailure, onResult)
        ) { _, _ -> onFailure(AbortedResult()) }
    }

    @JvmStatic
    fun countItemsSafely(retries: Int, context: Context, bitmap: Bitmap, onResult: (AiCounterResult) -> Unit, onFailure: (AbortedResult) -> Unit) {
        try {
            ChatGptService.sendInBackground(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                buildMessages(bitmap),
                CounterRetryCallback(retries, context, bitmap, onFailure, onResult)
            ) { _, _ -> onFailure(AbortedResult()) }
        } catch (e: Throwable) {
            e.printStackTrace()
            onFailure(AbortedResult())
        }
    }

    /** The photo, then the prompt with the names of the selected kinds. */
    private fun buildMessages(bitmap: Bitmap) = listOf(
        ChatGptService.buildImageMessage(bitmap, StringDecoder.decode(byteArrayOf(), byteArrayOf())),
        ChatGptService.buildTextMessage(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                items.filter { it.selected }.joinToString(",") { it.name }
        )
    )
}
