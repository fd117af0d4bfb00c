package shared;

/** Stand-in: the helper type of StartupComponent (library not identified), read by app/bootstrap/ServiceInitializer. */
public final class SharedHelper {
}
