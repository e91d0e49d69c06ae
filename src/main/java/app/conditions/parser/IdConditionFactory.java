/*
 * Wraps each identifier string parsed by ConditionGrammar.term in an IdCondition through the
 * shared instance, rejecting null input before construction.
 */
package app.conditions.parser;

import kotlin.jvm.functions.Function1;
import qi.i_2;

public final class IdConditionFactory extends i_2 implements Function1 {

    public static final IdConditionFactory instance = new IdConditionFactory();

    public IdConditionFactory() {
        super(1, IdCondition.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(final Object arg0) {
        final String p0 = (String) arg0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
        return new IdCondition(p0);
    }
}
