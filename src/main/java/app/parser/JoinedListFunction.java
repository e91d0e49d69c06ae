/*
 * Stateless function object that forwards a list to StringParsersKt.joined, so ["a","b"] becomes
 * "ab"; zeroOrMoreChars and many use it to turn repeated matches into one string.
 */
package app.parser;

import java.util.List;

import kotlin.jvm.functions.Function1;

import qi.i_2;

public final class JoinedListFunction extends i_2 implements Function1 {
    public static final JoinedListFunction INSTANCE = new JoinedListFunction();

    public JoinedListFunction() {
        super(1, StringParsersKt.class, "joined", "joined(Ljava/util/List;)Ljava/lang/String;", 1);
    }

    @Override
    public Object invoke(Object value) {
        List list = (List) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "p0");
        return StringParsersKt.joined(list);
    }
}
