package transport;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.protobuf.s_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import config.ConfigResolver;
import monitor.GaugeManager;

/** Stand-in: Firebase Performance's TransportManager, with the fields its start-up (DispatchRunnable case 2) sets. */
public final class PerfTransportManager {
    /**
     * Stays null until something assigns it, whereas the library creates its single instance
     * itself.
     */
    public static PerfTransportManager instance;

    public FirebaseApp app;
    public Context appContext;
    public String packageName;
    public ConfigResolver configResolver;
    public TransportSettings transportSettings;
    public GaugeManager gaugeManager;
    public Object transportFactoryProvider;
    public PerfTransport perfTransport;
    public s_2.a_2 appInfoBuilder;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final ConcurrentLinkedQueue<Object> pendingEvents = new ConcurrentLinkedQueue<>();
    public final Executor executor = Executors.newSingleThreadExecutor();
}
