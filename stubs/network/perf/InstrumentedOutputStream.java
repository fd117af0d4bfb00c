package network.perf;

import java.io.FilterOutputStream;
import java.io.OutputStream;

import metrics.NetworkRequestMetricBuilder;
import timing.Timer;

/** Stand-in: Firebase Performance's InstrHttpOutputStream; it passes every write through. */
public final class InstrumentedOutputStream extends FilterOutputStream {
    public final NetworkRequestMetricBuilder metrics;
    public final Timer timer;

    /**
     * Writes pass straight through, whereas the library counts the request payload bytes into the
     * metric.
     */
    public InstrumentedOutputStream(OutputStream out, NetworkRequestMetricBuilder metrics, Timer timer) {
        super(out);
        this.metrics = metrics;
        this.timer = timer;
    }
}
