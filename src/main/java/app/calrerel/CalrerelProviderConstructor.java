/*
 * Wraps CalrerelProvider's two-argument constructor as a Function2, so that
 * CalrerelProviderWrapper can call it with the values it resolved. The untyped arguments are cast
 * to the member repository and to LocalStorage. Both are then null-checked before the provider is
 * built.
 */
package app.calrerel;

import com.allevan.ticketing.providers.calrerel.CalrerelProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import localstorage.LocalStorage;

import calrerel.member.CalrerelMemberRepository;

/**
 * Function reference to CalrerelProvider's constructor. It takes the member repository first and
 * LocalStorage second.
 */
public final class CalrerelProviderConstructor extends FunctionReferenceImpl implements Function2 {
    public static final CalrerelProviderConstructor INSTANCE = new CalrerelProviderConstructor();

    public CalrerelProviderConstructor() {
        // Arity 2 and the constructor descriptor describe the reference. The descriptor lists the
        // repository before LocalStorage, the same order as the casts in invoke.
        super(2, CalrerelProvider.class, "<init>", "<init>(Lcom/allevan/ticketing/providers/calrerel/repository/CalrerelMemberRepository;Lcom/allevan/core/localstorage/LocalStorage;)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CalrerelMemberRepository calrerelMemberRepository = (CalrerelMemberRepository) o;
        LocalStorage localStorage = (LocalStorage) o1;
        Intrinsics.checkNotNullParameter(calrerelMemberRepository, "p0");
        Intrinsics.checkNotNullParameter(localStorage, "p1");
        // Both arguments were null-checked above, so CalrerelProvider never receives null.
        return new CalrerelProvider(calrerelMemberRepository, localStorage);
    }
}
