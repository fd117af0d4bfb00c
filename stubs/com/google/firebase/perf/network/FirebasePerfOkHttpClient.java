package com.google.firebase.perf.network;

import metrics.NetworkRequestMetricBuilder;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Stand-in: Firebase Performance's FirebasePerfOkHttpClient; {@code a} is sendNetworkMetric. */
public final class FirebasePerfOkHttpClient {
    public static void a(Response response, NetworkRequestMetricBuilder metrics, long startTime, long timeToFinish) {
        // Unlike the SDK's sendNetworkMetric, this records no request payload size and does not
        // return early when the response has no request.
        Request request = response.request();
        metrics.setUrl(request.url().url().toString());
        metrics.setHttpMethod(request.method());
        ResponseBody body = response.body();
        if (body != null) {
            if (body.contentLength() != -1L) {
                metrics.setResponsePayloadBytes(body.contentLength());
            }
            if (body.contentType() != null) {
                metrics.setResponseContentType(body.contentType().toString());
            }
        }
        metrics.setHttpResponseCode(response.code());
        metrics.setRequestStartTime(startTime);
        metrics.setTimeToResponseCompleted(timeToFinish);
        metrics.build();
    }
}
