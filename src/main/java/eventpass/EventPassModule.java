/*
 * Registers the event pass bindings with a registrar. It adds a provider that makes
 * BarcodeViewModel instances under the ViewModel type, and the feature itself under
 * EventPassFeature.KEY, which FeatureBinder builds. checkResolver only rejects a null resolver.
 */
package eventpass;

import androidx.lifecycle.ViewModel;

import app.registry.Registrar;
import app.container.BindingType;
import app.di2.Assembly;
import app.eventpass.EventPassFeature;
import app.resolver.BindingResolver;
import app.util.FeatureUtils;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class EventPassModule implements Assembly {
    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        BarcodeViewModelBinder vmBinder = BarcodeViewModelBinder.INSTANCE;
        BarcodeViewModelProvider vmProvider = new BarcodeViewModelProvider(vmBinder);
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingType.PROVIDER, BarcodeViewModel.class, vmProvider);
        // Throws NullPointerException if the companion is null, before the key is read.
        Objects.requireNonNull(EventPassFeature.Companion);
        FeatureUtils.bindFeature(registrar, EventPassFeature.KEY, FeatureBinder.INSTANCE);
    }

    @Override
    public void checkResolver(BindingResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }
}
