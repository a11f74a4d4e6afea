/*
 * Hands out increasing long values persisted in KV under key.
 */
package com.nornezo.lorvetix.layer.data.core;

import com.nornezo.lorvetix.layer.data.KV;

/**
 * 从 KV 读取/写入一个单调递增的整数，线程安全。
 */
public final class SequenceCounter {
    public final String key;
    public boolean loaded;
    public long cachedValue;

    public SequenceCounter(String key) {
        this.key = key;
        loaded = false;
    }

    /**
     * The stored value is read once, on the first call. Each call adds 1 and writes the result
     * back, so when nothing is stored the first call returns 1.
     */
    public final synchronized long next() {
        if (!loaded) {
            cachedValue = KV.getLong(key, 0L);
            loaded = true;
        }
        cachedValue += 1;
        KV.putLong(key, cachedValue);
        return cachedValue;
    }
}
