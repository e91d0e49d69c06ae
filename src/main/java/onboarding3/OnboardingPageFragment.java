package onboarding3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;

import app.util.BundleUtils;
import app.util.ServiceLocator;

import app.ui.fragment.BaseFragmentKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import layoutdata.EncodedLayoutData;
import layouts.LayoutDataBundles;

import app.analytics.screen.ScreenTracking;


/**
 * Base for onboarding pages whose id and layout data travel as strings in the arguments bundle under two
 * fixed keys.
 */
public abstract class OnboardingPageFragment<T extends EncodedLayoutData<T>> extends Fragment {

    public static final Companion Companion = new Companion(null);

    public final Lazy pageLayoutIdLazy;
    public final Lazy pageDataLazy;
    public ToolbarController presenter;

    public OnboardingPageFragment(String pageId, T layoutData) throws NoSuchMethodException {
        // Read once, on first access; throws IllegalArgumentException if the arguments or the key is absent.
        this.pageLayoutIdLazy = LazyKt.lazy(new Function0<String>() {
            @Override
            public String invoke() {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    String id = bundle.getString("OnboardingPageLayoutIdKeyArguments");
                    if (id != null) {
                        return id;
                    }
                }
                throw missingArgument(OnboardingPageFragment.this, "OnboardingPageLayoutIdKeyArguments");
            }
        });
        // decodePageData runs only on the first getPageData call; later calls reuse that decoded
        // value.
        this.pageDataLazy = LazyKt.lazy(new Function0<T>() {
            @Override
            public T invoke() {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    String dataJson = bundle.getString("OnboardingPageLayoutDataKeyArguments");

                    if (dataJson != null) {
                        return decodePageData(dataJson);
                    }
                }
                throw missingArgument(OnboardingPageFragment.this, "OnboardingPageLayoutDataKeyArguments");
            }
        });

        BaseFragmentKt.ensurePublicConstructor(this);

        // With null layoutData nothing is written, so the lazies depend on the arguments already holding
        // both keys.
        if (layoutData != null) {
            // If the arguments are null, setArguments receives a new bundle first; the null checks below still guard
            // each write.
            if (getArguments() == null) {
                setArguments(BundleUtils.toBundle());
            }

            Bundle args = getArguments();
            if (args != null) {
                args.putString("OnboardingPageLayoutIdKeyArguments", pageId);
            }

            Bundle args2 = getArguments();
            if (args2 != null) {
                LayoutDataBundles.put(args2, "OnboardingPageLayoutDataKeyArguments", layoutData);
            }
        }
    }

    /**
     * Returned, not thrown, so callers can write "throw missingArgument(...)".
     */
    public static final IllegalArgumentException missingArgument(OnboardingPageFragment pageFragment, String key) {
        return new IllegalArgumentException("Arguments at key " + key + " from " + pageFragment.getClass() + " should have an element.");
    }

    public ViewBinding getFallbackLayout() {
        return null;
    }

    public abstract T decodePageData(String dataJson);

    public abstract ScreenTracking createPageConfig();

    public final String getPageLayoutId() {
        return (String) pageLayoutIdLazy.getValue();
    }

    public final T getPageData() {
        return (T) pageDataLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // When the superclass supplies no view, the fallback layout's root is used; with no
        // fallback either, null is returned.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (v == null) {
            ViewBinding fallbackLayout = getFallbackLayout();
            if (fallbackLayout != null) {
                v = fallbackLayout.getRoot();
            } else {
                v = null;
            }
        }

        // Direction follows the current locale, so right-to-left locales get a mirrored page.
        if (v != null) {
            int layoutDirection = TextUtils.getLayoutDirectionFromLocale(ServiceLocator.current().locale());
            v.setLayoutDirection(layoutDirection);
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A new presenter replaces the previous one every time a view is created; null means no
        // presenter.
        ToolbarController presenter = createPresenter();
        this.presenter = presenter;
        if (presenter != null) {
            presenter.configure();
        }
    }

    public ToolbarController createPresenter() {
        return null;
    }

    /** Called by the page navigator right before the page is shown; a page sets up what it needs then. */
    public void prepare() {
    }

    /**
     * Returns null unless the parent fragment implements SelectionListener.
     */
    public final SelectionListener getSelectionListener() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof SelectionListener) {
            return (SelectionListener) parentFragment;
        }
        return null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static interface SelectionListener {
        void onSelected(String pageId, boolean showPageTrackerEvent);

        /** onSelected, under the name the project switching page calls it by. */
        default void onSelectionChanged(String pageId, boolean showPageTrackerEvent) {
            onSelected(pageId, showPageTrackerEvent);
        }
    }
}
