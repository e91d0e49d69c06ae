/*
 * Merge step for remote-state lists that ignores the substitutor and the fallback and returns the
 * loaded value. RemoteStateLoader has already replaced an absent or null value with the fallback,
 * so the result is either the stored list or that fallback.
 */
package app.localstorage;

import com.allevan.core.remotestate.RemoteStateEntry;
import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import qi.Lambda;

public final class RemoteStateValueSelector extends Lambda implements Function3<LocalStorageUrlSubstitutor, List<? extends RemoteStateEntry>, List<? extends RemoteStateEntry>, List<? extends RemoteStateEntry>> {
    /**
     * Shared stateless instance, used both by the storage delegate and by every loader the factory
     * creates.
     */
    public static final RemoteStateValueSelector INSTANCE = new RemoteStateValueSelector();

    @Override
    public List<? extends RemoteStateEntry> invoke(LocalStorageUrlSubstitutor localStorageUrlSubstitutor, List<? extends RemoteStateEntry> fallback, List<? extends RemoteStateEntry> value) {
        Intrinsics.checkNotNullParameter(localStorageUrlSubstitutor, "<anonymous parameter 0>");
        return value;
    }

    public RemoteStateValueSelector() {
        super(3);
    }
}
