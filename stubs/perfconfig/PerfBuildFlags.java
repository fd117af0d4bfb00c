package perfconfig;

/** Stand-in: Firebase Performance's build flag that forces the default log source (off). */
public final class PerfBuildFlags {
    public static boolean useDefaultLogSource = false;
}
