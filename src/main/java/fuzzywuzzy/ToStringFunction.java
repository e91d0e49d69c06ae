package fuzzywuzzy;

/** Joins me.xdrop.fuzzywuzzy.ToStringFunction. */
public interface ToStringFunction<T> extends me.xdrop.fuzzywuzzy.ToStringFunction<T> {
}
