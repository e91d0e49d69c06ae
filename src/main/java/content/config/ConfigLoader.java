/*
 * Loads a configuration of type C from a string by deserializing it and publishing the result to
 * the holder's state flow. The holder is exposed under three field names that all point to one
 * object.
 */
package content.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.io.File;
import layout.EncodedLayoutData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ConfigLoader<C extends EncodedLayoutData<C>, H extends ObservableState<C>> extends
        ConfigSourceBase<C> {
    public final H holder;

    /** The holder under the other names the recipes read it by. */
    public final H source;
    public final H persister;

    public ConfigLoader(H holder, Function1<? super String, ? extends C> deserialize, Function2<? super C, ? super File, Unit> loaded) {
        super(deserialize, loaded);
        this.holder = holder;
        this.source = holder;
        this.persister = holder;
    }

    /**
     * Completes without suspending: the deserialize result replaces the flow's current value, and
     * Unit is returned. A deserialize failure propagates before setValue and leaves the old value.
     */
    @Override
    public Object applyConfig(String data, Continuation<? super Unit> continuation) {
        this.holder.stateFlow.setValue(deserialize.invoke(data));
        return Unit.INSTANCE;
    }
}
