package fuzzywuzzy;

/** Joins me.xdrop.fuzzywuzzy.Applicable. */
public interface Applicable extends me.xdrop.fuzzywuzzy.Applicable {
}
