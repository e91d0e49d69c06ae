/*
 * Base for the similarity helpers; it passes 3 to BaseAlgorithm and defaults tokenizer to a
 * SimpleRatio scorer.
 */
package app.similarity;

import algorithms.BaseAlgorithm;

import me.xdrop.fuzzywuzzy.Applicable;

import me.xdrop.fuzzywuzzy.ratios.SimpleRatio;

abstract public class StringSimilarityBase extends BaseAlgorithm {

    public Applicable tokenizer;

    public StringSimilarityBase() {
        super(3);
        this.tokenizer = new SimpleRatio();
    }

}
