/*
 * Result type for a record sync. IdleResult is a shared singleton with no data, and FailureResult
 * carries the Throwable that ended the sync. RegistrationStore.fetchRecord emits these through a
 * Flow.
 */
package app.notification2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SyncResult {

    public static final class IdleResult extends SyncResult {

        public static final IdleResult INSTANCE = new IdleResult();

        public IdleResult() {
            super(null);
        }
    }

    /**
     * Subclasses pass null for the marker, and the constructor does not use it.
     */
    public SyncResult(DefaultConstructorMarker defaultConstructorMarker) {
    }


    public static final class FailureResult extends SyncResult {

        public final Throwable error;

        public FailureResult(Throwable error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        /**
         * Two failures are equal when their errors are equal. Throwable does not override equals,
         * so unless the error's class does, this requires the same error instance.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FailureResult)) {
                return false;
            }
            FailureResult failure = (FailureResult) other;
            if (!Intrinsics.areEqual(this.error, failure.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the error's own hash, which keeps it consistent with equals.
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder a = androidx.activity.c_2.a("Failure(error=");
            a.append(this.error);
            a.append(')');
            return a.toString();
        }
    }
}
