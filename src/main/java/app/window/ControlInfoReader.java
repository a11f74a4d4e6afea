/*
 * Returns the gq_2 parcelable stored under "lpTelemetryControlInfo" in an Intent, or null when it
 * is absent.
 */
package app.window;

import android.content.Intent;

import com.inmobi.media.gq_2;

public final class ControlInfoReader {
    public static Object getControlInfo(Intent intent) {
        return intent.getParcelableExtra("lpTelemetryControlInfo", gq_2.class);
    }
}
