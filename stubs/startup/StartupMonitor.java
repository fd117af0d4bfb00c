package startup;

/** Stand-in: the start-up monitor whose callback app/bootstrap/ServiceInitializer implements (library not identified). */
public final class StartupMonitor {

    public interface Callback {
        void onStartup();
    }
}
