/*
 * appendList passes the builder, list and end character straight to ListFormatter.format and
 * returns the string it gives.
 */
package collectionformat;

import formatting.ListFormatter;

import java.util.List;

/** The list formatter of data classes' texts, under the name the location list calls it by. */
public final class CollectionFormatter {
    private CollectionFormatter() {
    }

    public static String appendList(StringBuilder builder, List<?> list, char end) {
        return ListFormatter.format(builder, list, end);
    }
}
