package q3;

/** Stand-in for play-services-measurement's flag registry (an obfuscated internal of the served library). */
public final class i1_2 {
}
