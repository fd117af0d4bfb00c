package proto;

import com.google.protobuf.s_2;

/** Stand-in: Firebase Performance's ApplicationInfo proto, with the setters the library piece calls. */
public final class AppInfo extends s_2 {
    public String appId;
    public AndroidAppInfo androidInfo;

    public static s_2.a_2 newBuilder() {
        return new s_2.a_2(new AppInfo());
    }

    public static void setAppId(AppInfo info, String value) {
        info.appId = value;
    }

    public static void setAndroidInfo(AppInfo info, AndroidAppInfo value) {
        info.androidInfo = value;
    }
}
