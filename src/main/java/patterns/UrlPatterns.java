/*
 * The pattern has no anchors, so matches() tests a whole string while find() accepts any part of
 * one.
 */
package patterns;

import java.util.regex.Pattern;

/** Patterns of addresses: a web address the web screens may load. */
public final class UrlPatterns {
    /** An absolute address: a scheme, "://" or ":", and no white space. */
    public static final Pattern VALID_URL = Pattern.compile("[a-zA-Z][a-zA-Z0-9+.-]*:(//)?\\S+");

    private UrlPatterns() {
    }
}
