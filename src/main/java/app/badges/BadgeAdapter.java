/*
 * Binds a list of badge entries into card rows of a RecyclerView. onCreateViewHolder inflates the
 * row layout and checks that both child views exist. It wraps them in a TextIconBinding and colors
 * the card's background, shadow and stroke from the theme's card palette, once per holder.
 * onBindViewHolder picks the text color and style from the badge's earned state, sets the name and
 * icon, and attaches a listener that hands the bound badge to the constructor's callback. Callers
 * fill items; the adapter itself never adds to it.
 */
package app.badges;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.badges2.BadgeViewData;
import app.datetime.DateTimeSettings;
import app.recipe.di.ColorPalette;
import app.ui.bind.ViewDimens;
import app.ui.bindings.TextIconBinding;
import app.ui.interaction.ViewExtensionsKt;
import app.util.ColorResolverKt;
import app.util.ServiceLocator;

import theme.Theme;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.starwarscelebration.R;

import kotlin.Unit;

import support.SupportFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import textstyle.TextStyle;
import textstyle.TextStyleFamily;

import typography.Typography;

public final class BadgeAdapter extends RecyclerView.Adapter {
    /**
     * Receives the badge of a tapped row; it is reached through BadgeItemClickListener, which
     * reads this field when the tap happens.
     */
    public final Function1<BadgeViewData, Unit> onItemClick;
    /**
     * Indexed directly by adapter position in onBindViewHolder, while getItemCount reports its
     * size, so both always see the same contents.
     */
    public final List<BadgeViewData> items;

    /**
     * Keeps the binding so that binding a row reuses the child views found at creation instead of
     * looking them up again.
     */
    public static final class BadgeViewHolder extends RecyclerView.ViewHolder {
        public final TextIconBinding binding;

        public BadgeViewHolder(TextIconBinding textIconBinding) {
            // The binding root is cast to MaterialCardView, which is the root type
            // onCreateViewHolder builds.
            super((MaterialCardView) textIconBinding.root);
            this.binding = textIconBinding;
        }
    }

    public BadgeAdapter(Function1<? super BadgeViewData, Unit> function1) {
        this.onItemClick = (Function1<BadgeViewData, Unit>) function1;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because every holder this adapter receives comes from its own
        // onCreateViewHolder.
        BadgeViewHolder badgeViewHolder = (BadgeViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(badgeViewHolder, "holder");
        BadgeViewData badgeViewData = this.items.get(i);
        Intrinsics.checkNotNullParameter(badgeViewData, "badgeViewData");
        TextView textView = badgeViewHolder.binding.text;
        TextStyle textStyle;
        // Earned badges get the primary text color and the "unlocked" style; other badges get the
        // tertiary color and the "locked" style. Both branches look up the same headlineS name.
        if (badgeViewData.isEarned) {
            Theme theme = Theme.instance;
            ColorPalette colorPalette = Theme.palettes.card.content;
            Objects.requireNonNull(colorPalette);
            // The color is resolved from the date-time settings, the card content palette's
            // "background" entry and the current palette's primary text color.
            textView.setTextColor(ColorResolverKt.resolveColor(ServiceLocator.getDateTimeSettings(), colorPalette.get("background"), ColorPalette.Companion.current().text.primary));
            Objects.requireNonNull(Typography.Companion);
            TextStyleFamily family = Typography.styles.components.family;
            Objects.requireNonNull(family);
            textStyle = family.get("unlocked", TextStyle.TextStyleName.headlineS);
        } else {
            Theme theme = Theme.instance;
            ColorPalette colorPalette = Theme.palettes.card.content;
            Objects.requireNonNull(colorPalette);
            textView.setTextColor(ColorResolverKt.resolveColor(ServiceLocator.getDateTimeSettings(), colorPalette.get("background"), ColorPalette.Companion.current().text.tertiary));
            Objects.requireNonNull(Typography.Companion);
            TextStyleFamily family = Typography.styles.components.family;
            Objects.requireNonNull(family);
            textStyle = family.get("locked", TextStyle.TextStyleName.headlineS);
        }
        // The style is set on every bind, so a recycled holder never keeps the style of a badge
        // with the other earned state.
        ServiceLocator.applyTextStyle(textView, textStyle);
        textView.setText(badgeViewData.name);
        Drawable image = badgeViewData.image;
        // A null image clears the icon, so it does not keep a drawable from an earlier bind of
        // this holder.
        ((ImageView) badgeViewHolder.binding.icon).setImageDrawable(image);
        View itemView = badgeViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // A new listener is built on each bind with the current badge, so a recycled row reports
        // the badge it now shows and not an earlier one.
        ViewExtensionsKt.setOnSafeClickListenerWithDefaults(itemView, 0, new BadgeItemClickListener(this, badgeViewData), 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.badges_item, viewGroup, false);
        // id records which child lookup is pending, so the exception below can name the view that
        // was not found.
        int id = R.id.imageView;
        ImageView imageView = (ImageView) SupportFunctions.findChildViewById(inflate, R.id.imageView);
        if (imageView != null) {
            id = R.id.textView;
            MaterialTextView materialTextView = (MaterialTextView) SupportFunctions.findChildViewById(inflate, R.id.textView);
            if (materialTextView != null) {
                MaterialCardView root = (MaterialCardView) inflate;
                TextIconBinding textIconBinding = new TextIconBinding(root, imageView, materialTextView, 2);
                Theme theme = Theme.instance;
                Theme.Palettes palettes = Theme.palettes;
                ColorPalette colorPalette = palettes.card;
                Objects.requireNonNull(colorPalette);
                DateTimeSettings dateTimeSettings = ServiceLocator.getDateTimeSettings();
                List<String> background = colorPalette.get("background");
                ColorPalette.ColorPaletteCompanion colorPaletteCompanion = ColorPalette.Companion;
                // These colors do not depend on the item, so they are set here once per holder
                // instead of on each bind. The stroke below uses the same surface secondary color
                // as the background, with the palette's "border" entry.
                root.setCardBackgroundColor(ColorResolverKt.resolveColor(dateTimeSettings, background, colorPaletteCompanion.current().surface.secondary));
                ColorPalette shadowPalette = palettes.card;
                Objects.requireNonNull(shadowPalette);
                ViewDimens.setShadowColor(root, ColorResolverKt.resolveColor(ServiceLocator.getDateTimeSettings(), shadowPalette.get("shadow"), colorPaletteCompanion.current().shadow.secondary));
                ColorPalette borderPalette = palettes.card;
                Objects.requireNonNull(borderPalette);
                root.setStrokeColor(ColorResolverKt.resolveColor(ServiceLocator.getDateTimeSettings(), borderPalette.get("border"), colorPaletteCompanion.current().surface.secondary));
                return new BadgeViewHolder(textIconBinding);
            }
        }
        // Reached only when a child view is missing. For example, if imageView is found but
        // textView is not, id is R.id.textView and the message names that resource.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
