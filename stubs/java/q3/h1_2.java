package q3;

/**
 * Stand-in for play-services-measurement's flag supplier interface (an obfuscated internal of the
 * served library that has no stable name): a() returns the flag's current value.
 */
public interface h1_2 {
    Object a();
}
