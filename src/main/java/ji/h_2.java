/*
 * Gives g_2 a fixed arity so it can act as a FunctionBase.
 */
package ji;

import kotlin.jvm.internal.Reflection;

public abstract class h_2 extends g_2 implements kotlin.jvm.internal.FunctionBase<Object> {
    public final int u;

    public h_2(int arity, hi.d_2<Object> continuation) {
        super(continuation);
        this.u = arity;
    }

    @Override
    public int getArity() {
        return this.u;
    }

    /**
     * When the inherited t_3 is null, the text comes from Reflection.renderLambdaToString rather
     * than the parent's toString.
     */
    public String toString() {
        if (this.t_3 != null) {
            return super.toString();
        }
        String rendered = Reflection.renderLambdaToString(this);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
