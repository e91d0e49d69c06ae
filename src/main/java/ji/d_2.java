/*
 * k() returns another d_2, letting callers step from one to the next.
 */
package ji;

public interface d_2 {
    d_2 k();
}
