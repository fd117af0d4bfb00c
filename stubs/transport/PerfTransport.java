package transport;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: Firebase Performance's transport for one log source; it keeps what it is given. */
public final class PerfTransport {
    public final Object transportFactoryProvider;
    public final String logSourceName;
    public final List<Object> logged = new ArrayList<>();

    public PerfTransport(Object transportFactoryProvider, String logSourceName) {
        this.transportFactoryProvider = transportFactoryProvider;
        this.logSourceName = logSourceName;
    }

    public synchronized void log(Object event) {
        logged.add(event);
    }
}
