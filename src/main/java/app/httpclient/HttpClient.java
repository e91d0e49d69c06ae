/*
 * Declares flow-returning HTTP calls: fetch bytes, or download to a file, each from a UrlRequest
 * and a Duration.
 */
package app.httpclient;

import kotlinx.coroutines.flow.Flow;

import java.io.File;
import java.time.Duration;

public interface HttpClient {

    final class HttpClientDefaults {
        public static Flow fetchBytes(HttpClient httpClient, UrlRequest urlRequest, Duration duration, int mask, Object marker) {
            // Forwards with a null duration; the given duration, mask and marker are ignored.
            return httpClient.fetchBytes(urlRequest, null);
        }
    }

    Flow<byte[]> fetchBytes(UrlRequest urlRequest, Duration duration);

    Flow<File> downloadFile(UrlRequest urlRequest, File file, Duration duration);
}
