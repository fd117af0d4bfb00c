/*
 * Wraps an Apache HttpClient ResponseHandler so the response is measured before the caller's
 * handler sees it. handleResponse records completion time and status code, plus content length and
 * type when HttpResponseUtils finds them. It then builds the metric and returns the wrapped
 * handler's result.
 */
package network.perf;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import metrics.NetworkRequestMetricBuilder;
import timing.Timer;

public final class InstrumentedResponseHandler<T> implements ResponseHandler<T> {
  public final ResponseHandler<? extends T> delegate;
  public final Timer timer;
  public final NetworkRequestMetricBuilder metrics;

  public InstrumentedResponseHandler(ResponseHandler<? extends T>
                                  delegate, Timer timer, NetworkRequestMetricBuilder metrics) {
    this.delegate = delegate;
    this.timer = timer;
    this.metrics = metrics;
  }

  @Override
  public final T handleResponse(HttpResponse response) throws IOException {
    // Timed before the delegate runs, so the handler's own processing is not counted in the
    // completion time.
    metrics.setTimeToResponseCompleted(timer.getElapsed());
    metrics.setHttpResponseCode(response.getStatusLine().getStatusCode());
    Long responseLength = HttpResponseUtils.getContentLength(response);
    // When the length is unknown it gets a null result, and the payload size is left unset instead
    // of written.
    if (responseLength != null) {
      metrics.setResponsePayloadBytes(responseLength);
    }
    String contentType = HttpResponseUtils.getContentType(response);
    if (contentType != null) {
      metrics.setResponseContentType(contentType);
    }
    metrics.build();
    return delegate.handleResponse(response);
  }
}
