/*
 * Wraps MemberProvider's constructor as a two-argument function reference, which
 * MemberProviderWrapper calls with a resolved member repository and LocalStorage. It casts both
 * arguments, rejects null for either, and returns a new MemberProvider.
 */
package app.calrerel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import localstorage.LocalStorage;

import calrerel.member.CalrerelMemberRepository;

import ui.MemberProvider;

public final class MemberRepositoryConstructor extends FunctionReferenceImpl implements Function2 {
    public static final MemberRepositoryConstructor INSTANCE = new MemberRepositoryConstructor();

    public MemberRepositoryConstructor() {
        // Arity 2 and the constructor descriptor describe the reference. The descriptor lists the
        // repository before LocalStorage, matching the casts in invoke.
        super(2, MemberProvider.class, "<init>", "<init>(Lcom/allevan/ticketing/providers/calrerel/repository/CalrerelMemberRepository;Lcom/allevan/core/localstorage/LocalStorage;)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CalrerelMemberRepository calrerelMemberRepository = (CalrerelMemberRepository) o;
        LocalStorage localStorage = (LocalStorage) o1;
        Intrinsics.checkNotNullParameter(calrerelMemberRepository, "p0");
        Intrinsics.checkNotNullParameter(localStorage, "p1");
        return new MemberProvider(calrerelMemberRepository, localStorage);
    }
}
