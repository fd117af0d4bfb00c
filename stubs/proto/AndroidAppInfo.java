package proto;

import com.google.protobuf.s_2;

/** Stand-in: Firebase Performance's AndroidApplicationInfo proto, with the setters the library piece calls. */
public final class AndroidAppInfo extends s_2 {
    /** The SDK version this stand-in reports. */
    public static final String SDK_VERSION = "stand-in";

    public String packageName;
    public String sdkVersion;
    public String versionName;

    public static s_2.a_2 newBuilder() {
        return new s_2.a_2(new AndroidAppInfo());
    }

    public static void setPackageName(AndroidAppInfo info, String value) {
        info.packageName = value;
    }

    public static void setSdkVersion(AndroidAppInfo info) {
        info.sdkVersion = SDK_VERSION;
    }

    public static void setVersionName(AndroidAppInfo info, String value) {
        info.versionName = value;
    }
}
