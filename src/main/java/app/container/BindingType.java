/*
 * Says whether a binding makes its value once or on each resolve; PROVIDER is the TRANSIENT
 * constant itself under another name.
 */
package app.container;

/** How a binding makes its value: SINGLETON makes it once, TRANSIENT on every resolve. */
public enum BindingType {
    TRANSIENT,
    SINGLETON;

    /** The name the modules use for TRANSIENT: a new value for each resolve. */
    public static final BindingType PROVIDER = TRANSIENT;
}
