package app.recipes;

/** Another name of RecipeSource (the one RecipeCollector implements). */
public interface RecipeRegistrar extends RecipeSource {
}
