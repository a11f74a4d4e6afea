/*
 * Keeps one MMKV store in a process-wide object so callers can read and write typed values by key
 * without holding a store reference. initializeLocalKV must run first: until it succeeds, every
 * getter returns the caller's default, has returns false, and every put or remove does nothing.
 * Each accessor copies the field into a local before using it, so one call works on a single store
 * reference even if the field is reassigned meanwhile.
 */
package com.nornezo.lorvetix.layer.data

import android.content.Context

import app.util.text.StringDecoder

import com.tencent.mmkv.MMKV

import java.util.Objects

object KV {

    /**
     * Stays null until initializeLocalKV opens a store, and stays null if both attempts there
     * throw.
     */
    private var mmkv: MMKV? = null

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean {
        // The default comes back unchanged when no store is open, so callers cannot tell a missing
        // store from a missing key.
        val mmkv = mmkv ?: return def
        val value = mmkv.getBoolean(key, def)
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        return value
    }

    @JvmStatic
    fun getInt(key: String, def: Int): Int {
        val mmkv = mmkv ?: return def
        val value = mmkv.getInt(key, def)
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        return value
    }

    @JvmStatic
    fun getLong(key: String, def: Long): Long {
        val mmkv = mmkv ?: return def
        return mmkv.getLong(key, def)
    }

    @JvmStatic
    fun getString(key: String, def: String?): String? {
        val mmkv = mmkv ?: return def
        val value = mmkv.getString(key, def)
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        return value
    }

    @JvmStatic
    fun has(key: String): Boolean {
        val mmkv = mmkv ?: return false
        // Returns false without a store; otherwise the result comes from the store's own b method.
        return mmkv.b(key)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        val mKv = mmkv ?: return
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        mKv.putBoolean(key, value)
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        val mKv = mmkv ?: return
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        mKv.putInt(key, value)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        val mKv = mmkv ?: return
        mKv.putLong(key, value)
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        val mKv = mmkv ?: return
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        mKv.putString(key, value)
    }

    @JvmStatic
    fun remove(key: String) {
        val mmkv = mmkv ?: return
        mmkv.r(key)
    }


    fun initializeLocalKV(context: Context) {

        // The initialize-and-open sequence is tried twice. A failure in the second attempt is only
        // printed, and the field keeps whatever value it had.
        try {
            MMKV.initialize(context)
            mmkv = MMKV.mmkvWithID(
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            )
        } catch (e: Throwable) {
            try {
                MMKV.initialize(context)
                mmkv = MMKV.mmkvWithID(
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        Objects.toString(mmkv)
    }

    /**
     * Reads a stored long, defaulting to 20 when the key is absent, and compares it with 23. For
     * example, an absent key gives 20 >= 23, which is false, while a stored 30 gives true.
     */
    fun isMore(): Boolean {
        // Without an opened store this counts as true
        return (mmkv?.getLong(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 20) ?: 23) >= 23
    }

    // 暴露原始的 mmkv
    fun mmkv(): MMKV? {
        // Hands out the store itself, or null before a successful initializeLocalKV, so callers
        // can use MMKV operations this object does not wrap.
        return mmkv
    }
}
