/*
 * Observable state for the assets configuration that AssetsContentRecipe sets and clears.
 */
package app.assets;

import com.allevan.core.asset.recipe.AssetsConfiguration;

import content.config.ObservableState;

public final class AssetsRecipe extends ObservableState<AssetsConfiguration> {

    public AssetsRecipe() {
        super(null, 1);
    }
}
