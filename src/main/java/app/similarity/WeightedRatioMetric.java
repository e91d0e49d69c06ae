/*
 * Combines several fuzzy scores into one 0 to 100 result. It normalizes both inputs and takes a
 * rounded basic diff ratio. Depending on how far apart the lengths are, it then adds either
 * partial-match scores or whole-string token scores, each scaled down by fixed factors, and
 * returns the rounded maximum.
 */
package app.similarity;

import algorithms.BaseAlgorithm;

import me.xdrop.diffutils.DiffUtils;

import me.xdrop.fuzzywuzzy.ToStringFunction;

import math.MathUtils;

import me.xdrop.fuzzywuzzy.ratios.PartialRatio;

import me.xdrop.fuzzywuzzy.ratios.SimpleRatio;

public class WeightedRatioMetric extends BaseAlgorithm {

    public WeightedRatioMetric() {
        super(3);
    }

    public int weightedRatio(String s1, String s2, ToStringFunction<String> normalizer) {
        String str1 = normalizer.apply(s1);
        String str2 = normalizer.apply(s2);

        int len1 = str1.length(); int len2 = str2.length();
        // An input that normalizes to nothing, such as "!!!", scores 0 before any scorer runs.
        if (len1 == 0 || len2 == 0) return 0;

        double basicRatioResult = DiffUtils.getRatio(str1, str2);

        // Applying basic ratio and scaling to 0-100, then rounding
        basicRatioResult = (int) Math.round(basicRatioResult * 100);

        double unbaseScale = 0.95;
        double partialScaleFactor = .9;

        // Compute the ratios based on string lengths
        double lengthRatio = (double) Math.max(len1, len2) / Math.min(len1, len2);

        boolean tryPartial = true;

        // Strings of similar length skip the partial comparisons
        if (lengthRatio < 1.5) {
            tryPartial = false;
        }
        // One string much shorter than the other weighs the partial results less
        if (lengthRatio > 8.0) {
            partialScaleFactor = .6;
        }

        if (tryPartial) {
            PartialRatio regRatioTmp = new PartialRatio();

            double partialRatioResult = regRatioTmp.apply(str1, str2) * partialScaleFactor;

            StringNormalizer tmp = new StringNormalizer();

            // Token-joined strings go through the partial ratio, discounted by both factors: 0.95
            // × 0.9 = 0.855 at the usual scale.
            double tokResult = regRatioTmp.apply(TokenJoiner.joinTokens(str1, tmp), TokenJoiner.joinTokens(str2, tmp)) * unbaseScale * partialScaleFactor;

            TokenSetSimilarity tokSetObj = new TokenSetSimilarity();

            // The inputs are already normalized, and the set ratio normalizes them again with the
            // object's own stringFunction.
            double tokenSetResult = tokSetObj.tokenSetRatio(str1, str2, regRatioTmp, (ToStringFunction<String>) tokSetObj.stringFunction) * unbaseScale * partialScaleFactor;

            return (int) Math.round(MathUtils.max((int) basicRatioResult, partialRatioResult,
                    (double) tokResult, (double) tokenSetResult));
        } else {
            StringNormalizer tmp = new StringNormalizer();
            double tokResult = DiffUtils.getRatio(TokenJoiner.joinTokens(str1, tmp), TokenJoiner.joinTokens(str2, tmp)) * 100;
            // The score is rounded before scaling, so a raw 87.6 becomes 88 × 0.95 = 83.6, and the
            // maximum below is rounded again.
            tokResult = (int) Math.round(tokResult) * unbaseScale;

            TokenSetSimilarity tokSetObj = new TokenSetSimilarity();

            double tokenSetResult = tokSetObj.tokenSetRatio(str1, str2, new SimpleRatio(), (ToStringFunction<String>) tokSetObj.stringFunction) * unbaseScale;

            // With scorers topping out at 100, both token scores stay at or below 95, so a
            // near-exact basic ratio wins.
            return (int) Math.round(MathUtils.max((int) basicRatioResult, tokResult, tokenSetResult));
        }
    }
}
