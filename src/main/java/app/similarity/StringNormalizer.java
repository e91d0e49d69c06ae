/*
 * Normalizes text for fuzzy matching: each non-word character becomes a space, then the string is
 * lower-cased and trimmed.
 */
package app.similarity;

import me.xdrop.fuzzywuzzy.ToStringFunction;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringNormalizer implements ToStringFunction<String> {

    public static final Pattern PATTERN;

    static {
        Pattern pattern;
        try {
            pattern = Pattern.compile("(?ui)\\W", Pattern.UNICODE_CHARACTER_CLASS);
        } catch (IllegalArgumentException e) {
            // Retry without the flag where the platform rejects it
            pattern = Pattern.compile("(?ui)\\W");
        }
        PATTERN = pattern;
    }

    public StringNormalizer() {

    }

    @Override
    public String apply(String input) {
        Matcher matcher = PATTERN.matcher(input);
        // Example: "Hello, World!" becomes "hello  world", keeping two inner spaces; when find()
        // matches nothing, the replace is skipped and the result is the same.
        return matcher.find() ? matcher.replaceAll(" ").toLowerCase().trim() : input.toLowerCase().trim();
    }
}
