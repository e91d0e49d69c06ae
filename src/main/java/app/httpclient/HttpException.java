/*
 * Models HTTP failures as an abstract Throwable with three final subclasses. The network and
 * JSON-conversion errors wrap a required cause. The status-code error carries only the code, and
 * two such errors are equal when their codes match.
 */
package app.httpclient;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import textformat.MessageFormat;

public abstract class HttpException extends Throwable {

    /**
     * Passes no cause to Throwable, whatever cause is given; StatusCodeException uses this form
     * with a null cause.
     */
    public HttpException(Throwable cause, int defaultsMask) {
        super((Throwable) null);
    }

    /**
     * Throwable(Throwable) stores cause.toString() as the detail message, which super.getMessage()
     * then returns to the subclasses.
     */
    public HttpException(Throwable cause, DefaultConstructorMarker marker) {
        super(cause);
    }

    public static final class NetworkException extends HttpException {

        public NetworkException(Throwable cause) {
            super(cause, null);
            // The null check runs only after super(cause), so a null cause is rejected after the
            // Throwable has been built.
            Intrinsics.checkNotNullParameter(cause, "cause");
        }

        @Override
        public String getMessage() {
            return androidx.activity.c_2.a("[HTTPException] Network exception: ").append(super.getMessage()).toString();
        }
    }

    public static final class JsonConversionException extends HttpException {

        public JsonConversionException(Throwable cause) {
            super(cause, null);
            Intrinsics.checkNotNullParameter(cause, "cause");
        }

        @Override
        public String getMessage() {
            return androidx.activity.c_2.a("[HTTPException] Json conversion exception: ").append(super.getMessage())
                    .toString();
        }
    }

    public static final class StatusCodeException extends HttpException {
        public final int statusCode;

        public StatusCodeException(int statusCode) {
            super(null, 1);
            this.statusCode = statusCode;
        }

        /**
         * Two separate errors with code 404 are equal; hashCode uses the same code, so they also
         * hash alike in sets and maps.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof StatusCodeException)) return false;
            StatusCodeException other = (StatusCodeException) obj;
            return this.statusCode == other.statusCode;
        }

        @Override
        public String getMessage() {
            return androidx.activity.c_2.a("[HTTPException] Status code: ").append(this.statusCode).toString();
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.statusCode);
        }

        @Override
        public String toString() {
            return MessageFormat.finish(androidx.activity.c_2.a("StatusCodeException(statusCode="), this.statusCode, ')');
        }
    }
}
