// Stand-in for Tencent's MMKV (its native library can't load on a JVM): a key-value store that keeps
// typed values in memory and writes each store through to a properties file under files/mmkv/.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static File rootDir;
    private static final Map<String, MMKV> OPENED = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        OPENED.clear();
        return rootDir.getPath();
    }

    public static synchronized MMKV mmkvWithID(String mmapId, String cryptKey) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        String name = mmapId.isEmpty() ? "mmkv.default" : mmapId;
        return OPENED.computeIfAbsent(name, id -> new MMKV(new File(rootDir, id)));
    }

    private synchronized String read(String key, char type) {
        String raw = values.getProperty(key);
        return raw != null && raw.length() > 0 && raw.charAt(0) == type ? raw.substring(1) : null;
    }

    private synchronized void write(String key, char type, String value) {
        values.setProperty(key, type + value);
        save();
    }

    private synchronized void save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String v = read(key, 'Z');
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int getInt(String key, int defaultValue) {
        String v = read(key, 'I');
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long getLong(String key, long defaultValue) {
        String v = read(key, 'J');
        return v == null ? defaultValue : Long.parseLong(v);
    }

    public String getString(String key, String defaultValue) {
        String v = read(key, 'S');
        return v == null ? defaultValue : v;
    }

    public boolean putBoolean(String key, boolean value) {
        write(key, 'Z', String.valueOf(value));
        return true;
    }

    public boolean putInt(String key, int value) {
        write(key, 'I', String.valueOf(value));
        return true;
    }

    public boolean putLong(String key, long value) {
        write(key, 'J', String.valueOf(value));
        return true;
    }

    public boolean putString(String key, String value) {
        write(key, 'S', value);
        return true;
    }

    /** containsKey */
    public synchronized boolean b(String key) {
        return values.containsKey(key);
    }

    /** removeValueForKey */
    public synchronized void r(String key) {
        values.remove(key);
        save();
    }

    // The ad SDK's obfuscated names for the same reads and writes.
    /** decodeLong */
    public long f(long defaultValue, String key) { return getLong(key, defaultValue); }

    /** decodeInt */
    public int e(int defaultValue, String key) { return getInt(key, defaultValue); }

    /** encode(long) */
    public void l(long value, String key) { putLong(key, value); }

    /** encode(int) */
    public void k(int value, String key) { putInt(key, value); }

    /** encode(String) */
    public void j(String key, String value) { putString(key, value); }

    /** decodeString */
    public String g(String key) { return getString(key, null); }

    /** mmkvWithID */
    public static MMKV p(String mmapId) { return mmkvWithID(mmapId, null); }

    /** decodeBool */
    public boolean c(String key) { return getBoolean(key, false); }

    /** encode(boolean) */
    public void m(String key, boolean value) { putBoolean(key, value); }

    /** decodeString with a default */
    public String h(String key, String defaultValue) { return getString(key, defaultValue); }

    // The retention store's names for the same reads and writes (the value or default first).
    public long getLong(long defaultValue, String key) { return getLong(key, defaultValue); }

    public long read(long defaultValue, String key) { return getLong(key, defaultValue); }

    public int getInt(int defaultValue, String key) { return getInt(key, defaultValue); }

    public void putLong(long value, String key) { putLong(key, value); }

    public void write(long value, String key) { putLong(key, value); }

    public void putInt(int value, String key) { putInt(key, value); }

    public boolean getBoolean(String key) { return getBoolean(key, false); }

    public boolean contains(String key) { return b(key); }

    public double decodeDouble(String key) {
        String v = read(key, 'D');
        return v == null ? 0.0 : Double.parseDouble(v);
    }

    public boolean encode(String key, double value) {
        write(key, 'D', String.valueOf(value));
        return true;
    }
}
