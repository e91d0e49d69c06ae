/*
 * Plugs the magic-link onboarding page into the layout factory. decodeParams turns the page's JSON
 * params into IxsaTixOnboardingData using the Json from ServiceLocator. buildLayout opens an
 * IxsaTixFragment with the page id and those params.
 */
package ui;

import app.ixsatix.IxsaTixFragment;
import app.onboarding.LayoutFactory;
import app.dependency.ArgumentsHolder;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;
import com.allevan.ticketing.providers.calrerel.login.data.IxsaTixOnboardingData;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import onboarding3.OnboardingPageFragment;

/** The onboarding page of the Calrerel login by magic link: its params decode into IxsaTixOnboardingData. */
public final class OnboardingLayout extends LayoutFactory {
    public static final OnboardingPageKey pageKey = new OnboardingPageKey("Ticketing.Calrerel.OnboardingPage.MagicLink", 1);

    @Override
    public app.data.EncodedLayoutData decodeParams(JsonElement element) {
        // Resolves Json by its Kotlin class with Unit and an empty argument holder, then unwraps
        // the resolution.
        Json json = (Json) DependencyResolver.unwrap(ServiceLocator.get().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        return json.decodeFromJsonElement(IxsaTixOnboardingData.Companion.serializer(), element);
    }

    @Override
    public OnboardingPageFragment buildLayout(app.data.EncodedLayoutData params, String pageId) throws NoSuchMethodException {
        // params must be what decodeParams returned; any other EncodedLayoutData throws
        // ClassCastException here.
        return new IxsaTixFragment(pageId, (IxsaTixOnboardingData) params);
    }
}
