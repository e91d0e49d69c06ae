package config;

import flags.ValueSupplier;

/**
 * Stand-in for one play-services-measurement flag (an obfuscated internal of the served library):
 * INSTANCE supplies the flag set, whose value() is the flag's value. With no flag service here, the
 * value is the default the set was built with.
 */
public final class FlagSource implements ValueSupplier<FlagSource.Flags> {
    public static final FlagSource INSTANCE = new FlagSource();

    private final Flags flags = new Flags(Boolean.FALSE);

    @Override
    public Flags get() {
        return flags;
    }

    public static final class Flags {
        private final Object value;

        public Flags(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }
}
