package qh;

/** A name of app.logging.Logger, which extends it. */
public interface Logger extends logging.Logger {
}
