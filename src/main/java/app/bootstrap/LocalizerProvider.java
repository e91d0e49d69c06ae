/*
 * Provider lambda behind the Translator, localization.Localizer and LocalizationService bindings:
 * each call resolves a Context and then an app.localization2.Localizer from the calling resolver
 * and passes them, in that order, to LocalizerFactory to build a new LocalizedStringResolver.
 */
package app.bootstrap;

import android.content.Context;

import app.localization2.Localizer;

import app.util.DependencyResolver;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import registry.ArgumentsHolder;

import resolution.BindingResolver;

public final class LocalizerProvider extends Lambda implements Function2 {

    public LocalizerProvider(Function2 function2) {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        BindingResolver bindingResolver = (BindingResolver) o;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$null");
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        LocalizerFactory factory = LocalizerFactory.INSTANCE;
        Object[] args = new Object[0];
        Unit key = Unit.INSTANCE;
        // Context is resolved first with the Unit.INSTANCE key and an empty ArgumentsHolder; the
        // caller's ArgumentsHolder is only null-checked, never forwarded.
        Object extractedParam2 = DependencyResolver.get(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), key, new ArgumentsHolder(Arrays.copyOf(args, args.length))));
        args = new Object[0];

        // The Localizer comes from the SINGLETON binding that JsonProvider supplies; the factory
        // then constructs a new LocalizedStringResolver on every call.
        return factory.invoke(extractedParam2, DependencyResolver.get(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Localizer.class), key, new ArgumentsHolder(Arrays.copyOf(args, args.length)))));
    }
}
