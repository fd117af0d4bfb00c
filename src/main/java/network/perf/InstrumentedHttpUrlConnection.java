/*
 * Forwards calls to the wrapped HttpURLConnection while filling one NetworkRequestMetricBuilder.
 * Most getters first fix the start time and request method, then store the response code, content
 * type and sizes. On an IOException they hand the timer and metric to NetworkFailureHandler and
 * rethrow. Returned streams are wrapped in InstrumentedInputStream or InstrumentedOutputStream,
 * which share the same metric and timer. startTime and requestTime use -1 to mean "not yet set",
 * so the first call that records timing fixes each value for every later call.
 */
package network.perf;

import com.google.protobuf.s_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import helpers.NetworkFailureHandler;
import logging.AndroidLogger;
import metrics.NetworkRequestMetricBuilder;
import proto.NetworkRequestMetric;
import timing.Timer;

/**
 * Wraps an HttpURLConnection and records network metrics for the calls made on it.
 */
public final class InstrumentedHttpUrlConnection {

  public static final AndroidLogger logger = AndroidLogger.getInstance();

  public final HttpURLConnection connection;
  public final NetworkRequestMetricBuilder metrics;
  public final Timer timer;
  /**
   * Set only while it is -1, by connect or recordRequestMethod, and never reset. Every later
   * measurement therefore counts from the first such call.
   */
  public long startTime = -1L;
  /**
   * Stays -1 until the first getResponseCode or getResponseMessage, and later calls keep that
   * first value.
   */
  public long requestTime = -1L;

  public InstrumentedHttpUrlConnection(HttpURLConnection
                                    connection, Timer timer, NetworkRequestMetricBuilder metrics) {
    this.connection = connection;
    this.metrics = metrics;
    this.timer = timer;
    // The URL is recorded once, at construction, before any request method or timing is known.
    metrics.setUrl(connection.getURL().toString());
  }

  public final InputStream getErrorStream() {
    InputStream errorStream = null;
    HttpURLConnection delegate = connection;
    NetworkRequestMetricBuilder metrics = this.metrics;
    Timer timer = this.timer;

    // A failure to read the response code is only logged here, not recorded or rethrown, so the
    // error stream is still returned.
    recordRequestMethod();
    try {
      metrics.setHttpResponseCode(connection.getResponseCode());
    } catch (IOException e) {
      logger.warn("IOException thrown trying to obtain the response code");
    }
    errorStream = delegate.getErrorStream();
    // getErrorStream gives null when there is no error body, and that null is returned without
    // wrapping.
    if ((errorStream != null)) {
      errorStream = new InstrumentedInputStream(errorStream, metrics, timer);
    }

    return errorStream;
  }

  @Override
  public final boolean equals(Object obj) {
    return connection.equals(obj);
  }

  @Override
  public final int hashCode() {
    return connection.hashCode();
  }

  @Override
  public final String toString() {
    return connection.toString();
  }

  public final void connect() throws IOException {
    // Uses the same first-call rule as recordRequestMethod, so a second connect keeps the original
    // start time.
    if (startTime == -1) {
      timer.reset();
      startTime = timer.startTime;
      metrics.setRequestStartTime(startTime);
    }

    try {
      connection.connect();
    } catch (IOException e) {
      NetworkFailureHandler.recordFailure(timer, metrics, metrics);
      throw e;
    }
  }

  public final Object getContent() throws IOException {
    recordRequestMethod();
    // The response code is read before the try block, so an IOException here propagates without
    // being passed to NetworkFailureHandler.
    metrics
        .setHttpResponseCode(connection.getResponseCode());

    Object content = null;
    try {
      content = connection.getContent();
    } catch (java.io.IOException e) {
      NetworkFailureHandler.recordFailure(timer, metrics, metrics);
      throw e;
    }

    // A stream body is wrapped so its reading is measured later. Any other content object is
    // already complete, so size, completion time and the build happen now. getContentLength gives
    // -1 when the length is unknown, and that -1 is stored as is.
    if (content instanceof InputStream) {
      metrics.setResponseContentType(connection.getContentType());
      content = new InstrumentedInputStream((InputStream) content, metrics, timer);
    } else {
      metrics.setResponseContentType(connection.getContentType());
      metrics.setResponsePayloadBytes(connection.getContentLength());
      metrics.setTimeToResponseCompleted(timer.getElapsed());

      metrics.build();
    }
    return content;
  }

