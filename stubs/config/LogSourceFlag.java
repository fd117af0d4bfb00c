package config;

import java.util.HashMap;
import java.util.Map;

/** Stand-in: Firebase Performance's log-source config flag and its table of known log-source names. */
public final class LogSourceFlag {
    public static LogSourceFlag instance;

    public static final Map<Long, String> logSourceNames = new HashMap<>();

    static {
        logSourceNames.put(461L, "FIREPERF");
        logSourceNames.put(462L, "FIREPERF_AUTOPUSH");
    }

    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.LogSourceName";
    }
}
