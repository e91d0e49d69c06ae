/*
 * Creates a new WidgetCollectionConfigurationHolder on each call; WidgetModule registers it as the
 * SINGLETON binding for that holder type.
 */
package app.widgetcollection3;

import kotlin.jvm.functions.Function2;

import qi.j_2;

public final class SingletonBinder extends j_2 implements Function2 {
    public static final SingletonBinder INSTANCE = new SingletonBinder();

    public SingletonBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        // Receiver and arguments are not read.
        return new WidgetCollectionConfigurationHolder();
    }
}
