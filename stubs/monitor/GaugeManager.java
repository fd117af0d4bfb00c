package monitor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Stand-in: Firebase Performance's GaugeManager singleton with its subscriber list. */
public final class GaugeManager {
    private static final GaugeManager INSTANCE = new GaugeManager();

    public final List<WeakReference<?>> subscribers = new ArrayList<>();

    public static GaugeManager getInstance() {
        return INSTANCE;
    }
}
