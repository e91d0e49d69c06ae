/*
 * Coroutine block that takes a drawable, passes it through a transform, and shows the result in an
 * ImageView. The body has no suspension points, so each call runs straight through.
 */
package app.ui.bind;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import ji.DebugMetadata;
import ji.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.allevan.lorroren.ui.UIBindsKt$setImageFrom$2",
        f = "UIBinds.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SetImageFromSuspendLambda extends SuspendLambda implements Function2 {
    // The argument of this run. It is set on the new instance before invokeSuspend reads it.
    public Object drawable;

    @Override
    public Object invoke(Object p1, Object p2) {
        Drawable value = (Drawable) p1;
        Continuation completion = (Continuation) p2;
        // Each call builds a fresh instance, so separate calls never share the drawable field.
        SetImageFromSuspendLambda lambda = new SetImageFromSuspendLambda(this.imageView, this.transform, completion);
        lambda.drawable = value;
        Unit result = Unit.INSTANCE;
        // The body runs at once on the calling thread. Unit is returned, never a suspended marker.
        lambda.invokeSuspend(result);
        return result;
    }

    public SetImageFromSuspendLambda(ImageView imageView, Function1<? super Drawable, ? extends Drawable> transform, Continuation<? super SetImageFromSuspendLambda> completion) {
        super(2, (Continuation) completion);
        this.imageView = imageView;
        this.transform = (Function1<Drawable, Drawable>) transform;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Used by the coroutine machinery to bind a value to a new instance, as invoke does by
        // hand.
        SetImageFromSuspendLambda lambda = new SetImageFromSuspendLambda(this.imageView, this.transform, (Continuation) completion);
        lambda.drawable = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    // Shows the transformed drawable in the image view.
    @Override
    public final Object invokeSuspend(Object result) {
        // Unit passed from invoke is never a failure, so this only rethrows when resumed with a
        // failed result.
        kotlin.ResultKt.throwOnFailure(result);
        Drawable it = (Drawable) this.drawable;
        // An identity transform such as DrawableCastFunction shows the drawable unchanged.
        this.imageView.setImageDrawable(this.transform.invoke(it));
        return Unit.INSTANCE;
    }

    public final ImageView imageView;
    public final Function1<Drawable, Drawable> transform;
}
