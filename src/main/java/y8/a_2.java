package y8;

/** The erased type of condition params: every layoutdata.EncodedLayoutData is one. */
public interface a_2 {
}
