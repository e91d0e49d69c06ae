/*
 * Static helpers shared across the app. Logger wrappers fix the level and copy args before calling
 * Logger.log; with mask, the 4 bit drops the throwable, and of the Logger-taking wrappers only
 * logError forwards the tag. Other helpers register Feature bindings with a Registrar, wrap a
 * ProjectScope in handle, store or module objects, read and write Bundle values, compute distance,
 * lerp and binomial counts, interleave strings and build an index-to-widgets map. The singleton
 * INSTANCE also serves as a ValueSupplier reading FlagSource, and no helper keeps mutable state.
 */
package app.util;

import android.os.Bundle;

import androidx.fragment.app.m0_2;

import app.container.Binding;
import app.container.BindingType;
import app.localstorage.LorroRenModule;
import app.localstorage.ProjectScope;
import app.localstorage.ScopeStore;
import app.scope.ScopeHandle;
import app.widgetcollection2.CellLayoutComparator;

import collections.CollectionUtils;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellData;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;

import config.FlagSource;

import feature.Feature;

import flags.FlagLoader;
import flags.FlagLoaders;
import flags.ValueSupplier;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import logging.LogLevel;
import logging.Logger;

import kotlin.jvm.internal.Reflection;

import registry.Registrar;

import resolver.ResourceProvider;

import kotlin.jvm.internal.Intrinsics;

public class FeatureUtils implements ValueSupplier {
    /**
     * The one shared object of this class; only get needs an instance, and every other method is
     * static.
     */
    public static final FeatureUtils INSTANCE = new FeatureUtils();

    /** The stored value, to be edited and committed. */
    public static <T> persistence.ScopedValue<T> from(persistence.ScopedValue<T> value) {
        return value;
    }

    /**
     * The 4 bit of mask drops the throwable, tag is never passed on, and args must be non-null
     * because its length is read. For example, mask 4 with an exception logs only the message and
     * args at DEBUG.
     */
    public static void logDebug(Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        if ((mask & 4) != 0) {
            throwable = null;
        }
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        logger.log(LogLevel.DEBUG, message, null, throwable, Arrays.copyOf(args, args.length));
    }

    /** The core of the app as features log and track through it: its log tag. */
    public static final class Core {
        public String tag() {
            return "Core";
        }
    }

    private static final Core CORE = new Core();

    public static Core core() {
        return CORE;
    }

    /** Logs an info line under the tag, through the installed root's logger. */
    public static void log(String tag, String message) {
        ServiceLocator.current().getLogger().log(app.logging.LogLevel.INFO, message, tag, null);
    }

    /** Tracks the event through the installed root's analytics. */
    public static void trackEvent(Core core, app.analytics.AnalyticsListener event) {
        BundleUtils.trackEvent(ServiceLocator.getDateTimeSettings(), event);
    }

    /** Logs a debug line under the tag, through the installed root's logger. */
    public static void logDebug(String tag, String message) {
        ServiceLocator.current().getLogger().log(app.logging.LogLevel.DEBUG, message, tag, null);
    }

    /**
     * Only the message and a copy of args reach the logger at INFO; tag and throwable arrive as
     * null whatever the caller passes.
     */
    public static void logInfo(Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        logger.log(LogLevel.INFO, message, null, null, Arrays.copyOf(args, args.length));
    }

    /**
     * Registers function2 as a PROVIDER binding for the Feature class under featureKey and returns
     * the registrar's result; bindFeature and registerFeature delegate here unchanged. Only
     * featureKey is null-checked, so a null registrar fails at the register call.
     */
    public static final Binding provideFeature(Registrar registrar, FeatureKey featureKey, Function2 function2) {
        Intrinsics.checkNotNullParameter(featureKey, "featureKey");
        return registrar.register(Reflection.getOrCreateKotlinClass(Feature.class), BindingType.PROVIDER, featureKey, function2);
    }

    public static final Binding bindFeature(Registrar registrar, FeatureKey featureKey, Function2 function2) {
        return provideFeature(registrar, featureKey, function2);
    }

