/*
 * Declares one method, g, taking any Object and returning a boolean.
 */
package app.items;

/** The language settings handed to a flexible type factory (kotlin-reflect LanguageVersionSettings): g = supportsFeature. */
public interface p {
  boolean g(Object feature);
}
