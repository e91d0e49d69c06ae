/*
 * Static helpers in one class: a recursive storage-key builder for scopes, a fragment swap, widget
 * registration, download and storage factories, and colour lookups that end at the theme provider
 * bound in ServiceLocator's root.
 */
package app.util;

import app.httpclient.HttpClient;
import app.httpclient.UrlRequest;
import app.localstorage.ProjectScope;
import app.localstorage.Scope;
import app.localstorage.StorageKey;

/** Top-level functions that callers reach through this class. */
public final class ColorResolverKt {
    private ColorResolverKt() {
    }

    /** The key of a scope: the names from its top scope down to it, so "@/core" for core under the installation. */
    public static StorageKey resolveScope(Scope scope) {
        Scope parent = scope.parent();
        // A top scope (null parent) gives a key of its own name; each lower scope adds its name to
        // its parent's key, so the recursion runs once per level, top down.
        return parent == null ? new StorageKey(scope.name().value) : resolveScope(parent).keyFor(scope.name());
    }

    /** Places the layout in the container, in place of what it holds, with no back stack entry. */
    public static void addLayoutToContainer(androidx.fragment.app.FragmentManager fragmentManager, int containerId, androidx.fragment.app.Fragment layout) {
        // replace removes whatever fragments the container held; commit schedules the transaction
        // rather than running it at once, and throws if the activity's state is already saved.
        fragmentManager.beginTransaction().replace(containerId, layout).commit();
    }

    /** Registers a widget type: its provider is built by the factory and found under the widget's key. */
    public static app.container.Binding registerWidget(app.registry.Registrar registrar,
            com.allevan.lorroren.widgets.WidgetCollectionConfiguration.Instance.WidgetKey key, kotlin.jvm.functions.Function2 factory) {
        // Binds under WidgetProvider's class as a PROVIDER binding, so all widget factories share
        // that type and only the key tells them apart.
        return registrar.register(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.widgets.factory.WidgetProvider.class),
                app.container.BindingType.PROVIDER, key, factory);
    }

    /** The colour the theme overrides at the key path, else the fallback (see ColorResolution). */
    public static int resolveColor(Object from, java.util.List<String> keys, com.allevan.lorroren.color.Color fallback) {
        // ColorResolution passes only keys and fallback on to ServiceLocator.resolveColor: the
        // theme override first, then fallback resolved for dark mode, else 0.
        return ColorResolution.resolveColor(from, keys, fallback);
    }

    /** The same as resolveColor, as the filter selector calls it. */
    public static int resolve(Object from, java.util.List<String> keys, com.allevan.lorroren.color.Color fallback) {
        return resolveColor(from, keys, fallback);
    }

    /** The project's Pelvalia scope (the attendee's registration, contact, state and badges). */
    public static storage.AppStorage storageFor(ProjectScope projectScope) {
        // A new AppStorage is built on every call.
        return new storage.AppStorage(projectScope);
    }

    /** Downloads the URL with a GET into the folder, under the last segment of its path. */
    public static kotlinx.coroutines.flow.Flow<java.io.File> download(HttpClient client, java.net.URL url, java.io.File folder, java.time.Duration timeout) {
        return client.downloadFile(new UrlRequest.UrlRequestBuilder().url(url).build(), folder, timeout);
    }

    /** The colour the content's theme overrides at the key path, else the fallback. */
    public static int resolveColor(app.settings.AppSettings settings, java.util.List<String> keys, int fallback) {
        // Resolves ColorThemeProvider with no tag (Unit) and no arguments; unwrap throws when
        // nothing is bound. The int fallback comes back as given, with no light or dark
        // resolution.
        app.colors.ColorThemeProvider theme = (app.colors.ColorThemeProvider) DependencyResolver.unwrap(ServiceLocator.get().resolve(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.colors.ColorThemeProvider.class), kotlin.Unit.INSTANCE, new app.dependency.ArgumentsHolder(new Object[0])));
        Integer override = theme.getColorOverride(keys);
        return override != null ? override : fallback;
    }
}
