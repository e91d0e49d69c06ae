/*
 * Declares a single method, e, that returns a set of strings.
 */
package sl;

import java.util.Set;

/**
 * Stands for kotlinx.serialization.internal.CachedNames (a descriptor that keeps its element names
 * as a set): e is getSerialNames.
 */
public interface l_2 {
    Set<String> e();
}
