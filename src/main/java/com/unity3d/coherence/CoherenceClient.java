/*
 * Sets up the native Coherence layer from an Android Context, keeps the handle it returns, and
 * builds helper objects that share that handle. A background daemon thread is started for warm-up
 * once the handle is known.
 */
package com.unity3d.coherence;

import android.content.Context;
import android.content.SharedPreferences;

public final class CoherenceClient
{
    /**
     * Volatile so that a reference written by one thread is visible to others without locking.
     */
    public static volatile CoherenceClient instance;

    public final long nativeHandle;
    public final CoherenceAttributes attributes;
    public final h hub;

    public CoherenceClient(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.unity3d.coherence.prefs", Context.MODE_PRIVATE);
        final Coherence coherence = new Coherence(context, sharedPreferences);

        long init = CoherenceBridge.init(coherence, context, "0.2.0", 2);

        // A zero handle signals native setup failure. Throwing here means a constructed client
        // never holds 0.
        if (init == 0)
        {
            throw new IllegalStateException("native initialization returned null (source=2)");
        }
        nativeHandle = init;

        // Built only after nativeHandle is assigned, since both helpers receive this and the
        // attributes helper reads the handle.
        this.attributes = new CoherenceAttributes(this);
        this.hub = new h(this);

        try
        {
            // The daemon flag keeps the warm-up thread from holding the process open. Any failure
            // to start it is swallowed, so construction still succeeds.
            Thread warm = new Thread(new b_2(nativeHandle), "udl-warm");
            warm.setDaemon(true);
            warm.start();
        }
        catch (Throwable ignored)
        {
        }
    }

}
