/*
 * For an empty list lastIndex is -1, as in Kotlin; a list of 3 gives 2.
 */
package app.collections;

import java.util.List;

/** kotlin.collections' lastIndex, under the name OnboardingPageNavigator calls it by. */
public final class ListUtils {
    private ListUtils() {
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
