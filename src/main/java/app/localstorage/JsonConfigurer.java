package app.localstorage;

public final class JsonConfigurer extends qi.j_2 implements pi.l_2 {
    public static final JsonConfigurer instance = new JsonConfigurer();

    public JsonConfigurer() {
        super(1);
    }

    /**
     * Sets builder field c to true, then returns di.s_2.a.
     */
    @Override
    public Object p(Object builder) {
        tl.c_2 jsonBuilder = (tl.c_2) builder;
        t.e_2.j(jsonBuilder, "$this$Json");
        jsonBuilder.c = true;
        return di.s_2.a;
    }
}
