/*
 * Builds log-reporting settings from a config map in one pass at construction, then exposes them
 * through getters. Each scalar setting starts from a field default. It is replaced only when its
 * key is present and its string is non-empty, not the text "null", and parses as an int; a parse
 * failure is logged and the default kept. Three nested maps are stored whole. The config-id,
 * report-id and report-code getters read two of them on each call rather than at parse time, and
 * return fallbacks when an entry is missing.
 */
package com.mbridge.msdk.config.component.log.model;

import android.text.TextUtils;

import androidx.media3.exoplayer.image.a_2;

import com.mbridge.msdk.config.component.common.util.NotificationGate;
import com.mbridge.msdk.foundation.tools.SdkLogger;

import java.util.Map;

/**
 * Log report settings read from a config map; values given in seconds are stored in milliseconds.
 */
public class LogSenderModel {

    /**
     * These defaults stay in force whenever a key is absent, empty, "null" or unparsable.
     */
    private int retryCount = 2;
    private int timeoutMillis = 15 * 1000;
    private int sendStrategy = 0;
    private int priority = 0;
    private int maxEventCount = 50;
    private int batchCount = 50;
    /**
     * 7 days is 604,800,000 ms, below Integer.MAX_VALUE (2,147,483,647), so this int arithmetic
     * does not overflow.
     */
    private int cacheExpiryMillis = 7 * 24 * 60 * 60 * 1000;

    /**
     * Has no explicit default, so it stays 0 unless the map supplies it.
     */
    private int logLevel;
    /**
     * Nested maps stay null unless the matching entry is a Map or a BindDataWrapper.
     */
    private Map<String, Object> configMap;
    private Map<String, Object> reportMap;
    private Map<String, Object> extraMap;

    /**
     * A null map skips parsing and leaves every field at its default.
     */
    public LogSenderModel(Map<String, Object> map) {
        if (map != null) {
            parseConfig(map);
        }
    }

    private void parseConfig(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        // Presence is tested with the key from NotificationGate.keyOf, while the value is read
        // through a_2.a with the raw id; the same pattern repeats for every scalar below.
        if (map.containsKey(NotificationGate.keyOf("181"))) {
            String value = a_2.a("181", map);
            // An empty string and the literal "null" in any letter case are both treated as unset;
            // e.g. "NULL" leaves retryCount at 2.
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                try {
                    this.retryCount = Integer.parseInt(value);
                } catch (Exception e) {
                    SdkLogger.error("LogSenderModel", e.getMessage());
                }
            }
        }

