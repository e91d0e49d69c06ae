package app.similarity;

import me.xdrop.fuzzywuzzy.ToStringFunction;

import text.TextUtils;

import java.util.Arrays;

public class TokenJoiner extends StringSimilarityBase {

    public static String joinTokens(String s, ToStringFunction<String> normalizer) {
        s = normalizer.apply(s);
        // Splitting on whitespace runs collapses them to one space, so "a \t b" becomes "a b";
        // trim drops the leading gap an empty first token leaves.
        String r = TextUtils.joinList(Arrays.asList(s.split("\\s+")), " ").trim();
        return r;
    }
}
