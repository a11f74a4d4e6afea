// Stand-in for the app's native helper (a JNI library that can't load on a JVM): it holds no secret here.
package com.nornezo;

public final class FxHelper {

    /** The app secret the chat payload key is derived from; the native library is not here, so there is none. */
    public static String getAppSecret(long timestamp, String nonce) {
        return "";
    }
}
