// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): one instance that keeps
// defaults, custom signals and settings, and whose fetch answers with the values set in fetchedValues (none: an
// empty config), or fails when failure is set. Tasks complete at once; their listeners run on the main thread.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    /** The values the next fetch answers with. */
    public static volatile Map<String, String> fetchedValues = new HashMap<>();
    /** When set, fetches fail with this message. */
    public static volatile String failure;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(new FirebaseRemoteConfigSettings.Builder());
    private CustomSignals signals;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Back to a fresh install: no instance, an empty config, fetches succeed. */
    public static synchronized void reset() {
        instance = null;
        fetchedValues = new HashMap<>();
        failure = null;
    }

    public Task<Void> setCustomSignals(CustomSignals customSignals) {
        signals = customSignals;
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, String> values) {
        synchronized (this) {
            defaults.clear();
            defaults.putAll(values);
        }
        return Tasks.forResult(null);
    }

    /** Fetches the config and activates it; the result tells whether the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        String error = failure;
        if (error != null) return Tasks.forException(new IllegalStateException(error));
        synchronized (this) {
            boolean changed = !active.equals(fetchedValues);
            active.clear();
            active.putAll(fetchedValues);
            return Tasks.forResult(changed);
        }
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (active.containsKey(key)) return new FirebaseRemoteConfigValue(active.get(key), VALUE_SOURCE_REMOTE);
        if (defaults.containsKey(key)) return new FirebaseRemoteConfigValue(defaults.get(key), VALUE_SOURCE_DEFAULT);
        return new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }
}
