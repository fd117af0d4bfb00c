package helpers;

import metrics.NetworkRequestMetricBuilder;
import timing.Timer;

/** Stand-in: Firebase Performance's network-error logging: the time to completion is set and the metric built. */
public final class NetworkFailureHandler {
    public static void recordFailure(Timer timer, NetworkRequestMetricBuilder timed, NetworkRequestMetricBuilder metrics) {
        timed.setTimeToResponseCompleted(timer.getElapsed());
        metrics.build();
    }
}
