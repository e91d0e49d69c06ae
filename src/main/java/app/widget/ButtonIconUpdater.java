/*
 * Coroutine body that sets a MaterialButton's icon from a Drawable. create and invoke each build a
 * fresh instance that holds the drawable in icon. invokeSuspend turns the drawable into a bitmap
 * sized 20dp on its longer side and sets it, or clears the icon when the drawable is null. invoke
 * runs invokeSuspend at once with Unit and returns Unit.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

import app.ui.bind.ViewDimens;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import ji.e_2;
import ji.SuspendLambda;

import kotlin.jvm.functions.Function2;

@e_2(c = "com.allevan.lorroren.widgets.ui.buttonwidget.ButtonWidgetLayout$bind$1$2", f = "ButtonWidgetLayout.kt", l = {}, m = "invokeSuspend")
public final class ButtonIconUpdater extends SuspendLambda implements Function2 {
    public Object icon;
    public final MaterialButton $button;

    public ButtonIconUpdater(MaterialButton materialButton, Continuation<? super ButtonIconUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.$button = materialButton;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> continuation) {
        ButtonIconUpdater buttonIconUpdater = new ButtonIconUpdater(this.$button, (Continuation) continuation);
        // icon carries the argument into invokeSuspend, because each instance handles exactly one
        // drawable.
        buttonIconUpdater.icon = value;
        return (Continuation<kotlin.Unit>) (Continuation) buttonIconUpdater;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        Drawable drawable = (Drawable) value;
        Continuation completion = (Continuation) continuation;
        ButtonIconUpdater buttonIconUpdater = new ButtonIconUpdater(this.$button, completion);
        buttonIconUpdater.icon = drawable;
        kotlin.Unit unit = Unit.INSTANCE;
        buttonIconUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any drawing work starts.
        kotlin.ResultKt.throwOnFailure(result);
        final Drawable drawable = (Drawable) this.icon;
        final MaterialButton materialButton = this.$button;
        BitmapDrawable bitmapDrawable = null;
        if (drawable != null) {
            final Context context = materialButton.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            // size is the target for the longer side. If dpToPx(20) gives 60px, a 40x80 drawable
            // (taller than wide) becomes 30x60, while a 100x50 or a square drawable takes the else
            // branch and becomes 60x30 or 60x60.
            int size = ViewDimens.dpToPx(new Integer(20));
            // Scale the icon so that its longer side is 20dp, keeping its aspect ratio
            Bitmap bitmap = drawable.getIntrinsicHeight() > drawable.getIntrinsicWidth() ? DrawableKt.toBitmap(drawable, (int) ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() * size), size, null) : DrawableKt.toBitmap(drawable, size, (int) ((float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth() * size), null);
            bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        }
        // A null drawable reaches here with bitmapDrawable still null, which removes any existing
        // icon.
        materialButton.setIcon(bitmapDrawable);
        return Unit.INSTANCE;
    }
}
