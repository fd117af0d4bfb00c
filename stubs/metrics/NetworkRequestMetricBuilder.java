package metrics;

import com.google.protobuf.s_2;

import proto.NetworkRequestMetric;
import transport.PerfTransport;

/**
 * Stand-in: Firebase Performance's NetworkRequestMetricBuilder. The setters fill the metric in
 * {@code builder}; build() hands the metric to the transport.
 */
public final class NetworkRequestMetricBuilder {
    public final PerfTransport transport;
    public final s_2.a_2 builder = NetworkRequestMetricBuilder.newMetric();

    public NetworkRequestMetricBuilder(PerfTransport transport) {
        this.transport = transport;
    }

    private static s_2.a_2 newMetric() {
        return new s_2.a_2(new NetworkRequestMetric());
    }

    private NetworkRequestMetric metric() {
        builder.p();
        return (NetworkRequestMetric) builder.r;
    }

    /**
     * Stores the url as given, whereas the library strips user info and truncates long urls.
     */
    public NetworkRequestMetricBuilder setUrl(String url) {
        metric().url = url;
        return this;
    }

    /**
     * Stores the raw string, whereas the library maps it to an HTTP method enum.
     */
    public NetworkRequestMetricBuilder setHttpMethod(String method) {
        metric().httpMethod = method;
        return this;
    }

    public NetworkRequestMetricBuilder setRequestStartTime(long time) {
        metric().clientStartTimeUs = time;
        return this;
    }

    public NetworkRequestMetricBuilder setHttpResponseCode(int code) {
        metric().httpResponseCode = code;
        return this;
    }

    public NetworkRequestMetricBuilder setResponseContentType(String contentType) {
        metric().responseContentType = contentType;
        return this;
    }

    public NetworkRequestMetricBuilder setResponsePayloadBytes(long bytes) {
        metric().responsePayloadBytes = bytes;
        return this;
    }

    public NetworkRequestMetricBuilder setTimeToResponseCompleted(long time) {
        metric().timeToResponseCompletedUs = time;
        return this;
    }

    public NetworkRequestMetric build() {
        NetworkRequestMetric metric = (NetworkRequestMetric) builder.n();
        transport.log(metric);
        return metric;
    }
}
