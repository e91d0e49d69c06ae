/*
 * Creates a CardAdWidgetFactory on demand: it asks the binding resolver passed as receiver for an
 * ImageService and hands the result to CardAdWidgetFactoryConstructor.
 */
package app.widgetcollection3;

import binding.BindingResolver;

import kotlin.Unit;

import image.download.ImageService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import qi.j_2;
import kotlin.jvm.internal.Reflection;

import registration.ArgumentsHolder;

import app.util.DependencyResolver;

public final class CardAdWidgetFactoryResolver extends j_2 implements Function2 {
    public CardAdWidgetFactoryResolver(Function1 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) receiver;
        CardAdWidgetFactoryConstructor constructor = CardAdWidgetFactoryConstructor.INSTANCE;
        // The ImageService is looked up by its Kotlin class with Unit as qualifier and no
        // arguments, then unwrapped by DependencyResolver before the constructor casts it; the
        // arguments parameter is never read.
        return constructor.invoke(DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(ImageService.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
