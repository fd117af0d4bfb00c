/*
 * Reads an Apache response's content-length and content-type headers, giving null when absent or
 * unparsable.
 */
package network.perf;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

/** Stand-in: Firebase Performance's NetworkRequestMetricBuilderUtil header readers. */
final class HttpResponseUtils {
    static Long getContentLength(HttpResponse response) {
        Header header = response.getFirstHeader("content-length");
        if (header == null) {
            return null;
        }
        try {
            return Long.parseLong(header.getValue());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String getContentType(HttpResponse response) {
        Header header = response.getFirstHeader("content-type");
        return header == null ? null : header.getValue();
    }
}
