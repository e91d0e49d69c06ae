/*
 * Counterpart of h_2 built on c_2 instead of g_2, so it keeps a real context and interceptor
 * handling while still exposing its arity as a FunctionBase.
 */
package ji;

import kotlin.jvm.internal.Reflection;

public abstract class i_2 extends c_2 implements kotlin.jvm.internal.FunctionBase<Object> {
    public final int w_2;

    /**
     * arity is the parameter count reported by e(). The elvetix suspend bodies pass 2.
     */
    public i_2(int arity, hi.d_2<Object> continuation) {
        super(continuation);
        this.w_2 = arity;
    }

    @Override
    public int getArity() {
        return this.w_2;
    }

    public String toString() {
        // Same rule as h_2: a null t_3 selects Reflection.renderLambdaToString.
        if (this.t_3 != null) {
            return super.toString();
        }
        String rendered = Reflection.renderLambdaToString(this);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
