/*
 * Base for CSS input holders: the source is fixed at construction, and subclasses decide how reset
 * swaps in a new stream.
 */
package app.css;

import java.io.InputStream;

/** Holds a stream of CSS input that can be reset to another stream. */
public abstract class StreamHolder {
    public final Object source;

    public StreamHolder(Object source) {
        this.source = source;
    }

    public abstract void reset(InputStream stream);
}
