/*
 * Creates a ButtonWidgetV2Factory on demand: it asks the binding resolver passed as receiver for a
 * LinkResolver and hands the result to ButtonWidgetV2FactoryConstructor.
 */
package app.widgetcollection3;

import binding.BindingResolver;

import kotlin.Unit;

import links.LinkResolver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import qi.j_2;
import kotlin.jvm.internal.Reflection;

import registration.ArgumentsHolder;

import app.util.DependencyResolver;

public final class ButtonWidgetV2FactoryResolver extends j_2 implements Function2 {
    public ButtonWidgetV2FactoryResolver(Function1 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) receiver;
        ButtonWidgetV2FactoryConstructor constructor = ButtonWidgetV2FactoryConstructor.INSTANCE;
        // The lookup passes the LinkResolver Kotlin class, Unit as qualifier and an empty argument
        // list; the result goes through DependencyResolver.unwrap before the constructor casts it.
        // The arguments parameter is not read.
        return constructor.invoke(DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(LinkResolver.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