        if (map.containsKey(NotificationGate.keyOf("162"))) {
            String value = a_2.a("162", map);
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                try {
                    // The source value is in seconds; e.g. "30" gives 30,000 ms.
                    this.timeoutMillis = Integer.parseInt(value) * 1000;
                } catch (Exception e) {
                    SdkLogger.error("LogSenderModel", e.getMessage());
                }
            }
        }

        if (map.containsKey(NotificationGate.keyOf("182"))) {
            String value = a_2.a("182", map);
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                try {
                    this.sendStrategy = Integer.parseInt(value);
                } catch (Exception e) {
                    SdkLogger.error("LogSenderModel", e.getMessage());
                }
            }
        }

        if (map.containsKey(NotificationGate.keyOf("183"))) {
            String value = a_2.a("183", map);
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                try {
                    this.priority = Integer.parseInt(value);
                } catch (Exception e) {
                    SdkLogger.error("LogSenderModel", e.getMessage());
                }
            }
        }

        if (map.containsKey(NotificationGate.keyOf("174"))) {
            String value = a_2.a("174", map);
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                try {
                    this.maxEventCount = Integer.parseInt(value);
                } catch (Exception e) {
                    SdkLogger.error("LogSenderModel", e.getMessage());
                }
            }
        }

        if (map.containsKey(NotificationGate.keyOf("184"))) {
            String value = a_2.a("184", map);
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                try {
                    this.batchCount = Integer.parseInt(value);
                } catch (Exception e) {
                    SdkLogger.error("LogSenderModel", e.getMessage());
                }
            }
        }

        if (map.containsKey(NotificationGate.keyOf("185"))) {
            String value = a_2.a("185", map);
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                try {
                    // Multiplies in long and clamps at Integer.MAX_VALUE before the cast: "86400"
                    // gives 86,400,000 ms, while "3000000" would be 3,000,000,000 ms and is
                    // clamped to 2,147,483,647.
                    this.cacheExpiryMillis = (int) Math.min(Integer.parseInt(value) * 1000L, Integer.MAX_VALUE);
                } catch (Exception e) {
                    SdkLogger.error("LogSenderModel", e.getMessage());
                }
            }
        }

        if (map.containsKey(NotificationGate.keyOf("178"))) {
            String value = a_2.a("178", map);
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                try {
                    this.logLevel = Integer.parseInt(value);
                } catch (Exception e) {
                    SdkLogger.error("LogSenderModel", e.getMessage());
                }
            }
        }

        if (map.containsKey(NotificationGate.keyOf("180"))) {
            Object configObj = map.get(NotificationGate.keyOf("180"));
            // A Map is kept by reference through an unchecked cast, and a BindDataWrapper is
            // replaced by its toMap() result. Any other type leaves configMap unchanged; the two
            // blocks below follow the same rule.
            if (configObj instanceof Map) {
                this.configMap = (Map<String, Object>) configObj;
            } else if (configObj instanceof com.mbridge.msdk.config.dynamic.binddata.wrapper.BindDataWrapper) {
                this.configMap = ((com.mbridge.msdk.config.dynamic.binddata.wrapper.BindDataWrapper) configObj).toMap();
            }
        }

        if (map.containsKey(NotificationGate.keyOf("179"))) {
            Object reportObj = map.get(NotificationGate.keyOf("179"));
            if (reportObj instanceof Map) {
                this.reportMap = (Map<String, Object>) reportObj;
            } else if (reportObj instanceof com.mbridge.msdk.config.dynamic.binddata.wrapper.BindDataWrapper) {
                this.reportMap = ((com.mbridge.msdk.config.dynamic.binddata.wrapper.BindDataWrapper) reportObj).toMap();
            }
        }

        if (map.containsKey(NotificationGate.keyOf("186"))) {
            Object extraObj = map.get(NotificationGate.keyOf("186"));
            if (extraObj instanceof Map) {
                this.extraMap = (Map<String, Object>) extraObj;
            } else if (extraObj instanceof com.mbridge.msdk.config.dynamic.binddata.wrapper.BindDataWrapper) {
                this.extraMap = ((com.mbridge.msdk.config.dynamic.binddata.wrapper.BindDataWrapper) extraObj).toMap();
            }
        }
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * Looked up on every call; returns "" when configMap is null, lacks the key, or holds an empty
     * or "null" value.
     */
    public String getConfigId() {
        if (this.configMap != null && this.configMap.containsKey(NotificationGate.keyOf("116"))) {
            String value = a_2.a("116", this.configMap);
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                return value;
            }
        }
        return "";
    }

    public int getBatchCount() {
        return batchCount;
    }

    public int getLogLevel() {
        return logLevel;
    }

    /**
     * Returns 0 for a non-empty configMap and 1 when it is null or empty. In state 0, getConfigId
     * can still return "" if the id entry is missing.
     */
    public int getConfigState() {
        if (this.configMap != null && !this.configMap.isEmpty()) {
            return 0;
        }
        return 1;
    }

    public int getMaxEventCount() {
        return maxEventCount;
    }

    public Map<String, Object> getExtraMap() {
        return extraMap;
    }

    /**
     * Same lookup and "" fallback as getConfigId, but against reportMap.
     */
    public String getReportId() {
        if (this.reportMap != null && this.reportMap.containsKey(NotificationGate.keyOf("114"))) {
            String value = a_2.a("114", this.reportMap);
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Parsed on every call rather than cached, so a bad value is logged each time it is read.
     */
    public int getReportCode() {
        if (this.reportMap != null && this.reportMap.containsKey(NotificationGate.keyOf("172"))) {
            String value = a_2.a("172", this.reportMap);
            // Unlike the parsing above, this "null" test is case-sensitive: "NULL" reaches
            // parseInt, throws, is logged, and the method returns 9377.
            if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                try {
                    return Integer.parseInt(value);
                } catch (Exception e) {
                    SdkLogger.error("LogSenderModel", e.getMessage());
                }
            }
        }
        // Fallback when reportMap is null, lacks the key, or the value is empty, "null" or
        // unparsable.
        return 9377;
    }

    public int getCacheExpiryMillis() {
        return cacheExpiryMillis;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
