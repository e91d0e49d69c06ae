/*
 * Base for algorithms that each get their own stringFunction, a method reference to a new
 * DefaultStringFunction's apply.
 */
package algorithms;

import me.xdrop.fuzzywuzzy.ToStringFunction;

import me.xdrop.fuzzywuzzy.algorithms.DefaultStringFunction;

/**
 * Joins me.xdrop.fuzzywuzzy.algorithms.BasicAlgorithm: stringFunction is the library's default
 * string processor. The int names the kind of algorithm and is not used.
 */
public abstract class BaseAlgorithm {
  public final ToStringFunction<String> stringFunction = new DefaultStringFunction()::apply;

  public BaseAlgorithm(int kind) {
  }
}
