/*
 * Parser that consumes nothing and never fails on a non-null input: each call returns the value
 * fixed at construction, whatever the position.
 */
package app.parser;

import kotlin.jvm.functions.Function1;

import qi.j_2;

public final class ConstantParser extends j_2 implements Function1 {
    public final Object $value;

    public ConstantParser(Object value) {
        super(1);
        this.$value = value;
    }

    @Override
    public Object invoke(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ParserInput) value, "$this$null");
        return this.$value;
    }
}
