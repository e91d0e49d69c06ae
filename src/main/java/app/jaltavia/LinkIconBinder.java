/*
 * Applies each drawable emitted by a link's icon flow to its button. When the item asks for
 * colouring and a drawable is present, the button is first tinted with the resolved icon colour.
 * Each emission goes through `invoke`, which creates a fresh instance holding that drawable and
 * runs its body at once; the body has no suspension points.
 */
package app.jaltavia;

import app.recipe.di.ColorPalette;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;

import app.util.ColorResolver;
import app.util.ServiceLocator;

import kotlin.Unit;

import g.Helpers;

import kotlin.coroutines.Continuation;

import java.util.Objects;

import ji.DebugMetadata;
import ji.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.allevan.lorroren.widgets.ui.linkscollectionwidget.JaltaViaAdapter$LinkItemViewHolder$bind$2$1", f = "JaltaViaAdapter.kt", l = {}, m = "invokeSuspend")
public final class LinkIconBinder extends SuspendLambda implements Function2<Drawable, Continuation<? super Unit>, Object> {
    // Set by `create` or `invoke` before `invokeSuspend` reads it.
    public Object drawable;
    public final AppCompatImageButton $button;
    public final JaltaViaAdapter.LinkItemViewHolder $holder;
    public final JaltaViaAdapter.LinkItem $item;

    public LinkIconBinder(JaltaViaAdapter.LinkItem linkItem, AppCompatImageButton appCompatImageButton, JaltaViaAdapter.LinkItemViewHolder linkItemViewHolder, Continuation<? super LinkIconBinder> continuation) {
        super(2, (Continuation) continuation);
        this.$item = linkItem;
        this.$button = appCompatImageButton;
        this.$holder = linkItemViewHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LinkIconBinder linkIconBinder = new LinkIconBinder(this.$item, this.$button, this.$holder, (Continuation) continuation);
        linkIconBinder.drawable = obj;
        return (Continuation<Unit>) (Continuation) linkIconBinder;
    }

    @Override
    public Object invoke(Drawable drawable, Continuation<? super Unit> continuation) {
        // A new instance per emission keeps successive drawables from sharing the `drawable`
        // field.
        LinkIconBinder linkIconBinder = new LinkIconBinder(this.$item, this.$button, this.$holder, (Continuation) continuation);
        linkIconBinder.drawable = drawable;
        Unit unit = Unit.INSTANCE;
        linkIconBinder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Helpers.throwOnFailure(obj);
        Drawable drawable = (Drawable) this.drawable;
        // A null drawable is never tinted. `SRC_ATOP` keeps the drawable's alpha and replaces its
        // colour, so an opaque glyph on a transparent background takes the icon colour while its
        // background stays clear.
        if (this.$item.shouldColor && drawable != null) {
            ImageButton button = this.$button;
            ColorPalette buttonColors = this.$holder.styles.button;
            Objects.requireNonNull(buttonColors);
            button.setColorFilter(ColorResolver.resolve(ServiceLocator.getDateTimeSettings(), buttonColors.colorNames("icon"), ColorPalette.Companion.getDefault().icon.primary), PorterDuff.Mode.SRC_ATOP);
        }
        // A null emission clears the button image. A filter left from an earlier item was already
        // removed in `onBindViewHolder`.
        this.$button.setImageDrawable(drawable);
        return Unit.INSTANCE;
    }
}
