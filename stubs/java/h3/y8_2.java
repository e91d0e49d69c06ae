package h3;

/**
 * Stand-in for one play-services-measurement flag (an obfuscated internal of the served library):
 * u supplies the flag set, whose c() is the flag's value. With no flag service here, the value is
 * the one the set was built with.
 */
public final class y8_2 {
    public static final y8_2 u = new y8_2(0L);

    private final Long value;

    public y8_2(Long value) {
        this.value = value;
    }

    public y8_2 a() {
        return this;
    }

    public Long c() {
        return value;
    }
}
