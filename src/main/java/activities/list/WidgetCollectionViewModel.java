/*
 * Holds the activity repository, filter host, resource provider, localization service and locale
 * that the widget list works with; LocaleTieBreakComparator reads the locale from here to
 * lowercase names when breaking sort ties.
 */
package activities.list;

import androidx.lifecycle.ViewModel;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import filtering.FilterHost;

import localization.LocalizationService;

import resources.ResourceProvider;

import activity.ActivityRepository;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetCollectionViewModel extends ViewModel {

    public final ActivityRepository dataSource;
    public final LocalizationService featureFlags;
    public final Locale locale;
    public final ResourceProvider navigator;
    public final FilterHost store;
    /**
     * Not set by the constructor, so it stays null until assigned; as a LinkedHashMap it keeps its
     * keys in insertion order.
     */
    public LinkedHashMap<Integer, List<WidgetCollectionView.WidgetItem>> widgetsBySection;

    public WidgetCollectionViewModel(ActivityRepository repository, FilterHost filterHost, ResourceProvider resourceProvider, LocalizationService localizer, Locale locale) {
        // Only the locale is null-checked; the other dependencies are stored as given.
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.dataSource = repository;
        this.store = filterHost;
        this.navigator = resourceProvider;
        this.featureFlags = localizer;
        this.locale = locale;
    }
}
