/*
 * Collects static helpers that share no state apart from the "navigationButtonsFlags" key in
 * fragment arguments, which the flag setter, getter and bit tests all read or write.
 * Project-switching JSON is decoded with a Json instance resolved from the service locator, then
 * copied into the layout data model. Key/value pairs become a Bundle by runtime type, and back
 * navigation pops a parent fragment manager or falls back to the activity. findBestBreak charges
 * per-character costs to six modes and uses ceilAndCount and the character predicates to choose
 * the cheapest. The class also implements two interfaces through a() and b().
 */
package app.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.datetime.DateTimeSettings;
import app.localstorage.InstallationStore;
import app.localstorage.ProjectScope;
import app.localstorage.StorageAccessor;

import com.allevan.lorroren.multiproject.ProjectSwitchingData;
import com.allevan.lorroren.multiproject.ProjectSwitchingLayoutData;

import di.i_2;
import kotlin.Unit;

import h3.y8_2;

import java.io.Serializable;
import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import lh.ArgumentsHolder;

import localization.Localizer;

import metrics.aggregate.MetricsPlugin;

import navigation.NavigationEvent;

import kotlinx.serialization.SerializationException;

import q3.h1_2;
import q3.i1_2;
import q3.j1_2;

import qh.Logger;

import kotlin.jvm.internal.Reflection;

import rk.r_2;

import sk.NavigationUtils;

import kotlin.jvm.internal.Intrinsics;

import vk.a0_2;
import vk.b0_2;
import vk.h0_2;

import y8.EncodedLayoutData;

import app.items.p;

public class BundleUtils implements h1_2, r_2 {

    public static String[] easingNames = new String[] {"standard", "accelerate", "decelerate", "linear"};

    /**
     * Two distinct objects of the same class; it has no instance fields, so a() and b() behave the
     * same on either.
     */
    public static final BundleUtils instance = new BundleUtils();
    public static final BundleUtils alternateInstance = new BundleUtils();

