/*
 * Only a public static field for the shared instance; nothing here assigns it.
 */
package firebase.perf.log;

/**
 * The one sink the performance loggers share: PerfLogger creates it once, under this class's lock,
 * and keeps it as its logger.
 */
public class LogSink {
    public static LogSink instance;
}
