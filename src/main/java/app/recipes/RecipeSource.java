/*
 * Declares one method with no arguments and no result, so implementers act only through side
 * effects.
 */
package app.recipes;

/** Collects the content recipes bound in the container and registers them on the content manager. */
public interface RecipeSource {
    void collectRecipes();
}
