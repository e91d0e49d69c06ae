/*
 * Editorial page feature: decodeParams turns a JSON element into EditorialPageData, createFragment
 * maps that data to an EditorialPageFragment whose page URI the repository resolves from the file
 * name, and getRedirectionHash keys the page by feature key and file name. The repository comes in
 * through the constructor from EditorialFeatureFactory. The Json instance is looked up from the
 * service locator on each decode.
 */
package app.editorial.di;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.editorial.EditorialPageFragment;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import com.allevan.lorroren.editorial.EditorialPageData;
import com.allevan.lorroren.editorial.EditorialPageLayoutData;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import editorial.EditorialPageRepository;

import feature.FeatureBase;
import feature.LayoutData;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import layout.EncodedLayoutData;

import registry.ArgumentsHolder;

import resolution.BindingResolver;

public final class EditorialPageFeature extends FeatureBase {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every instance and by the module's registration; every RedirectionHash built in
     * this class uses it as well.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("LorroRen.EditorialPage", 1);
    public final EditorialPageRepository repository;
    public final FeatureKey featureKey;

    @Override
    public Object decodeParams(JsonElement params) {
        EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        BindingResolver resolver = ServiceLocator.getResolver();
        Object[] parameters = new Object[0];
        Unit noQualifier = Unit.INSTANCE;
        // Json is resolved again on every call, with no qualifier and no parameters, so decoding
        // uses whatever serializers module the bound instance carries.
        Json json = (Json) DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), noQualifier, new ArgumentsHolder(Arrays.copyOf(parameters, 0))));
        Object decoded;
        try {
            // The serializer is looked up for the EditorialPageData type in that module.
            decoded = json.decodeFromJsonElement(DependencyResolver.serializer(json.getSerializersModule(), Reflection.typeOf(EditorialPageData.class)), params);
        } catch (SerializationException e) {
            // A malformed element is logged together with the exception and then rethrown, so
            // callers still see the failure.
            FeatureUtils.logError(ServiceLocator.getResolver().getLogger(),
                    LogFormatter.format(companion, new StringBuilder("JsonElement decoding of "), " went wrong: ", e),
                    null, null, new Object[0], 6);
            throw e;
        }
        return (EditorialPageData) decoded;
    }

    @Override
    public Fragment createFragment(Object o) throws LayoutData.InvalidParametersException {
        EditorialPageData params = (EditorialPageData) o;
        // A null URI means the repository cannot resolve this file name. In that case the
        // parameters are encoded back to JSON and carried in InvalidParametersException, and no
        // fragment is built.
        Uri fileUri = repository.resolvePageUri(params.fileName);
        if (fileUri == null) {
            JsonElement element = EncodedLayoutData.Encoding.toJsonElement(params);
            throw new LayoutData.InvalidParametersException(element);
        }
        String guideUri = fileUri.toString();

        EditorialPageData.Analytics analytics = params.analytics;
        // Built from the same key and file name as getRedirectionHash, so the layout data and the
        // feature agree: for file name a, both give RedirectionHash(FEATURE_KEY, a).
        RedirectionHash redirectionHash = new RedirectionHash(FEATURE_KEY, params.fileName);
        EditorialPageLayoutData layoutData = new EditorialPageLayoutData(guideUri, analytics, redirectionHash);

        return new EditorialPageFragment(layoutData);
    }

    @Override
    public RedirectionHash getRedirectionHash(Object o) {
        EditorialPageData params = (EditorialPageData) o;
        return new RedirectionHash(FEATURE_KEY, params.fileName);
    }

    public EditorialPageFeature(EditorialPageRepository repository) {
        this.repository = repository;
        this.featureKey = FEATURE_KEY;
    }

    @Override
    public FeatureKey getFeatureKey() {
        return featureKey;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
