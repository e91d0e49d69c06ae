/*
 * Sizes and tints the header background image of a TintedLayout. run takes the image's width from
 * the root's current width and its height from the content's top, so it must run after layout has
 * placed those views. It then tints the image with a color taken from the header palette.
 */
package app.badges;

import android.content.res.ColorStateList;
import android.widget.FrameLayout;

import app.recipe.di.ColorPalette;
import app.util.ColorResolverKt;
import app.util.ServiceLocator;

import theme.Theme;

import layouts.TintedLayout;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class TintedImageLayoutRunnable implements Runnable {
    public final TintedLayout binding;
    public final int height;
    public final int offset;

    public TintedImageLayoutRunnable(TintedLayout tintedLayout, int height, int offset) {
        this.binding = tintedLayout;
        this.height = height;
        this.offset = offset;
    }

    @Override
    public final void run() {
        KProperty<Object>[] delegatedProperties = BadgesFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(this.binding, "$this_apply");
        // The background image reaches from the top down to the content's top plus half the height and the offset
        int imageHeight = this.binding.content.getTop() + (this.height / 2) + this.offset;
        this.binding.backgroundImage.setLayoutParams(new FrameLayout.LayoutParams(this.binding.root.getWidth(), imageHeight));
        Theme theme = Theme.instance;
        ColorPalette colorPalette = Theme.palettes.header;
        Objects.requireNonNull(colorPalette);
        // ColorStateList.valueOf applies the single color resolved from the header palette's
        // "background" entry, with the backdrop primary color as the other argument, to every
        // state.
        this.binding.backgroundImage.setImageTintList(ColorStateList.valueOf(ColorResolverKt.resolveColor(ServiceLocator.getDateTimeSettings(), colorPalette.get("background"), ColorPalette.Companion.current().backdrop.primary)));
    }
}
