package config;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in: Firebase Performance's ConfigResolver. There is no remote config here, so remote values
 * are the defaults; the device cache is a map.
 */
public final class ConfigResolver {
    private static final ConfigResolver INSTANCE = new ConfigResolver();

    public final RemoteConfig remoteConfig = new RemoteConfig();
    public final DeviceCache deviceCache = new DeviceCache();

    public static ConfigResolver getInstance() {
        return INSTANCE;
    }

    public Cached getCachedString(LogSourceFlag flag) {
        return new Cached(deviceCache.values.get(flag.getDeviceCacheFlag()));
    }

    /** Stand-in: remote config without a remote. */
    public static final class RemoteConfig {
        public long getRemoteConfigValueOrDefault(String key, long defaultValue) {
            return defaultValue;
        }
    }

    /** Stand-in: the device cache. */
    public static final class DeviceCache {
        final Map<String, String> values = new HashMap<>();

        public void setValue(String key, String value) {
            values.put(key, value);
        }
    }

    /** Stand-in: an optional cached value. */
    public static final class Cached {
        private final String value;

        Cached(String value) {
            this.value = value;
        }

        public boolean isAvailable() {
            return value != null;
        }

        public String get() {
            return value;
        }
    }
}
