// Stand-in for the app's native helper (a JNI library that can't load on a JVM): it holds no secret here, and
// the revenue reports it would pass on natively go to the ad log.
package com.nornezo;

import logging.AdLog;

public final class FxHelper {

    /** The app secret the chat payload key is derived from; the native library is not here, so there is none. */
    public static String getAppSecret(long timestamp, String nonce) {
        return "";
    }

    /** Passes an ad revenue report on to the app's revenue stream (here: the ad log). */
    public static void toStream(String network, String outAdUnit, String inAdUnit, String mediation, double revenue) {
        AdLog.events.info("revenue stream network=" + network + ", unit=" + outAdUnit + ", source=" + inAdUnit
                + ", type=" + mediation + ", value=" + revenue);
    }
}