    public static final Binding registerFeature(Registrar registrar, FeatureKey featureKey, Function2 function2) {
        return provideFeature(registrar, featureKey, function2);
    }

    /**
     * The only Logger wrapper that passes tag through; args must be non-null, and the copy keeps
     * the logger from changing the caller's array.
     */
    public static final void logError(Logger logger, String message, String tag, Throwable throwable, Object... args) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(args, "args");
        logger.log(LogLevel.ERROR, message, tag, throwable, Arrays.copyOf(args, args.length));
    }

    /** logErrorDefault, under the name PersistedValueProperty calls it by. */
    public static void logErrorWithDefaults(Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        logErrorDefault(logger, message, tag, throwable, args, mask);
    }

    /** The project scope the onboarding's storage nests under: the scope itself. */
    public static ProjectScope toProjectScope(ProjectScope projectScope) {
        Intrinsics.checkNotNullParameter(projectScope, "<this>");
        return projectScope;
    }

    /**
     * Always drops the tag, and drops the throwable when mask has the 4 bit. Mask 5 logs at ERROR
     * with neither; mask 1 keeps the throwable.
     */
    public static void logErrorDefault(Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        logError(logger, message, null, (mask & 4) != 0 ? null : throwable, args);
    }

    // Sums the combination counts for the given widths, limited by last per element
    public static int countArrangements(int[] pancakes, int last, boolean containsZeroPancakes) {
        // Returns 0 when pancakes has fewer than two elements, because the outer loop stops before
        // the last one. Example: {2, 1} with last 5 and no zeros gives total 3 and a single step
        // at plate 0 with pancake 1, leaving 2 pancakes and 2 plates, so binomial(1, 0) = 1 and
        // the result is 1. With last 1, the 2 left exceeds last and the count drops to 0.
        int numberOfArrangements = 0;
        int totalPancakes = 0;
        for (int i : pancakes) {
            totalPancakes += i;
        }
        final int platesWithPancakes = pancakes.length;

        // A plate's bit is set before its inner loop and cleared after each pass, so the zero
        // check never holds on a plate's first pass. A bit left by a plate whose value is 1 or
        // less stays set for later plates, and at 32 or more elements the shift wraps, because
        // Java uses only the low five bits of the count.
        int usedPlates = 0x0;

        for (int plate = 0; plate < platesWithPancakes - 1; plate++) {
            final int mask = (0x1 << plate);
            usedPlates |= mask;
            int pancake;
            for (pancake = 1; pancake < pancakes[plate]; pancake++) {
                int pancakesLeft = totalPancakes - pancake;
                int platesLeft = platesWithPancakes - plate;
                int combinationsLeft = binomial(pancakesLeft - 1, platesLeft - 2);
                if (containsZeroPancakes && usedPlates == 0x0) {
                    int platesToBeEmpty = platesLeft - 1;
                    if (pancakesLeft - platesToBeEmpty >= platesToBeEmpty) {
                        // Subtract invalid combinations
                        int invalidCombinations = binomial(pancakesLeft - platesLeft, platesLeft - 2);
                        combinationsLeft -= invalidCombinations;
                    }
                }
                if (platesLeft - 1 > 1) {
                    int invalidCombinations = 0;
                    // Sums binomial(pancakesLeft - i - 1, platesLeft - 3) over each size i above
                    // last, down from the largest size one plate could take; the sum is then
                    // scaled by the number of plates after this one.
                    for (int i = pancakesLeft - (platesLeft - 2); i > last; i--) {
                        invalidCombinations += binomial(pancakesLeft - i - 1, platesLeft - 3);
                    }
                    combinationsLeft -= (platesWithPancakes - plate - 1) * invalidCombinations;
                } else {
                    if (pancakesLeft > last) {
                        combinationsLeft--;
                    }
                }
                numberOfArrangements += combinationsLeft;
                usedPlates &= ~mask;
            }
            // pancake ends as the larger of pancakes[plate] and 1, and that amount leaves the
            // running total before the next plate.
            totalPancakes -= pancake;
        }
        return numberOfArrangements;
    }

    /**
     * Computes C(n, k) in int by multiplying n down to the larger of k and n - k, dividing by 1, 2
     * and onward up to the smaller one along the way. Each division is exact, because a product of
     * j consecutive integers is divisible by j!, but large values overflow silently. Example:
     * binomial(5, 2) goes 5/1 = 5, then 20/2 = 10.
     */
    public static int binomial(int n, int k) {
        int limit = n - k;
        // Makes limit the larger of k and n - k so fewer terms are multiplied; binomial(5, 3) runs
        // exactly like binomial(5, 2).
        if (limit <= k) {
            int smaller = limit;
            limit = k;
            k = smaller;
        }
        int result = 1, divisor = 1;
        while (n > limit) {
            result *= n--;
            if (divisor <= k) {
                result /= divisor++;
            }
        }
        // Apply the divisors left over after the loop
        while (divisor <= k) {
            result /= divisor++;
        }
        return result;
    }

    /**
     * Stores under the fixed key "value": Double and Long keep their types, and anything else
     * becomes its toString text, so Integer 5 is stored as "5" and a null value throws
     * NullPointerException.
     */
    public static void putBundleValue(Bundle bundle, Object conditionalUserPropertyFieldValue) {
        if (conditionalUserPropertyFieldValue instanceof Double) {
            bundle.putDouble("value", (Double) conditionalUserPropertyFieldValue);
        } else if (conditionalUserPropertyFieldValue instanceof Long) {
            bundle.putLong("value", (Long) conditionalUserPropertyFieldValue);
        } else {
            bundle.putString("value", conditionalUserPropertyFieldValue.toString());
        }
    }

    /**
     * Euclidean distance via Math.hypot; (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float x = x2 - x1;
        float y = y2 - y1;
        return (float)Math.hypot(x, y);
    }

    /**
     * Fraction 0 gives start, 1 gives end, and values outside 0..1 extrapolate: start 0, end 10,
     * fraction 1.5 gives 15.
     */
    public static float lerp(float start, float end, float fraction) {
        return (1 - fraction) * start + fraction * end;
    }


    /**
     * first must be as long as second or one char longer, else IllegalArgumentException; chars
     * alternate starting with first, so "ace" and "bd" give "abcde".
     */
    public static String interleave(String first, String second) {
        if (first.length() - second.length() < 0 || first.length() - second.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        StringBuilder merged = new StringBuilder(first.length() + second.length());

        for (int i = 0; i < first.length(); i++) {
            merged.append(first.charAt(i));

            if (second.length() > i) {
                merged.append(second.charAt(i));
            }
        }

        return merged.toString();
    }

    /**
     * An absent key or a null value yields defaultValue, an instance of expectedType or a subclass
     * is returned as is, and anything else throws. A Long passes for Number but throws for String.
     */
    public static Object getTypedBundleValue(Bundle bundle, String key, Class expectedType, Object defaultValue) {
        final Object bundleUserPropertyFieldValue = bundle.get(key);
        if (bundleUserPropertyFieldValue != null) {
            if (expectedType.isAssignableFrom(bundleUserPropertyFieldValue.getClass())) {
                return bundleUserPropertyFieldValue;
            } else {
                throw new IllegalStateException(String.format(
                        "Invalid conditional user property field type. "
                                + "'%s' expected [%s] but was [%s]",
                        key,
                        expectedType.getCanonicalName(),
                        bundleUserPropertyFieldValue.getClass().getCanonicalName()));
            }
        }
        return defaultValue;
    }

    /** buildWidgetMap under the name the location list calls it by. */
    public static final LinkedHashMap widgetsByPosition(List list, ResourceProvider resourceProvider) {
        return buildWidgetMap(list, resourceProvider);
    }

    /**
     * Keeps the first entry per index in list order, sorts the survivors with
     * CellLayoutComparator, and for each passes its collection.collection and the resolver to
     * m0_2.s, mapping the index to the result only when it is not empty. Insertion order follows
     * the sorted order, and non-WidgetCollectionCellLayoutData elements fail the cast.
     */
    public static final LinkedHashMap<Integer, List<WidgetCollectionView.WidgetItem>> buildWidgetMap(List list, ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(resourceProvider, "widgetResolver");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            if (hashSet.add(((WidgetCollectionCellLayoutData) next).index)) {
                arrayList.add(next);
            }
        }
        Iterator iterator = CollectionUtils.sortedWith(arrayList, new CellLayoutComparator()).iterator();
        while (iterator.hasNext()) {
            WidgetCollectionCellLayoutData widgetCollectionCellLayoutData = (WidgetCollectionCellLayoutData) iterator.next();
            Collection s = m0_2.s(widgetCollectionCellLayoutData.collection.collection, resourceProvider);
            if (true ^ s.isEmpty()) {
                linkedHashMap.put(widgetCollectionCellLayoutData.index, s);
            }
        }
        return linkedHashMap;
    }

    /**
     * Calls FlagSource.INSTANCE.get() on every call and returns its value().
     */
    @Override
    public Object get() {
        final FlagLoader binding = FlagLoaders.DEFAULT_LOADER;
        return FlagSource.INSTANCE.get().value();
    }

    /**
     * As logDebug but at WARN: the 4 bit of mask drops the throwable, and the tag is never passed
     * on.
     */
    public static void logWarn(Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        if ((mask & 4) != 0) {
            throwable = null;
        }
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        logger.log(LogLevel.WARN, message, null, throwable, Arrays.copyOf(args, args.length));
    }

    /** An error with no tag, cause or arguments. */
    public static void logError(Logger logger, String message) {
        logError(logger, message, null, null);
    }

    /** A warning with no tag, error or arguments. */
    public static void logWarn(Logger logger, String message) {
        logWarn(logger, message, null, null, new Object[0], 0);
    }

    /** logWarn under the name ObjectLoader calls it by. */
    public static void logWarn$default(Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        logWarn(logger, message, tag, throwable, args, mask);
    }

    /**
     * Despite its plain name, this logs at ERROR through logErrorDefault, with the tag dropped.
     */
    public static void log(Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        logErrorDefault(logger, message, tag, throwable, args, mask);
    }

    public static void logDebug$default(Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        logDebug(logger, message, tag, throwable, args, mask);
    }

    public static void logWarning(Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        logWarn(logger, message, tag, throwable, args, mask);
    }

    /**
     * Each wrapAs call builds a new object around the scope and caches nothing, so two calls give
     * two distinct objects.
     */
    public static final ScopeHandle wrapAsHandle(ProjectScope projectScope) {
        Intrinsics.checkNotNullParameter(projectScope, "<this>");
        return new ScopeHandle(projectScope);
    }

    public static final ScopeStore wrapAsStore(ProjectScope projectScope) {
        Intrinsics.checkNotNullParameter(projectScope, "<this>");
        return new ScopeStore(projectScope);
    }

    public static final LorroRenModule wrapAsModule(ProjectScope projectScope) {
        Intrinsics.checkNotNullParameter(projectScope, "<this>");
        return new LorroRenModule(projectScope, 2);
    }

    /** The project's "lorroRen" scope, under which the inbox keeps its offline items. */
    public static final LorroRenModule wrapAsJ(ProjectScope projectScope) {
        return wrapAsModule(projectScope);
    }

    /**
     * Copies index and collection into a new layout-data object, the element type buildWidgetMap
     * reads.
     */
    public static final WidgetCollectionCellLayoutData toLayoutData(WidgetCollectionCellData widgetCollectionCellData) {
        Intrinsics.checkNotNullParameter(widgetCollectionCellData, "<this>");
        return new WidgetCollectionCellLayoutData(widgetCollectionCellData.index, widgetCollectionCellData.collection);
    }
}
