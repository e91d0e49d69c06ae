/*
 * Stateless merge for the messages list. MessagesGetter has already put the default in place of a
 * missing value, so the third argument is returned on its own.
 */
package app.remotestate;

import app.localstorage.LocalStorageUrlSubstitutor;

import kotlin.jvm.functions.Function3;

import jvm.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesMerge extends Lambda implements Function3 {
    /**
     * Holds no state, so one shared instance is enough for every getter.
     */
    public static final MessagesMerge INSTANCE = new MessagesMerge();

    public MessagesMerge() {
        super(3);
    }

    // Always takes the stored value as it is.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Intrinsics.checkNotNullParameter((LocalStorageUrlSubstitutor) obj, "<anonymous parameter 0>");
        return obj3;
    }
}
