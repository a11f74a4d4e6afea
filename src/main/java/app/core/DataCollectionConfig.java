/*
 * Decides once, when constructed, whether data collection is on by default, and keeps the given
 * dependency next to that result. A value stored in device-protected preferences, kept in a file
 * named per instance by the key argument, takes priority. Without it the manifest meta-data flag
 * is read, and if neither exists the result stays true.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.common.Dependency;

public final class DataCollectionConfig
{
    public final Dependency provider;
    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context ctx, String key, Dependency dep)
    {
        // Device-protected storage keeps these preferences readable before the user first unlocks
        // the device.
        Context deviceContext = ContextCompat.createDeviceProtectedStorageContext(ctx);
        SharedPreferences prefs = deviceContext.getSharedPreferences("com.google.firebase.common.prefs:" + key, 0);
        provider = dep;
        boolean enabled = true;
        if (!prefs.contains("firebase_data_collection_default_enabled")) {
            // No stored preference: fall back to the manifest meta-data
            try
            {
                PackageManager pm = deviceContext.getPackageManager();
                if (pm != null)
                {
                    // 128 is the flag that makes the returned info include meta-data. If the
                    // package is not found, the exception is ignored and the default of true is
                    // kept.
                    ApplicationInfo ai = pm.getApplicationInfo(deviceContext.getPackageName(), 128);
                    if (ai != null && ai.metaData != null && ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        enabled = ai.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }
            catch (PackageManager.NameNotFoundException ignored) {}
        } else
        {
            enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }
        dataCollectionEnabled = enabled;
    }


}
