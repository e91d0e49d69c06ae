/*
 * Maps each analytics Provider to a Title, so one name can be reported under a different title per
 * provider. The constructor seeds the map with the given name as the default provider's title.
 * setTitle adds or replaces a provider's entry, and titleFor looks up the provider, then falls
 * back to the default provider's entry. setName and nameFor forward to these two methods.
 */
package app.analytics;

import analytics.events.Aspects;
import analytics.events.Provider;

import app.assets.SerializationHelper;

import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ProviderTitles {

    private static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public Map<Provider, Title> titles;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public interface Title {
        String getTitle();
    }

    public ProviderTitles(String name) {
        Pair[] pairs = new Pair[1];
        Provider.Companion providerCompanion = Provider.Companion;
        // The value is not used; reading the field loads the provider holder.
        Lazy primaryProvider = Aspects.primaryProvider;
        Intrinsics.checkNotNullParameter(providerCompanion, "<this>");
        // The default provider comes from a Lazy, so every instance keys its first entry with the
        // same Provider object that titleFor's fallback looks up.
        Provider defaultProvider = (Provider) ((Lazy) Aspects.defaultProvider).getValue();
        Objects.requireNonNull(Companion);
        FixedTitle fixedTitle = new FixedTitle(name);
        pairs[0] = new Pair<>(defaultProvider, fixedTitle);
        this.titles = ei.b0_2.c0(pairs);
    }

    public final String titleFor(Provider provider) {
        String title;
        Intrinsics.checkNotNullParameter(provider, "provider");
        Title title2 = this.titles.get(provider);
        // Example: an instance built with "item_id" and no other entries misses for any other
        // provider, then finds the default entry and returns "item_id".
        if (title2 == null) {
            // Fall back to the title registered for the default provider.
            Map<Provider, Title> titles = this.titles;
            Provider.Companion providerCompanion = Provider.Companion;
            Lazy primaryProvider = Aspects.primaryProvider;
            Intrinsics.checkNotNullParameter(providerCompanion, "<this>");
            title2 = titles.get((Provider) ((Lazy) Aspects.defaultProvider).getValue());
        }
        // Returns null when neither lookup finds an entry, or when the stored Title's getTitle
        // returns null.
        return (title2 == null || (title = title2.getTitle()) == null) ? null : title;
    }

    public final void setTitle(Provider provider, String name) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Map<Provider, Title> titles = this.titles;
        Objects.requireNonNull(Companion);
        // put replaces any earlier entry for that provider, including the default one from the
        // constructor, so a later titleFor returns the newest name.
        titles.put(provider, new FixedTitle(name));
    }

    /** setTitle and titleFor under the names the trackers call them by. */
    public final void setName(Provider provider, String name) {
        setTitle(provider, name);
    }

    public final String nameFor(Provider provider) {
        return titleFor(provider);
    }

    /**
     * Stores the name in both key and title; equals and hashCode read only key, which holds the
     * same string that getTitle returns.
     */
    public static final class FixedTitle implements Title {

        public final String key;
        public final String title;

        public FixedTitle(String name) {
            this.key = name;
            this.title = name;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FixedTitle)) {
                return false;
            }
            return Intrinsics.areEqual(this.key, ((FixedTitle) obj).key);
        }

        @Override
        public String getTitle() {
            return this.title;
        }

        public int hashCode() {
            return this.key.hashCode();
        }

        public String toString() {
            StringBuilder builder = androidx.activity.c_2.a("Name(name=");
            return SerializationHelper.appendChar(builder, this.key, ')');
        }
    }
}
