/*
 * Loads the run configuration by reading content/runConfig.json from ContentStorage as UTF-8 text.
 * It then decodes that text with the resolved Json instance and RunConfiguration's serializer.
 * Both ContentStorage and Json come from ServiceLocator.getResolver(), not from the resolver
 * handed to invoke, which goes unused along with args.
 */
package app.di3;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.storage.ContentStorage;
import app.util.DependencyResolver;
import app.util.ServiceLocator;
import com.allevan.core.content.initialcontent.RunConfiguration;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;

/**
 * Binding for {@link RunConfiguration}. This binding decodes the run configuration file of the content storage,
 * using the resolver of the {@link ServiceLocator}.
 */
public final class RunConfigLoader extends Lambda<RunConfiguration>
        implements Function2<BindingResolver, ArgumentsHolder, RunConfiguration> {
    public static final RunConfigLoader INSTANCE = new RunConfigLoader();

    @Override
    public RunConfiguration invoke(BindingResolver resolver, ArgumentsHolder args) {
        RunConfiguration.Companion companion = RunConfiguration.Companion;
        BindingResolver storageResolver = ServiceLocator.getResolver();
        // The path is relative to ContentStorage. Nothing in this factory checks that the file
        // exists before it is read below.
        File file = ((ContentStorage) DependencyResolver.unwrap(storageResolver.resolve(
                Reflection.getOrCreateKotlinClass(ContentStorage.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0]))))
                .resolveFile("content/runConfig.json");
        BindingResolver jsonResolver = ServiceLocator.getResolver();
        Json json = (Json) DependencyResolver.unwrap(jsonResolver.resolve(
                Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        // The whole file is read into memory before decoding. A read error, or JSON that does not
        // match RunConfiguration's serializer, throws out of invoke and so fails every binding
        // built on the run configuration.
        return json.decodeFromString(companion.serializer(), FilesKt.readText(file, Charsets.UTF_8));
    }

    public RunConfigLoader() {
        super(2);
    }
}
