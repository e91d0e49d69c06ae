package json;

import app.parser.ParserInput;
import pi.l_2;
import qi.j_2;

/** JsonGrammar's jobject rule: the object parser JsonObjectBuilder under the name the grammar reads. */
public final class ObjectParser extends j_2 implements l_2 {
    public static final ObjectParser INSTANCE = new ObjectParser();

    public ObjectParser() {
        super(1);
    }

    @Override
    public Object p(Object input) {
        return JsonObjectBuilder.INSTANCE.invoke((ParserInput<Character>) input);
    }
}
