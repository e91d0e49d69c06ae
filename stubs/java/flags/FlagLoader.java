package flags;

/** Stand-in for play-services-measurement's flag loader (an obfuscated internal): what reads flag values from the flag service. */
public interface FlagLoader {
}
