package flags;

/** Stand-in for play-services-measurement's holder of the default flag loader (an obfuscated internal). With no flag service here, it reads nothing. */
public final class FlagLoaders {
    public static final FlagLoader DEFAULT_LOADER = new FlagLoader() {
    };

    private FlagLoaders() {
    }
}
