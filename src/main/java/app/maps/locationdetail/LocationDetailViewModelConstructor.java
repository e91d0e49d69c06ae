/*
 * Exposes the LocationDetailViewModel constructor as a three-argument function, so dependency code
 * can build the view model generically. The super call passes arity 3, the target class and a
 * constructor descriptor. invoke casts its arguments by position to localization service, maps
 * repository and widget resolver, so wrong order throws ClassCastException and null throws from
 * the parameter checks.
 */
package app.maps.locationdetail;

import localization.LocalizationService;

import maps2.MapsRepository;

import kotlin.jvm.functions.Function3;

import qi.i_2;

import widgets.WidgetResolver;

import kotlin.jvm.internal.Intrinsics;

public final class LocationDetailViewModelConstructor extends i_2 implements Function3 {
    public static final LocationDetailViewModelConstructor INSTANCE = new LocationDetailViewModelConstructor();

    public LocationDetailViewModelConstructor() {
        super(3, LocationDetailViewModel.class, "<init>", "<init>(Lcom/allevan/core/localization/service/LocalizationService;Lcom/allevan/maps/recipe/MapsRepository;Lcom/allevan/lorroren/widgets/resolver/WidgetResolver;)V", 0);
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        LocalizationService p0 = (LocalizationService) first;
        MapsRepository p1 = (MapsRepository) second;
        WidgetResolver p2 = (WidgetResolver) third;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        // Each call creates a separate view model.
        return new LocationDetailViewModel(p0, p1, p2);
    }
}
