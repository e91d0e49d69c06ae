package registry;

import app.container.Binding;
import app.container.BindingType;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/** A name of the container's registering side, app.registry.Registrar, which extends it. */
public interface Registrar {
    <T> Binding<T> register(KClass<T> type, BindingType lifetime, Object tag, Function2 factory);
}
