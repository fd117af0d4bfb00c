package logging;

import android.util.Log;

/** Stand-in: Firebase Performance's AndroidLogger. */
public final class AndroidLogger {
    private static final AndroidLogger INSTANCE = new AndroidLogger();

    public static AndroidLogger getInstance() {
        return INSTANCE;
    }

    /**
     * Always logs the warning, whereas the library logs only when its logcat flag is enabled.
     */
    public void warn(String message) {
        Log.w("FirebasePerformance", message);
    }
}
