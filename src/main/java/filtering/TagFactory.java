/*
 * Singleton mapper that FilterGrammar.filterPredicate applies to the text read by tagName after
 * TAG, turning it into a FilteringPredicate.Tag.
 */
package filtering;

import com.allevan.lorroren.filtering.FilteringPredicate;
import kotlin.jvm.functions.Function1;
import qi.i_2;

public final class TagFactory
extends i_2
implements Function1 {
    public static final TagFactory INSTANCE;

    static {
        INSTANCE = new TagFactory();
    }

    public TagFactory() {
        super(1, FilteringPredicate.Tag.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        String string2 = (String) o;
        // A null string throws here instead of reaching the Tag constructor.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string2, "p0");
        return new FilteringPredicate.Tag(string2);
    }
}