    /**
     * Resolves a Json decoder from the global bindings and decodes the element with the serializer
     * that its serializers module gives for ProjectSwitchingData. On a SerializationException it
     * logs the failure and then rethrows it, so the caller still sees the error.
     */
    public static final ProjectSwitchingData decodeProjectSwitchingData(JsonElement json) {
        // A zero-length argument list is handed to the resolver, so the Json binding is looked up
        // without parameters.
        Object[] params = new Object[0];
        kotlinx.serialization.json.Json decoder = (kotlinx.serialization.json.Json) DependencyResolver.get(ServiceLocator.getBindings().resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(params, 0))));
        try {
            return (ProjectSwitchingData) decoder.decodeFromJsonElement(DependencyResolver.serializer(decoder.getSerializersModule(), Reflection.typeOf(ProjectSwitchingData.class)), json);
        } catch (SerializationException e) {
            Logger logger = ServiceLocator.getBindings().getLogger();
            StringBuilder sb = new StringBuilder("JsonElement decoding of ");
            FeatureUtils.logError(logger, LogFormatter.format(EncodedLayoutData.Companion, sb, " went wrong: ", e), null, null, new Object[0], 6);
            throw e;
        }
    }

    /**
     * Copies the decoded data field by field into the layout model. A missing date still yields a
     * ProjectDate with null start and end, and a missing onboarding analytics block yields null.
     * The project, content and analytics objects are dereferenced without checks, so they must be
     * non-null.
     */
    public static final ProjectSwitchingLayoutData toProjectSwitchingLayoutData(ProjectSwitchingData projectSwitchingData) {
        ProjectSwitchingData.Project project = projectSwitchingData.getProject();
        ProjectSwitchingData.Project.ProjectDate date = project.getDate();
        ProjectSwitchingData.Project.Content content = project.getContent();
        return new ProjectSwitchingLayoutData(
            new ProjectSwitchingLayoutData.Project(
                project.getName(),
                new ProjectSwitchingLayoutData.Project.ProjectDate(
                    date != null ? date.getStart() : null,
                    date != null ? date.getEnd() : null
                ),
                project.getImage(),
                new ProjectSwitchingLayoutData.Project.Content(content.getProject(), content.getOtaApiUrl())
            ),
            new ProjectSwitchingLayoutData.Analytics(projectSwitchingData.getAnalytics().getScreenName()),
            projectSwitchingData.getOnboardingAnalytics() != null
                ? new ProjectSwitchingLayoutData.OnboardingAnalytics(
                    projectSwitchingData.getOnboardingAnalytics().getScreenName(),
                    projectSwitchingData.getOnboardingAnalytics().getFeatureName()
                )
                : null
        );
    }

    /**
     * Arguments are created and attached first when absent, so the read below and the write share
     * the same Bundle.
     */
    public static final void setNavigationButtonsFlags(Fragment fragment, int flags) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        // New bits are OR-ed into the stored ones, so flags only accumulate and none are cleared
        // here: stored 1 plus flags 16 gives 17.
        arguments.putInt("navigationButtonsFlags", flags | getNavigationButtonsFlags(fragment));
    }

    /**
     * Builds a Bundle sized to the pair count; each pair's t_3 is cast to the String key and u is
     * the value. A later pair with the same key overwrites an earlier one. Unsupported value types
     * throw IllegalArgumentException naming the type and key.
     */
    public static final Bundle toBundle(i_2... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (i_2 pair : pairs) {
            String selectorPair = (String) pair.t_3;
            Object selector = pair.u;
            // A null value is still stored under its key, as a null string.
            if (selector == null) {
                bundle.putString(selectorPair, null);
            } else if (selector instanceof Boolean) {
                bundle.putBoolean(selectorPair, (Boolean) selector);
            } else if (selector instanceof Byte) {
                bundle.putByte(selectorPair, ((Number) selector).byteValue());
            } else if (selector instanceof Character) {
                bundle.putChar(selectorPair, (Character) selector);
            } else if (selector instanceof Double) {
                bundle.putDouble(selectorPair, ((Number) selector).doubleValue());
            } else if (selector instanceof Float) {
                bundle.putFloat(selectorPair, ((Number) selector).floatValue());
            } else if (selector instanceof Integer) {
                bundle.putInt(selectorPair, ((Number) selector).intValue());
            } else if (selector instanceof Long) {
                bundle.putLong(selectorPair, ((Number) selector).longValue());
            } else if (selector instanceof Short) {
                bundle.putShort(selectorPair, ((Number) selector).shortValue());
            } else if (selector instanceof Bundle) {
                bundle.putBundle(selectorPair, (Bundle) selector);
            } else if (selector instanceof CharSequence) {
                bundle.putCharSequence(selectorPair, (CharSequence) selector);
            } else if (selector instanceof Parcelable) {
                bundle.putParcelable(selectorPair, (Parcelable) selector);
            } else if (selector instanceof boolean[]) {
                bundle.putBooleanArray(selectorPair, (boolean[]) selector);
            } else if (selector instanceof byte[]) {
                bundle.putByteArray(selectorPair, (byte[]) selector);
            } else if (selector instanceof char[]) {
                bundle.putCharArray(selectorPair, (char[]) selector);
            } else if (selector instanceof double[]) {
                bundle.putDoubleArray(selectorPair, (double[]) selector);
            } else if (selector instanceof float[]) {
                bundle.putFloatArray(selectorPair, (float[]) selector);
            } else if (selector instanceof int[]) {
                bundle.putIntArray(selectorPair, (int[]) selector);
            } else if (selector instanceof long[]) {
                bundle.putLongArray(selectorPair, (long[]) selector);
            } else if (selector instanceof short[]) {
                bundle.putShortArray(selectorPair, (short[]) selector);
            } else if (selector instanceof Object[]) {
                // The value is known to be an array, so its component type is present.
                Class<?> componentType = selector.getClass().getComponentType();
                Intrinsics.checkNotNull(componentType);
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(selectorPair, (Parcelable[]) selector);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(selectorPair, (String[]) selector);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(selectorPair, (CharSequence[]) selector);
                } else if (Serializable.class.isAssignableFrom(componentType)) {
                    bundle.putSerializable(selectorPair, (Serializable) selector);
                } else {
                    throw new IllegalArgumentException("Illegal value array type " + componentType.getCanonicalName() + " for key \"" + selectorPair + '\"');
                }
            } else if (selector instanceof Serializable) {
                bundle.putSerializable(selectorPair, (Serializable) selector);
            } else if (selector instanceof IBinder) {
                bundle.putBinder(selectorPair, (IBinder) selector);
            } else if (selector instanceof Size) {
                bundle.putSize(selectorPair, (Size) selector);
            } else if (selector instanceof SizeF) {
                bundle.putSizeF(selectorPair, (SizeF) selector);
            } else {
                throw new IllegalArgumentException("Illegal value type " + selector.getClass().getCanonicalName() + " for key \"" + selectorPair + '\"');
            }
        }
        return bundle;
    }

    /** Closes the fragment's screen: the close item's form of {@link #navigateBack}. */
    public static final void close(Fragment fragment) {
        navigateBack(fragment);
    }

    /**
     * Looks up a navigation fragment above this fragment's parent and pops the back stack of the
     * manager that holds that fragment's own parent. If any link in that chain is null, it falls
     * back to the activity's back press. With no activity attached, nothing happens.
     */
    public static final void navigateBack(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Fragment findNavigationFragment = NavigationUtils.findNavigationFragment(fragment.getParentFragment());
        if (findNavigationFragment != null) {
            Fragment parentFragment = findNavigationFragment.getParentFragment();
            if (parentFragment != null) {
                FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
                if (parentFragmentManager != null) {
                    parentFragmentManager.popBackStack();
                    return;
                }
            }
        }
        ComponentActivity componentActivity = fragment.getActivity();
        if (componentActivity != null) {
            componentActivity.onBackPressed();
        }
    }

    /**
     * Example: code 1001 fails the first test and matches the second, giving "Geofencing error
     * [1001]: GEOFENCE_TOO_MANY_GEOFENCES".
     */
    public static final void logGeofenceErrorCode(Logger logger, int statusCode) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        // Only codes 1000, 1001, 1002 and 1004 get a name here. Every other code is converted by
        // CommonStatusCodes.getStatusCodeString.
        FeatureUtils.logError(logger, "Geofencing error [" + statusCode + "]: " + (statusCode != 1000 ? statusCode != 1001 ? statusCode != 1002 ? statusCode != 1004 ? com.google.android.gms.common.api.CommonStatusCodes.getStatusCodeString(statusCode) : "GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION" : "GEOFENCE_TOO_MANY_PENDING_INTENTS" : "GEOFENCE_TOO_MANY_GEOFENCES" : "GEOFENCE_NOT_AVAILABLE"), null, null, new Object[0], 6);
    }

    /**
     * A null error is not an ApiException, so it takes the second branch and is logged with a null
     * throwable.
     */
    public static final void logGeofenceFailure(Logger logger, Throwable error) {
        Intrinsics.checkNotNullParameter(logger, "<this>");
        // An ApiException carries a status code and is logged as a code. Any other throwable is logged with
        // its stack.
        if (error instanceof com.google.android.gms.common.api.ApiException) {
            logGeofenceErrorCode(logger, ((com.google.android.gms.common.api.ApiException) error).getStatusCode());
        } else {
            FeatureUtils.logError(logger, "Geofencing error", null, error, new Object[0], 2);
        }
    }

    /**
     * Returns 0 when the fragment has no arguments or the key was never set. isBackEnabled tests
     * bit 1 and hasFlag16 tests bit 16 of this value.
     */
    public static final int getNavigationButtonsFlags(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments.getInt("navigationButtonsFlags", 0);
        }
        return 0;
    }

    // Picks the mode (0-5) whose accumulated cost is lowest for the characters from the start position on.
    public static int findBestBreak(CharSequence str, int startPosition, int currentMode) {
        int length = str.length();
        // At or past the end of the input there is nothing to weigh, so the current mode is kept.
        if (startPosition >= length) {
            return currentMode;
        }
        // Starting costs are the price of being in each mode. From mode 0, any switch costs 1, or
        // 1.25 for mode 5. From any other mode, staying costs 0, mode 0 costs 1 and the rest 2, or
        // 2.25 for mode 5. currentMode must lie in 0-5 to index this array.
        float[] costs = new float[6];
        if (currentMode == 0) {
            costs[0] = 0.0f;
            costs[1] = 1.0f;
            costs[2] = 1.0f;
            costs[3] = 1.0f;
            costs[4] = 1.0f;
            costs[5] = 1.25f;
        } else {
            costs[0] = 1.0f;
            costs[1] = 2.0f;
            costs[2] = 2.0f;
            costs[3] = 2.0f;
            costs[4] = 2.0f;
            costs[5] = 2.25f;
            costs[currentMode] = 0.0f;
        }
        int processed = 0;
        while (true) {
            int position = startPosition + processed;
            // At the end of the input, mode 0 wins whenever it reaches the minimum, even on a tie.
            // Modes 5, 4, 2 and 3 win only as the single minimum, in that order of checks.
            // Otherwise mode 1 is chosen.
            if (position == str.length()) {
                byte[] minimumFlags = new byte[6];
                int[] roundedCosts = new int[6];
                int minimum = ceilAndCount(costs, roundedCosts, Integer.MAX_VALUE, minimumFlags);
                int minimumCount = 0;
                for (int index = 0; index < 6; index++) {
                    minimumCount += minimumFlags[index];
                }
                if (roundedCosts[0] == minimum) {
                    return 0;
                }
                if (minimumCount == 1 && minimumFlags[5] > 0) {
                    return 5;
                }
                if (minimumCount == 1 && minimumFlags[4] > 0) {
                    return 4;
                }
                if (minimumCount == 1 && minimumFlags[2] > 0) {
                    return 2;
                }
                if (minimumCount == 1 && minimumFlags[3] > 0) {
                    return 3;
                }
                return 1;
            }
            char charAt = str.charAt(position);
            processed++;
            // Mode 0 charges 0.5 per digit, so two digits make one whole unit. Any other character
            // first rounds the running cost up, then adds 1, or 2 for codes 128-255.
            if (isDigitChar(charAt)) {
                costs[0] = costs[0] + 0.5f;
            } else if (isLatin1ExtendedChar(charAt)) {
                costs[0] = (float) Math.ceil(costs[0]);
                costs[0] = costs[0] + 2.0f;
            } else {
                costs[0] = (float) Math.ceil(costs[0]);
                costs[0] = costs[0] + 1.0f;
            }
            // Modes 1 and 2 charge 2/3 for space, digits and upper or lower case letters
            // respectively, 8/3 for codes 128-255 and 4/3 otherwise. Mode 3 uses isSafeChar, mode
            // 4 the range space to '^', and mode 5 adds 1 for every character.
            if (charAt == ' ' || (charAt >= '0' && charAt <= '9') || (charAt >= 'A' && charAt <= 'Z')) {
                costs[1] = costs[1] + 0.6666667f;
            } else if (isLatin1ExtendedChar(charAt)) {
                costs[1] = costs[1] + 2.6666667f;
            } else {
                costs[1] = costs[1] + 1.3333334f;
            }
            if (charAt == ' ' || (charAt >= '0' && charAt <= '9') || (charAt >= 'a' && charAt <= 'z')) {
                costs[2] = costs[2] + 0.6666667f;
            } else if (isLatin1ExtendedChar(charAt)) {
                costs[2] = costs[2] + 2.6666667f;
            } else {
                costs[2] = costs[2] + 1.3333334f;
            }
            if (isSafeChar(charAt)) {
                costs[3] = costs[3] + 0.6666667f;
            } else if (isLatin1ExtendedChar(charAt)) {
                costs[3] = costs[3] + 4.3333335f;
            } else {
                costs[3] = costs[3] + 3.3333333f;
            }
            if (charAt >= ' ' && charAt <= '^') {
                costs[4] = costs[4] + 0.75f;
            } else if (isLatin1ExtendedChar(charAt)) {
                costs[4] = costs[4] + 4.25f;
            } else {
                costs[4] = costs[4] + 3.25f;
            }
            costs[5] = costs[5] + 1.0f;
            // Decisions start only after four characters. Example: "ABCD" from mode 0 rounds to
            // 4,4,7,4,4,6, so four modes tie at 4 and no early return fires; reading continues.
            if (processed >= 4) {
                int[] roundedCosts2 = new int[6];
                byte[] minimumFlags2 = new byte[6];
                int minimumCount2 = 0;
                ceilAndCount(costs, roundedCosts2, Integer.MAX_VALUE, minimumFlags2);
                for (int index = 0; index < 6; index++) {
                    minimumCount2 += minimumFlags2[index];
                }
                // Mode 0 returns early only when it is strictly cheaper than every other mode.
                if (roundedCosts2[0] < roundedCosts2[5] && roundedCosts2[0] < roundedCosts2[1] && roundedCosts2[0] < roundedCosts2[2] && roundedCosts2[0] < roundedCosts2[3] && roundedCosts2[0] < roundedCosts2[4]) {
                    return 0;
                }
                // Mode 5 is returned when it is strictly cheaper than mode 0, or when none of
                // modes 1-4 reaches the minimum.
                if (roundedCosts2[5] >= roundedCosts2[0] && minimumFlags2[1] + minimumFlags2[2] + minimumFlags2[3] + minimumFlags2[4] != 0) {
                    if (minimumCount2 != 1 || minimumFlags2[4] <= 0) {
                        if (minimumCount2 == 1 && minimumFlags2[2] > 0) {
                            return 2;
                        }
                        if (minimumCount2 == 1 && minimumFlags2[3] > 0) {
                            return 3;
                        }
                        // Mode 1 must beat modes 0, 5, 4 and 2 by more than one whole unit. It
                        // then wins outright if strictly below mode 3.
                        if (roundedCosts2[1] + 1 < roundedCosts2[0] && roundedCosts2[1] + 1 < roundedCosts2[5] && roundedCosts2[1] + 1 < roundedCosts2[4] && roundedCosts2[1] + 1 < roundedCosts2[2]) {
                            if (roundedCosts2[1] < roundedCosts2[3]) {
                                return 1;
                            }
                            // On a tie with mode 3, the scan starts from the character after the
                            // next unread one. Meeting CR, '*' or '>' before any non-safe
                            // character chooses mode 3; otherwise mode 1 is chosen.
                            if (roundedCosts2[1] == roundedCosts2[3]) {
                                for (int next = startPosition + processed + 1; next < str.length(); next++) {
                                    char charAt2 = str.charAt(next);
                                    if (isSpecialChar(charAt2)) {
                                        return 3;
                                    }
                                    if (!isSafeChar(charAt2)) {
                                        break;
                                    }
                                }
                                return 1;
                            }
                            continue;
                        } else {
                            continue;
                        }
                    } else {
                        return 4;
                    }
                } else {
                    return 5;
                }
            } else {
                continue;
            }
        }
    }

    @Override
    public Object a() {
        // read only so that the holder class is initialized first
        i1_2 ignored = j1_2.b;
        return y8_2.u.a().c();
    }

    /**
     * Resolves a MetricsPlugin through the given settings object on every call, with no arguments,
     * and passes the event to it.
     */
    public static final void trackEvent(DateTimeSettings dateTimeSettings, NavigationEvent navigationEvent) {
        Intrinsics.checkNotNullParameter(dateTimeSettings, "<this>");
        Object[] params = new Object[0];
        ((MetricsPlugin) DependencyResolver.get(dateTimeSettings.resolve(Reflection.getOrCreateKotlinClass(MetricsPlugin.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(params, 0))))).track(navigationEvent);
    }

    /**
     * Both null gives true, and only the first null gives false. Otherwise the result is
     * first.equals(second).
     */
    public static boolean equalsNullable(Object first, Object second) {
        if (first == second) {
            return true;
        }
        return first != null && first.equals(second);
    }

    public static boolean containsInt(int[] values, int value) {
        for (int element : values) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null array counts as empty. Elements are compared with the null-safe Objects.equal, and
     * the first match returns true.
     */
    public static boolean containsObject(Object[] array, Object value) {
        int length = array != null ? array.length : 0;
        for (int index = 0; index < length; index++) {
            if (com.google.android.gms.common.internal.Objects.equal(array[index], value)) {
                return index >= 0;
            }
        }
        return false;
    }

    /**
     * Rounds each of the six costs up into roundedCosts and tracks the running minimum. A smaller
     * value clears all earlier flags, so at the end only the indices equal to the returned minimum
     * are flagged, each with 1. All three arrays need at least six elements. Example: costs 3.2,
     * 3.0, 5 round to 4, 3, 5; index 0's flag is cleared, leaving only index 1 flagged and a
     * minimum of 3.
     */
    public static int ceilAndCount(float[] costs, int[] roundedCosts, int minimum, byte[] minimumFlags) {
        Arrays.fill(minimumFlags, (byte) 0);
        for (int index = 0; index < 6; index++) {
            roundedCosts[index] = (int) Math.ceil(costs[index]);
            if (minimum > roundedCosts[index]) {
                Arrays.fill(minimumFlags, (byte) 0);
                minimum = roundedCosts[index];
            }
            if (minimum == roundedCosts[index]) {
                minimumFlags[index] = (byte) (minimumFlags[index] + 1);
            }
        }
        return minimum;
    }

    public static final StorageAccessor wrapWithPaging(ProjectScope projectScope) {
        Intrinsics.checkNotNullParameter(projectScope, "<this>");
        return new StorageAccessor(projectScope, 0);
    }

    public static final StorageAccessor wrapSimplePaging(InstallationStore installationStore) {
        Intrinsics.checkNotNullParameter(installationStore, "<this>");
        return new StorageAccessor(installationStore);
    }

    /**
     * Always throws. The hex code is left-padded to four digits: 'A' gives "41", then "0041", for
     * "Illegal character: A (0x0041)".
     */
    public static void throwIllegalCharacter(char c) {
        String hexString = Integer.toHexString(c);
        String padded = hexString;
        for (int length = hexString.length(); length < 4; length++) {
            padded = '0' + padded;
        }
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + padded + ')');
    }

    public static boolean isDigitChar(char c) {
        return '0' <= c && c <= '9';
    }

    /**
     * Covers codes 128-255 inclusive; the cost model charges these more in every mode except mode
     * 5.
     */
    public static boolean isLatin1ExtendedChar(char c) {
        return 128 <= c && c <= 255;
    }

    /**
     * True for the three special characters, space, digits and uppercase ASCII letters; lowercase
     * letters are excluded.
     */
    public static boolean isSafeChar(char c) {
        return isSpecialChar(c) || c == ' ' || ('0' <= c && c <= '9') || ('A' <= c && c <= 'Z');
    }

    public static boolean isSpecialChar(char c) {
        return c == '\r' || c == '*' || c == '>';
    }

    public static final String afterLastSlash(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        return fl.s_2.p0(value, "/", null, 2);
    }

    public static final Localizer resolveTracker(DateTimeSettings localeSettings) {
        Object[] params = new Object[0];
        return (Localizer) DependencyResolver.get(localeSettings.resolve(Reflection.getOrCreateKotlinClass(Localizer.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(params, 0))));
    }

    /**
     * The comparison is exact and case-sensitive, so only "GET" and "HEAD" return false; "get" and
     * "POST" return true.
     */
    public static final boolean isWriteMethod(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return (Intrinsics.areEqual(method, "GET") || Intrinsics.areEqual(method, "HEAD")) ? false : true;
    }

    public static final boolean isBackEnabled(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return (getNavigationButtonsFlags(fragment) & 1) == 1;
    }

    public static final boolean hasFlag16(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return (getNavigationButtonsFlags(fragment) & 16) == 16;
    }

    /**
     * Any flexible id other than "kotlin.jvm.PlatformType" goes to xk.i_2.c with the
     * ERROR_FLEXIBLE_TYPE kind, the id and both bounds' text. For that id, whether
     * languageSettings reports the JvmProtoBuf.isRaw flag decides between tj.g_2 and b0_2.b on the
     * same two bounds. languageSettings is not null-checked, unlike the other parameters.
     */
    @Override
    public a0_2 b(p languageSettings, String flexibleId, h0_2 lowerBound, h0_2 upperBound) {
        Intrinsics.checkNotNullParameter(flexibleId, "flexibleId");
        Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
        Intrinsics.checkNotNullParameter(upperBound, "upperBound");
        if (!Intrinsics.areEqual(flexibleId, "kotlin.jvm.PlatformType")) {
            return xk.i_2.c(kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind.ERROR_FLEXIBLE_TYPE, flexibleId, lowerBound.toString(), upperBound.toString());
        }
        if (languageSettings.g(kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf.isRaw)) {
            return new tj.g_2(lowerBound, upperBound);
        }
        return b0_2.b(lowerBound, upperBound);
    }
}