  /**
   * Same flow as getContent, but asks the connection for content matching the given classes. When
   * none matches, content is null, takes the else branch and the metric is built at once.
   */
  public final Object getContentWithTypes(Class[] types) throws IOException {
    recordRequestMethod();
    metrics.setHttpResponseCode(connection.getResponseCode());

    Object content = null;
    try {
      content = connection.getContent(types);
    } catch (java.io.IOException e) {
      NetworkFailureHandler.recordFailure(timer, metrics, metrics);
      throw e;
    }

    if (content instanceof InputStream) {
      metrics.setResponseContentType(connection.getContentType());

      content = new InstrumentedInputStream((InputStream) content, metrics, timer);
    } else {
      metrics.setResponseContentType(connection.getContentType());
      metrics.setResponsePayloadBytes(connection.getContentLength());
      metrics.setTimeToResponseCompleted(timer.getElapsed());

      metrics.build();
    }
    return content;
  }

  public final InputStream getInputStream() throws IOException {
    recordRequestMethod();
    metrics.setHttpResponseCode(connection.getResponseCode());
    // The content type comes from the response headers already read by the response code call,
    // before the body stream is opened.
    metrics.setResponseContentType(connection.getContentType());

    InputStream input = null;
    try {
      input = connection.getInputStream();

      if (input != null) {
        input = new InstrumentedInputStream(input, metrics, timer);
      }
    } catch (IOException e) {
      NetworkFailureHandler.recordFailure(timer, metrics, metrics);
      throw e;
    }

    return input;
  }

  /**
   * Does not record the method or start time. Those come from connect or the first reading getter,
   * so writing a body alone leaves them unset.
   */
  public final OutputStream getOutputStream() throws IOException {
    OutputStream output = null;

    try {
      output = connection.getOutputStream();
      if (output != null) output = new InstrumentedOutputStream(output, metrics, timer);
    } catch (IOException e) {
      NetworkFailureHandler.recordFailure(timer, metrics, metrics);
      throw e;
    }

    return output;
  }

  public final int getResponseCode() throws IOException {
    recordRequestMethod();

    // Measured from the start time that recordRequestMethod has just ensured is set, so it counts
    // from the first call on this wrapper.
    if (requestTime == -1) {
      // Store the elapsed time of the first response request directly on the metric proto
      requestTime = timer.getElapsed();
      s_2.a_2 builder = metrics.builder;
      builder.p();
      NetworkRequestMetric.setTimeToResponseInitiated((NetworkRequestMetric) builder.r, requestTime);
    }

    try {
      int code = connection.getResponseCode();
      // Stored on every successful call, so the metric holds the most recent code read.
      metrics.setHttpResponseCode(code);
      return code;
    } catch (IOException e) {
      NetworkFailureHandler.recordFailure(timer, metrics, metrics);
      throw e;
    }
  }

  public final String getResponseMessage() throws IOException {
    HttpURLConnection conn = connection;
    recordRequestMethod();

    // Shares requestTime with getResponseCode, so whichever of the two runs first sets the time to
    // response initiated.
    if (requestTime == -1) {
      requestTime = timer.getElapsed();
      s_2.a_2 builder = metrics.builder;
      builder.p();
      NetworkRequestMetric.setTimeToResponseInitiated((NetworkRequestMetric) builder.r, requestTime);
    }

    try {
      String responseMsg = conn.getResponseMessage();
      // Calls the wrapped connection's getResponseCode directly, not this class's, so requestTime
      // is not touched a second time.
      metrics.setHttpResponseCode(conn.getResponseCode());
      return responseMsg;
    } catch (IOException e) {
      NetworkFailureHandler.recordFailure(timer, metrics, metrics);
      throw e;
    }
  }

  /**
   * Runs at the start of each reading getter. Besides applying the start-time rule, it records the
   * request method.
   */
  public final void recordRequestMethod() {
    if (startTime == -1) {
      timer.reset();
      startTime = timer.startTime;
      metrics.setRequestStartTime(startTime);
    }

    String method = connection.getRequestMethod();
    // A null method becomes POST when doOutput is set and GET otherwise; for example, doOutput
    // true with no method set records POST.
    if (method == null) {
      if (connection.getDoOutput()) {
        method = "POST";
      } else {
        method = "GET";
      }
    }
    // Written again on every call, so a method changed between calls replaces the earlier value.
    metrics.setHttpMethod(method);
  }
}
