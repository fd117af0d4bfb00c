package network.perf;

import java.io.FilterInputStream;
import java.io.InputStream;

import metrics.NetworkRequestMetricBuilder;
import timing.Timer;

/** Stand-in: Firebase Performance's InstrHttpInputStream; it passes every read through. */
public final class InstrumentedInputStream extends FilterInputStream {
    public final NetworkRequestMetricBuilder metrics;
    public final Timer timer;

    /**
     * Reads pass straight through, whereas the library counts bytes and records timing into the
     * metric.
     */
    public InstrumentedInputStream(InputStream in, NetworkRequestMetricBuilder metrics, Timer timer) {
        super(in);
        this.metrics = metrics;
        this.timer = timer;
    }
}
