package app.logging;

import androidx.activity.b_2;

import j5.e_2;

import app.logging.LogLevel;

import logging.BaseLogger;

import n5.g_2;
import n5.h_2;
import n5.q_2;
import n5.r_2;
import n5.s_2;
import n5.y_2;

public final class RemoteLogger extends BaseLogger {
    @Override // logging.BaseLogger
    public void log(LogLevel level, String message, String tag, Throwable throwable) {
        e_2 reporter = e_2.a();
        // A null tag becomes empty, so the line is never built from a null tag.
        if (tag == null) {
            tag = "";
        }
        String line = b_2.a(new StringBuilder(), tag, message);
        // Append the line to the crash reporter's log, stamped relative to its start time
        y_2 core = reporter.a;
        // Log entries are timestamped relative to the reporter's start time, not the wall clock.
        long elapsed = System.currentTimeMillis() - core.d;
        q_2 controller = core.g;
        // The entry is queued on the reporter's worker rather than written here.
        controller.d.b(new r_2(controller, elapsed, line));
        if (throwable != null) {
            // Record the throwable as a non-fatal report on the reporter's background worker
            q_2 errorController = e_2.a().a.g;
            // The thread and time are captured at the call, before the report is queued.
            Thread thread = Thread.currentThread();
            long currentTimeMillis = System.currentTimeMillis();
            g_2 worker = errorController.d;
            s_2 report = new s_2(errorController, currentTimeMillis, throwable, thread);
            worker.b(new h_2(worker, report));
        }
    }
}
