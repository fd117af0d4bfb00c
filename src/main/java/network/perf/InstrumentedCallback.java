/*
 * Wraps an OkHttp Callback so the outcome of an asynchronous call is recorded in a network request
 * metric before the wrapped callback runs. On failure, the request's URL and method are copied
 * into a fresh metric builder. Then the start time given at construction is set and
 * NetworkFailureHandler records the failure. On response, the timer's elapsed time is read, and
 * the response, metric, start time and elapsed time go to FirebasePerfOkHttpClient.a.
 */
package network.perf;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import helpers.NetworkFailureHandler;
import metrics.NetworkRequestMetricBuilder;
import timing.Timer;
import transport.PerfTransport;

public final class InstrumentedCallback implements Callback {
  public final Callback delegate;
  public final NetworkRequestMetricBuilder metrics;
  public final long startTime;
  public final Timer timer;

  public InstrumentedCallback(Callback delegate, PerfTransport transport, Timer timer, long startTime) {
    this.delegate = delegate;
    // The builder is created per wrapper, so values written for one call stay separate from any
    // other call's metric.
    this.metrics = new NetworkRequestMetricBuilder(transport);
    this.startTime = startTime;
    this.timer = timer;
  }

  @Override
  public final void onFailure(Call call, IOException e) {
    Request request = call.request();
    if (request != null) {
      HttpUrl url = request.url();
      if (url != null) {
        metrics.setUrl(url.url().toString());
      }

      if (request.method() != null) {
        metrics.setHttpMethod(request.method());
      }
    }
    // This is set even when the request or its URL is missing, so a failure record still carries
    // the caller's start time.
    metrics.setRequestStartTime(this.startTime);
    NetworkFailureHandler.recordFailure(timer, metrics, metrics);
    this.delegate.onFailure(call, e);
  }

  @Override
  public final void onResponse(Call call, Response response) throws IOException {
    // Elapsed time is read before the delegate runs, so it measures up to the response's arrival
    // and not through the caller's handling of it.
    long timeToFinish = timer.getElapsed();
    FirebasePerfOkHttpClient.a(response, metrics, startTime, timeToFinish);
    delegate.onResponse(call, response);
  }
}
