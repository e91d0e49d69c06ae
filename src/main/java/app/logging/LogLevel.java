/*
 * Four severities in rising order; AndroidLogger maps each to a platform log priority.
 */
package app.logging;

/** The level a log line is written at. */
public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
