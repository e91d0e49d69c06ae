/*
 * Adapts JsonObjectBuilder to the untyped Function1 form: invoke casts its argument to
 * ParserInput<Character> and returns the builder's result unchanged.
 */
package json;

import app.parser.ParserInput;
import kotlin.jvm.functions.Function1;
import qi.j_2;

/** JsonGrammar's jobject rule: the object parser JsonObjectBuilder under the name the grammar reads. */
public final class ObjectParser extends j_2 implements Function1 {
    /**
     * One shared instance; the class keeps no state.
     */
    public static final ObjectParser INSTANCE = new ObjectParser();

    public ObjectParser() {
        super(1);
    }

    @Override
    public Object invoke(Object input) {
        return JsonObjectBuilder.INSTANCE.invoke((ParserInput<Character>) input);
    }
}
