package app.util;

import app.localstorage.Scope;
import app.localstorage.StorageKey;

/** Top-level functions that callers reach through this class. */
public final class ColorResolverKt {
    private ColorResolverKt() {
    }

    /** The key of a scope: the names from its top scope down to it, so "@/core" for core under the installation. */
    public static StorageKey resolveScope(Scope scope) {
        Scope parent = scope.parent();
        return parent == null ? new StorageKey(scope.name().value) : resolveScope(parent).keyFor(scope.name());
    }

    /** Places the layout in the container, in place of what it holds, with no back stack entry. */
    public static void addLayoutToContainer(androidx.fragment.app.FragmentManager fragmentManager, int containerId, androidx.fragment.app.Fragment layout) {
        fragmentManager.beginTransaction().replace(containerId, layout).commit();
    }

    /** The colour the content's theme overrides at the key path, else the fallback. */
    public static int resolveColor(app.settings.AppSettings settings, java.util.List<String> keys, int fallback) {
        app.colors.ColorThemeProvider theme = (app.colors.ColorThemeProvider) DependencyResolver.unwrap(ServiceLocator.get().resolve(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.colors.ColorThemeProvider.class), kotlin.Unit.INSTANCE, new app.dependency.ArgumentsHolder(new Object[0])));
        Integer override = theme.getColorOverride(keys);
        return override != null ? override : fallback;
    }
}
