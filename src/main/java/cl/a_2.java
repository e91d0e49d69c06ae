/*
 * Serves only as a namespace for c_2; the private constructor prevents instances.
 */
package cl;

/** Holds the interface c_2 (a graph walk's start and neighbours: a = the start, b = the neighbours of a node). */
public final class a_2 {
  private a_2() {
  }

  public interface c_2 {
    Object a();

    Iterable b(Object node);
  }
}
