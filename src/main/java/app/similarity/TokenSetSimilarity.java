/*
 * Scores two strings by their word sets. After normalizing both, it splits them into unique
 * tokens, builds the shared set and each side's leftovers, and returns the best of three scores
 * from the given scorer, so word order and repeats do not lower the result.
 */
package app.similarity;

import me.xdrop.fuzzywuzzy.Applicable;
import me.xdrop.fuzzywuzzy.ToStringFunction;

import text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TokenSetSimilarity extends StringSimilarityBase {

    public int tokenSetRatio(String s1, String s2, Applicable tokenizer, ToStringFunction<String> normalizer) {
        s1 = normalizer.apply(s1);
        s2 = normalizer.apply(s2);

        Set<String> tokens1 = new HashSet<String>(Arrays.asList(s1.split("\\s+")));
        Set<String> tokens2 = new HashSet<String>(Arrays.asList(s2.split("\\s+")));

        Set<String> intersection = new HashSet<String>(tokens1);
        intersection.retainAll(tokens2);
        Set<String> diff1To2 = new HashSet<String>(tokens1);
        diff1To2.removeAll(tokens2);
        Set<String> diff2To1 = new HashSet<String>(tokens2);
        diff2To1.removeAll(tokens1);

        String sectS0 = TextUtils.joinSet(intersection, " ").trim();
        // Example: "a b c" and "a b d" give sectS0 "a b", sectS1 "a b c" and sectS2 "a b d"; words
        // within each part follow HashSet order.
        String sectS1 = (sectS0 + " " + TextUtils.joinSet(diff1To2, " ")).trim();
        String sectS2 = (sectS0 + " " + TextUtils.joinSet(diff2To1, " ")).trim();

        List<Integer> results = new ArrayList<Integer>();
        results.add(tokenizer.apply(sectS0, sectS1));
        results.add(tokenizer.apply(sectS0, sectS2));
        results.add(tokenizer.apply(sectS1, sectS2));

        // Pairing the shared words alone with each side lets a string whose words are a subset of
        // the other's score high.
        return (int) Collections.max(results);
    }

}
