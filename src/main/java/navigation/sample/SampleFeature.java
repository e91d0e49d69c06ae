/*
 * Feature for the sample screen, identified by a fixed key. Its JSON parameters are decoded into
 * SampleData through the container's Json codec. That data drives both the fragment it creates and
 * the redirection hash built from the title and label. A failed decode is logged and the exception
 * is rethrown.
 */
package navigation.sample;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.sample.SampleData;
import com.allevan.lorroren.sample.SampleLayoutData;

import feature.FeatureBase;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElement;

import layout.EncodedLayoutData;

import registry.ArgumentsHolder;

import resolution.BindingResolver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import sampleview.SampleFragment;

import kotlinx.serialization.SerializationException;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

public final class SampleFeature extends FeatureBase {
    public static final SampleFeatureCompanion Companion = new SampleFeatureCompanion(null);
    /**
     * Every instance shares this key through its key field, and each redirection hash is built
     * with it.
     */
    public static final FeatureKey sampleKey = new FeatureKey("LorroRen.Sample", 1);

    public static final class SampleFeatureCompanion {
        public SampleFeatureCompanion(DefaultConstructorMarker marker) {
        }
    }

    public final FeatureKey key = sampleKey;

    @Override
    public FeatureKey getFeatureKey() {
        return this.key;
    }

    public RedirectionHash buildRedirection(SampleData sampleData) {
        Intrinsics.checkNotNullParameter(sampleData, "params");
        // The hash text is the title, one space, then the label; e.g. title "Demo" and label "A"
        // give "Demo A".
        return new RedirectionHash(sampleKey, sampleData.title + ' ' + sampleData.label);
    }

    @Override
    public Fragment createFragment(Object o) throws NoSuchMethodException {
        // The cast runs before the null check, so an argument that is not SampleData fails with
        // ClassCastException; the layout data takes the label first, then the title.
        SampleData sampleData = (SampleData) o;
        Intrinsics.checkNotNullParameter(sampleData, "params");
        return new SampleFragment(new SampleLayoutData(sampleData.label, sampleData.title, buildRedirection(sampleData)));
    }

    @Override
    public Object decode(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        EncodedLayoutData.EncodedLayoutDataCompanion companion = EncodedLayoutData.Companion;
        BindingResolver resolver = ServiceLocator.getResolver();
        Object[] args = new Object[0];
        // The codec is looked up again on every decode, with Unit as qualifier and no arguments.
        Json codec = (Json) DependencyResolver.resolve(resolver.resolveBinding(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(args, 0))));
        Object decoded;
        try {
            // A serializer for the SampleData type is found through the codec's serializers module
            // and then applied to the raw element.
            decoded = codec.decodeFromJsonElement(DependencyResolver.serializerFor(codec.getSerializersModule(), Reflection.typeOf(SampleData.class)), params);
        } catch (SerializationException e) {
            // Log the decoding failure, then rethrow it.
            FeatureUtils.log(ServiceLocator.getResolver().getLogger(), LogFormatter.format(companion, androidx.activity.c_2.a("JsonElement decoding of "), " went wrong: ", e),
                    null, null, new Object[0], 6);
            throw e;
        }
        return (SampleData) decoded;
    }

    @Override
    public RedirectionHash buildRedirection(Object o) {
        // Bridges the untyped override to the SampleData version; any other argument type throws
        // ClassCastException.
        return buildRedirection((SampleData) o);
    }
}
