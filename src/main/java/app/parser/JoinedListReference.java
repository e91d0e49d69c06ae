/*
 * Does the same forwarding as JoinedListFunction, passing a list to StringParsersKt.joined so that
 * ["x","y","z"] becomes "xyz"; oneOrMoreJoined uses this instance. A null list fails the parameter
 * check before joined runs.
 */
package app.parser;

import java.util.List;

import kotlin.jvm.functions.Function1;

import qi.i_2;

public final class JoinedListReference extends i_2 implements Function1 {
    public static final JoinedListReference INSTANCE = new JoinedListReference();

    public JoinedListReference() {
        super(1, StringParsersKt.class, "joined", "joined(Ljava/util/List;)Ljava/lang/String;", 1);
    }

    @Override
    public Object invoke(Object value) {
        List list = (List) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "p0");
        return StringParsersKt.joined(list);
    }
}
