/*
 * Models the two outcomes of the tickets scan: Success, carrying a ticket list that may be null,
 * and Error, carrying the failure. Both subclasses compare and hash by their single field, so
 * states can be matched by value. DrareNoViewModel emits Success(null) as its first state.
 */
package app.drareno;

import com.allevan.ticketing.models.Ticket;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import text.StringBuilders;

/**
 * States of the tickets scan
 */
public abstract class DrareNoState {

    /**
     * Failed state
     *
     * @param throwable the error
     */
    public static final class Error extends DrareNoState {
        public final Throwable throwable;

        public Error(Throwable th) {
            super(null);
            this.throwable = th;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            Error errVar = (Error) other;
            // Throwable does not override equals, so two errors are equal only when they hold the
            // same throwable instance.
            if (!Intrinsics.areEqual(this.throwable, errVar.throwable)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Dereferences throwable directly, so an Error built with null throws
            // NullPointerException here.
            return this.throwable.hashCode();
        }

        @Override
        public String toString() {
            return androidx.activity.c_2.a("Error(throwable=").append(this.throwable).append(')').toString();
        }
    }


    /**
     * Both constructors do nothing; the subclasses call the marker form with null.
     */
    public DrareNoState(DefaultConstructorMarker defaultConstructorMarker) {

    }

    public DrareNoState() {

    }

    /**
     * Successful state with the tickets, if any
     */
    public static final class Success extends DrareNoState {

        public final List<Ticket> tickets;

        public Success(List<Ticket> list) {
            super(null);
            this.tickets = list;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            // Two null lists compare equal, consistent with hashCode returning 0 for null.
            return Intrinsics.areEqual(this.tickets, ((Success) obj).tickets);
        }

        @Override
        public int hashCode() {
            List<Ticket> list = this.tickets;
            // A null list, as in the initial Success(null), hashes to 0.
            if (list == null) {
                return 0;
            }
            return list.hashCode();
        }

        @Override
        public String toString() {
            return StringBuilders.appendWithSuffix(androidx.activity.c_2.a("Success(tickets="), this.tickets, ')');
        }
    }
}
