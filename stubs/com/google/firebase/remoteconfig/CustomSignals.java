// Stand-in for Firebase Remote Config's custom signals (not served): the key-value signals sent with a fetch.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class CustomSignals {
    private final Map<String, String> signals;

    public CustomSignals(Builder builder) {
        signals = new HashMap<>(builder.getSignals());
    }

    public Map<String, String> getSignals() { return signals; }

    public static class Builder {
        private Map<String, String> signals = new HashMap<>();

        public Map<String, String> getSignals() { return signals; }

        public void setSignals(Map<String, String> signals) { this.signals = signals; }
    }
}
