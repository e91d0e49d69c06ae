package h3;

/**
 * Stand-in for one play-services-measurement flag (an obfuscated internal of the served library):
 * u supplies the flag set, whose b() is the flag's value. With no flag service here, the value is
 * the one the set was built with.
 */
public final class k9_2 {
    public static final k9_2 u = new k9_2(0L);

    private final Long value;

    public k9_2(Long value) {
        this.value = value;
    }

    public k9_2 a() {
        return this;
    }

    public Long b() {
        return value;
    }
}
