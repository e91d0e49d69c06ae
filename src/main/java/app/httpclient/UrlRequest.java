/*
 * Describes an HTTP request (method, URL, headers, optional body, tags) and the builder that
 * validates and assembles it. Callers set a URL by string or URL object, choose a method with
 * method() or post(), add headers, then call build(), which fails without a URL. The built request
 * stores the builder's own header and tag maps, so header() calls made on the same builder
 * afterwards also show in it.
 */
package app.httpclient;

import androidx.appcompat.widget.p0;

import kotlin.jvm.internal.Intrinsics;

import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public final class UrlRequest {
    public final String method;
    public final URL url;
    public final Map<String, String> tags;
    public final Map<String, String> headers;
    public final String body;

    public UrlRequest(URL url, String method, Map headers, String body, Map tags, DefaultConstructorMarker marker) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = androidx.activity.c_2.a("UrlRequest{method=");
        stringBuilder.append(this.method);
        stringBuilder.append(", url=");
        stringBuilder.append(this.url);
        // The headers section is left out for an empty map, and body and tags are never part of
        // this text.
        if (!this.headers.isEmpty()) {
            stringBuilder.append(", headers=[");
            // Entries are written in the map's iteration order, which is insertion order for the
            // builder's default LinkedHashMap.
            for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                stringBuilder.append(key);
                stringBuilder.append(':');
                stringBuilder.append(value);
            }
            stringBuilder.append(']');
        }
        String string = stringBuilder.append('}').toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
        return string;
    }

    /** The builder under the name the check-in uses: body(b) makes it a POST of b. */
    public static final class Builder extends UrlRequestBuilder {
        /**
         * A null body fails the null check inside post before the method changes.
         */
        public Builder body(String body) {
            post(body);
            return this;
        }
    }

    public static class UrlRequestBuilder {
        public static final Companion Companion = new Companion(null);
        /**
         * Insertion-ordered, so headers print in the order they were added.
         */
        public Map<String, String> headers = new LinkedHashMap<>();
        /**
         * Default GET with a null body, so a request built without calling method() or post() is a
         * bodyless GET.
         */
        public String method = "GET";
        public URL url;
        public String body;
        public Map<String, String> tags = new LinkedHashMap<>();

        public static final class Companion {
            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }

        public UrlRequestBuilder url(URL url) {
            this.url = url;
            return this;
        }

        public UrlRequest build() {
            URL url = this.url;
            // url stays null until one of the url setters runs, so calling build before setting it
            // fails here.
            if (url == null) {
                throw new IllegalStateException("url must not be null".toString());
            }
            String method = this.method;
            Map<String, String> headers = this.headers;
            String body = this.body;
            Map<String, String> tags = this.tags;
            return new UrlRequest(url, method, headers, body, tags, null);
        }

        public UrlRequestBuilder post(String body) {
            // Delegates to method so that POST goes through the same body rules; a non-null body
            // always passes them.
            Intrinsics.checkNotNullParameter(body, "body");
            method("POST", body);
            return this;
        }

        public UrlRequestBuilder headers(HashMap<String, String> headers) {
            Intrinsics.checkNotNullParameter(headers, "headers");
            // Replaces the map outright and keeps the caller's map rather than a copy, so later
            // header() calls write into it and order follows HashMap iteration.
            this.headers = headers;
            return this;
        }

        public UrlRequestBuilder method(String method, String body) {
            Intrinsics.checkNotNullParameter(method, "method");
            // All checks run before any field is set, so a rejected call leaves method and body
            // unchanged.
            if (!(method.length() > 0)) {
                String message = androidx.activity.c_2.a("No method was defined for this url call ").append(this.url)
                        .toString();
                throw new IllegalArgumentException(message.toString());
            }
            // Names are compared case-sensitively: POST with a null body is rejected, but post
            // with a null body passes, and DELETE is accepted with or without a body.
            if (body == null) {
                if (Intrinsics.areEqual(method, "POST") || Intrinsics.areEqual(method, "PUT")
                        || Intrinsics.areEqual(method, "PATCH") || Intrinsics.areEqual(method, "PROPPATCH")
                        || Intrinsics.areEqual(method, "REPORT")) {
                    String message = p0.c("method ", method, " must have a request body.");
                    throw new IllegalArgumentException(message.toString());
                }
            } else if (Intrinsics.areEqual(method, "GET") || Intrinsics.areEqual(method, "HEAD")) {
                String message = p0.c("method ", method, " must not have a request body.");
                throw new IllegalArgumentException(message.toString());
            }
            this.method = method;
            this.body = body;
            return this;
        }

        public UrlRequestBuilder header(String name, String value) {
            // Only the value is null-checked; a repeated name overwrites the earlier value.
            Intrinsics.checkNotNullParameter(value, "value");
            this.headers.put(name, value);
            return this;
        }

        // Maps ws:/wss: schemes to http:/https: before parsing the URL.
        public UrlRequestBuilder url(String url) {
            try {
                Intrinsics.checkNotNullParameter(url, "url");
                if (StringsKt.startsWith(url, "ws:", true)) {
                    StringBuilder stringBuilder = androidx.activity.c_2.a("http:");
                    String substring = url.substring(3);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                    url = stringBuilder.append(substring).toString();
                } else if (StringsKt.startsWith(url, "wss:", true)) {
                    StringBuilder stringBuilder = androidx.activity.c_2.a("https:");
                    String substring = url.substring(4);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                    url = stringBuilder.append(substring).toString();
                }
                // A malformed string makes the URL constructor throw MalformedURLException, which
                // the catch passes on undeclared.
                return url(new URL(url));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Throws any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so no ClassCastException occurs and the original
            // throwable propagates; the RuntimeException return type only lets callers write throw
            // rethrow(...).
            throw (T) thrown;
        }
    }
}
