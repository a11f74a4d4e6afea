package com.google.android.gms.measurement.internal

import com.nornezo.lorvetix.layer.data.KV

/**
 * The app lock's settings, kept in KV: the lock type (0 none, 1 pattern, 2 PIN) and the saved PIN or pattern.
 */
object r1_2 {
    private const val KEY_TYPE = "app_lock_type"
    private const val KEY_PIN = "app_lock_pin"
    private const val KEY_PATTERN = "app_lock_pattern"

    @JvmStatic
    fun a(): r1_2 = this

    /** The lock type: 0 none, 1 pattern, 2 PIN. */
    @JvmStatic
    fun b(): Int = KV.getInt(KEY_TYPE, 0)

    /** The saved PIN. */
    @JvmStatic
    fun c(): String = KV.getString(KEY_PIN, "")!!

    /** The saved pattern (its dot ids in order). */
    @JvmStatic
    fun d(): String = KV.getString(KEY_PATTERN, "")!!

    /** Whether a lock is set. */
    @JvmStatic
    fun e(): Boolean = b() != 0

    /** Turns the lock off. */
    @JvmStatic
    fun f() {
        KV.remove(KEY_PIN)
        KV.remove(KEY_PATTERN)
        KV.putInt(KEY_TYPE, 0)
    }

    /** Saves [pattern] and makes the pattern the lock. */
    @JvmStatic
    fun g(pattern: String) {
        KV.putString(KEY_PATTERN, pattern)
        KV.putInt(KEY_TYPE, 1)
    }

    /** Saves [pin] and makes the PIN the lock. */
    @JvmStatic
    fun h(pin: String) {
        KV.putString(KEY_PIN, pin)
        KV.putInt(KEY_TYPE, 2)
    }
}
