/*
 * Value type keyed by name: equals and hashCode use only name, so instances with the same name
 * compare equal. Initialising the class reads the primary aspect from its lazy source into PRIMARY
 * and TRACKING, and also gets the values of the secondary and tertiary lazy sources.
 */
package app.services;

import aspects.AspectSource;
import aspects.AspectSources;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import stdlib.SynchronizedLazy;

/**
 * An aspect definition for Services, identified by its name.
 */
public final class ServiceAspect {

    public final String name;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final ServiceAspect PRIMARY;
    /** The primary aspect, under the name the tracking registration reads it by. */
    public static final ServiceAspect TRACKING;

    static {
        // getValue on the SynchronizedLazy builds the source if it has not been built yet, so
        // loading this class can start aspect-source initialisation.
        PRIMARY = ((AspectSource) ((SynchronizedLazy) AspectSources.primarySource).getValue()).getAspect();
        TRACKING = PRIMARY;
        ((AspectSource) ((SynchronizedLazy) AspectSources.secondarySource).getValue()).getAspect();
        ((AspectSource) ((SynchronizedLazy) AspectSources.tertiarySource).getValue()).getAspect();
        new ServiceAspect("crowdconnected");
        new ServiceAspect("onesignal");
    }

    public ServiceAspect(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceAspect)) {
            return false;
        }
        ServiceAspect other = (ServiceAspect) o;
        // Intrinsics.areEqual handles null, although the constructor already rejects a null name.
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "ServiceAspect(name=" + this.name + ")";
    }

    /**
     * Companion has no members here, and its constructor ignores the DefaultConstructorMarker
     * argument.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
