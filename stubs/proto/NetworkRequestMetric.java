/*
 * Plain public fields; only the response-initiated time has a setter.
 */
package proto;

import com.google.protobuf.s_2;

/** Stand-in: Firebase Performance's NetworkRequestMetric proto, with the fields its builder sets. */
public final class NetworkRequestMetric extends s_2 {
    public String url;
    public String httpMethod;
    public long clientStartTimeUs;
    public int httpResponseCode;
    public String responseContentType;
    public long responsePayloadBytes;
    public long timeToResponseInitiatedUs;
    public long timeToResponseCompletedUs;

    public static void setTimeToResponseInitiated(NetworkRequestMetric metric, long value) {
        metric.timeToResponseInitiatedUs = value;
    }
}
