/*
 * On every event, launches a CurrentLocationJob built from that event and the fragment, in the
 * scope KotlinExtensions.lifecycleScope gives for a LifecycleOwner obtained from the fragment.
 */
package geomap.ui;

import androidx.lifecycle.LifecycleOwner;

import common.KotlinExtensions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;

import maps.Event;
import maps.Observer;

public final class ViewCreatedObserver implements Observer {
    public final GeoMapFragment fragment;

    public ViewCreatedObserver(GeoMapFragment fragment) {
        this.fragment = fragment;
    }

    public final void onChanged(Event event) {
        GeoMapFragment fragment = this.fragment;
        KProperty[] kProperties = GeoMapFragment.viewBindingProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LifecycleOwner viewLifecycleOwner = fragment.I();
        // No result is awaited; onChanged returns as soon as the job is launched.
        BuildersKt.launch$default(KotlinExtensions.lifecycleScope(viewLifecycleOwner), null, null, new CurrentLocationJob(event, fragment, null), 3, null);
    }
}
