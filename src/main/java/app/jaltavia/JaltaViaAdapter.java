/*
 * Shows a list of link items, each a label and an icon button, in a `RecyclerView`.
 * `onCreateViewHolder` inflates the row and builds a binding. `onBindViewHolder` then sets
 * localized text, theme colours and text style, starts an asynchronous icon load and wires the
 * button to `onItemSelected`. Each holder keeps its icon-loading job so a rebind can cancel it,
 * and it resolves its `ImageService` and `Localizer` lazily. Items are compared by full value
 * equality.
 */
package app.jaltavia;

import app.recipe.di.AppTheme;
import app.recipe.di.ColorPalette;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.StringBuilders;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import be.TextTheme;

import app.util.ColorResolver;
import app.util.ServiceLocator;

import localization.Localizer;

import textstyle.TextStyles;
import textstyle.Typography;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.starwarscelebration.R;

import kotlin.Lazy;
import di.LazyKt;
import kotlin.Unit;

import app.ui.interaction.ViewExtensionsKt;

import app.ui.bind.ViewDimens;

import app.ui.bindings.TextIconBinding;

import g.Helpers;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import app.datetime.Container;

import kotlinx.coroutines.flow.Flow;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import image.download.ImageService;

import widget.WidgetEventAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class JaltaViaAdapter extends ListAdapter<JaltaViaAdapter.LinkItem, JaltaViaAdapter.LinkItemViewHolder> {
    /**
     * Icon collection jobs are launched in this scope. Cancelling it stops every pending icon load
     * of the adapter.
     */
    public final CoroutineScope scope;
    /**
     * Receives the tapped `LinkItem`. It is passed into each holder at creation.
     */
    public final Function1<LinkItem, Unit> onItemSelected;

    public JaltaViaAdapter(CoroutineScope coroutineScope, Function1<? super LinkItem, Unit> function1) {
        super(new LinkItemDiffCallback());
        this.scope = coroutineScope;
        this.onItemSelected = (Function1<LinkItem, Unit>) function1;
    }

    @Override
    public void onBindViewHolder(LinkItemViewHolder linkItemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(linkItemViewHolder, "holder");
        LinkItem linkItem = getItem(i);
        Intrinsics.checkNotNullExpressionValue(linkItem, "getItem(position)");
        TextView label = linkItemViewHolder.binding.label;
        String str = linkItem.text;
        // A null text clears the label. Otherwise the text is run through the holder's
        // `Localizer`, which is resolved on this first access.
        label.setText(str != null ? ServiceLocator.localize((Localizer) linkItemViewHolder.localizer.getValue(), str) : null);
        ColorPalette styles = linkItemViewHolder.styles;
        Objects.requireNonNull(styles);
        Container container = ServiceLocator.getDateTimeSettings();
        List<String> textColors = styles.colorNames("text");
        ColorPalette.Companion companion = ColorPalette.Companion;
        // The colour is resolved from the palette's "text" names against the service container,
        // with the default palette's body text colour passed alongside.
        label.setTextColor(ColorResolver.resolve(container, textColors, companion.getDefault().text.body));
        Objects.requireNonNull(TextTheme.Companion);
        TextStyles textStyles = TextTheme.current.jaltaVia;
        Objects.requireNonNull(textStyles);
        // Looks up the "text" style of the jaltaVia text styles, with `bodyXS` passed as the style
        // to use by default.
        ServiceLocator.applyTextStyle(label, textStyles.resolve("text", Typography.Style.bodyXS));
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) linkItemViewHolder.binding.button;
        Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "bind$lambda$2");
        appCompatImageButton.setBackgroundTintList(linkItemViewHolder.styles.button.background.toColorStateList());
        ColorPalette buttonColors = linkItemViewHolder.styles.button;
        Objects.requireNonNull(buttonColors);
        ViewDimens.setShadowColor(appCompatImageButton, ColorResolver.resolve(ServiceLocator.getDateTimeSettings(), buttonColors.colorNames("shadow"), companion.getDefault().shadow.standard));
        // `LinkIconBinder` sets a colour filter only for items with `shouldColor`. Clearing it
        // here keeps a recycled button from carrying the tint of its previous item.
        appCompatImageButton.clearColorFilter();
        // The drawable is loaded on Dispatchers.Default and every emission is applied by
        // LinkIconBinder. The collection runs in the adapter's scope and is cancelled when this
        // holder is bound again.
        if (linkItemViewHolder.iconJob != null) {
            linkItemViewHolder.iconJob.cancel(null);
        }
        // Because `flowOn` sits before `onEach`, only the loading runs on `Dispatchers.Default`.
        // `LinkIconBinder`, which touches the view, runs in the adapter scope's own context.
        Flow iconFlow = FlowKt.flowOn(ImageService.DefaultImpls.observeDrawable((ImageService) linkItemViewHolder.imageService.getValue(), linkItem.icon, false, null, 4, null), Dispatchers.getDefault());
        LinkIconBinder linkIconBinder = new LinkIconBinder(linkItem, appCompatImageButton, linkItemViewHolder, null);
        // The job is kept so the next bind of this holder can cancel it before starting another.
        linkItemViewHolder.iconJob = FlowKt.launchIn(FlowKt.onEach(iconFlow, linkIconBinder), this.scope);
        // Only the button, not the whole row, takes the tap that runs `LinkClickHandler`.
        ViewExtensionsKt.setOnSafeClickListenerWithDefaults(appCompatImageButton, 0, new LinkClickHandler(linkItemViewHolder, linkItem), 1);
    }

    @Override
    public LinkItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // `attachToRoot` is false because `RecyclerView` attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.links_collection_item_layout, viewGroup, false);
        // Tracks which view lookup failed so the exception names it. It starts as the button id
        // and switches to the label id once the button is found, so a row with a button but no
        // label reports `linkItemLabel`.
        int missingId = R.id.linkItemButton;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) Helpers.findChildViewById(view, R.id.linkItemButton);
        if (appCompatImageButton != null) {
            missingId = R.id.linkItemLabel;
            MaterialTextView materialTextView = (MaterialTextView) Helpers.findChildViewById(view, R.id.linkItemLabel);
            if (materialTextView != null) {
                TextIconBinding textIconBinding = new TextIconBinding((ConstraintLayout) view, appCompatImageButton, materialTextView, 1);
                Function1<LinkItem, Unit> function1 = this.onItemSelected;
                return new LinkItemViewHolder(textIconBinding, function1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Holds the bound row views, the selection callback, lazily resolved services and the current
     * icon job.
     */
    public final class LinkItemViewHolder extends RecyclerView.ViewHolder {
        public final TextIconBinding binding;
        public final Function1<LinkItem, Unit> itemSelectedListener;
        public final Lazy imageService;
        public final Lazy localizer;
        public final AppTheme.Widgets.JaltaViaStyle styles;
        /**
         * Null until the first bind. It then holds the job from the latest bind.
         */
        Job iconJob;

        public LinkItemViewHolder(TextIconBinding textIconBinding, Function1<? super LinkItem, Unit> onItemSelected) {
            super((ConstraintLayout) textIconBinding.root);
            Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
            this.binding = textIconBinding;
            this.itemSelectedListener = (Function1<LinkItem, Unit>) onItemSelected;
            Container imageContainer = ServiceLocator.getDateTimeSettings();
            Object[] imageParameters = new Object[0];
            Unit unit = Unit.INSTANCE;
            // Both lazies resolve from the container returned by
            // `ServiceLocator.getDateTimeSettings()` with no extra parameters.
            this.imageService = LazyKt.lazy(new ImageServiceProvider(imageContainer, unit, imageParameters));
            Container localizerContainer = ServiceLocator.getDateTimeSettings();
            Object[] localizerParameters = new Object[0];
            this.localizer = LazyKt.lazy(new LocalizerProvider(localizerContainer, unit, localizerParameters));
            AppTheme theme = AppTheme.INSTANCE;
            // The widget style is read once here. Each bind uses this reference rather than
            // looking up `AppTheme` again.
            this.styles = AppTheme.widgets.jaltaVia;
        }
    }

    /**
     * Immutable row model. `icon` and `onTap` are checked non-null; `text` and `onTapAnalytics`
     * may be null.
     */
    public static final class LinkItem {
        public final String icon;
        public final boolean shouldColor;
        public final String text;
        public final String onTap;
        public final WidgetEventAnalytics onTapAnalytics;

        public LinkItem(String str, String str2, boolean z, String str3, WidgetEventAnalytics widgetEventAnalytics) {
            Intrinsics.checkNotNullParameter(str2, "icon");
            Intrinsics.checkNotNullParameter(str3, "onTap");
            this.text = str;
            this.icon = str2;
            this.shouldColor = z;
            this.onTap = str3;
            this.onTapAnalytics = widgetEventAnalytics;
        }

        /**
         * Two items are equal only when all five fields match, with nulls comparing equal to
         * nulls.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LinkItem)) {
                return false;
            }
            LinkItem linkItem = (LinkItem) obj;
            if (!Intrinsics.areEqual(this.text, linkItem.text) || !Intrinsics.areEqual(this.icon, linkItem.icon) || this.shouldColor != linkItem.shouldColor || !Intrinsics.areEqual(this.onTap, linkItem.onTap) || !Intrinsics.areEqual(this.onTapAnalytics, linkItem.onTapAnalytics)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            String str = this.text;
            // The hash folds in `text`, `icon`, `shouldColor`, `onTap` and `onTapAnalytics` in
            // that order, multiplying by 31 between steps. A null text or null analytics counts as
            // 0, so equal items always hash equally.
            int iconHash = y0.HashUtils.combine(this.icon, (str == null ? 0 : str.hashCode()) * 31, 31);
            int colorHash = this.shouldColor ? 1 : 0;
            int onTapHash = y0.HashUtils.combine(this.onTap, (iconHash + colorHash) * 31, 31);
            WidgetEventAnalytics widgetEventAnalytics = this.onTapAnalytics;
            return onTapHash + (widgetEventAnalytics != null ? widgetEventAnalytics.hashCode() : 0);
        }

        public final String toString() {
            StringBuilder builder = StringBuilders.create("LinkItem(text=");
            builder.append(this.text);
            builder.append(", icon=");
            builder.append(this.icon);
            builder.append(", shouldColor=");
            builder.append(this.shouldColor);
            builder.append(", onTap=");
            builder.append(this.onTap);
            builder.append(", onTapAnalytics=");
            builder.append(this.onTapAnalytics);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Both checks use full equality. A change to any field makes `DiffUtil` treat the row as
     * removed and re-inserted, not updated in place, and `areContentsTheSame` only sees items that
     * are already equal.
     */
    public static final class LinkItemDiffCallback extends DiffUtil.ItemCallback<LinkItem> {
        @Override
        public boolean areItemsTheSame(LinkItem oldItem, LinkItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(LinkItem oldItem, LinkItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
