/*
 * Holds no state; its empty companion is a target for extension members.
 */
package logging

/** What a log line is about; its companion names the decoding that failed. */
class LogSource {
    companion object
}
