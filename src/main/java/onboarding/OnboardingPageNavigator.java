/*
 * Steps a user through the onboarding pages of an OnboardingContext and opens the context's
 * feature once no page remains. findPage does the choosing: it keeps the pages after a given id,
 * drops those whose conditions fail, updates the shared OnboardingSequence and resolves the first
 * one, skipping pages that fail to resolve. navigateTo can first record the page in onboarding
 * storage; createFragment starts from the top of the list.
 */
package onboarding;

import androidx.fragment.app.Fragment;

import com.allevan.core.conditions.ConditionSet;
import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.onboarding.OnboardingContext;
import com.allevan.lorroren.onboarding.OnboardingSequence;
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo;
import com.allevan.toolkit.di.resolver.LazyResolver;

import app.collections.ListUtils;
import app.conditionals.ConditionalItem;
import app.conditions.ConditionSetEvaluator;
import app.features.FeatureFragmentFactory;
import app.host.FragmentHost;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.ProjectScope;
import app.localstorage.StoredValue;
import app.navigation.Navigator;
import app.onboarding2.OnboardingPageResolver;
import onboarding3.OnboardingPageFragment;
import app.util.FeatureUtils;
import app.util.ServiceLocator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class OnboardingPageNavigator implements PageNavigator {
    public final Navigator navigator;
    public final FeatureFragmentFactory featureFragmentFactory;
    public final OnboardingPageResolver pageFactory;
    public final ConditionSetEvaluator conditionChecker;
    public final LazyResolver<LocalStorageUrlSubstitutor> storageProvider;
    public final OnboardingContext onboardingContext;
    /**
     * Progress counters shared through getSequence; only findPage changes them, and both start at
     * zero.
     */
    public final OnboardingSequence sequence;

    @Override
    public void navigateTo(FragmentHost fragmentHost, String pageId, boolean pushToStack) {
        Unit shown = null;
        if (pushToStack) {
            // record the page in the onboarding's completed pages
            LocalStorageUrlSubstitutor storage = (LocalStorageUrlSubstitutor) LazyResolver.get(storageProvider, new Object[0], null, 2);
            ProjectScope scope = FeatureUtils.toProjectScope(storage.root);
            Collection completed = (Collection) new OnboardingStorage(scope).getCompletedPages().get();
            // Copied into a HashSet because the stored value may be the immutable empty default;
            // re-adding a known pageId changes nothing.
            HashSet completedPages = new HashSet<>(completed);
            completedPages.add(pageId);
            ProjectScope updatedScope = FeatureUtils.toProjectScope(storage.root);
            StoredValue storedValue = new OnboardingStorage(updatedScope).getCompletedPages();
            storedValue.setter.invoke(completedPages);
            storedValue.state.setValue(completedPages);
        }
        // Counts as a step: currentPage rises by one only if a later valid page exists.
        OnboardingPageFragment<?> page = findPage(pageId, true);
        if (page != null) {
            page.prepare();
            fragmentHost.showPage(page);
            shown = Unit.INSTANCE;
        }
        if (shown == null) {
            FeatureInfo feature = onboardingContext.feature;
            // With neither a next page nor a feature, nothing is shown.
            if (feature != null) {
                navigator.openFeature(fragmentHost, feature);
            }
        }
    }

    @Override
    public Fragment createFragment() {
        try {
            // A null id skips the tail search, so the first page whose conditions hold is used and
            // currentPage is not incremented.
            OnboardingPageFragment<?> page = findPage(null, true);
            if (page != null) {
                page.prepare();
                return page;
            }
            FeatureInfo feature = onboardingContext.feature;
            if (feature == null) {
                throw new PageNavigator.NavigationException.NoPageNoFeatureException(onboardingContext);
            }
            return featureFragmentFactory.createFragment(feature);
        } catch (Throwable undeclared) {
            // Rethrows any throwable unchanged, including the checked NoPageNoFeatureException,
            // which this method does not declare.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Null when no valid page remains; the retry passes trackProgress false so one step is not
     * counted twice.
     */
    public final OnboardingPageFragment<?> findPage(String pageId, boolean trackProgress) {
        List pages = onboardingContext.pages;
        Intrinsics.checkNotNullParameter(pages, "<this>");
        // keep only the pages that follow the last page with the given id
        if (pageId != null && !pages.isEmpty()) {
            // Walks backwards so the last matching id wins; after previous(), nextIndex() is that
            // page's index.
            ListIterator iterator = pages.listIterator(pages.size());
            int index;
            while (true) {
                if (!iterator.hasPrevious()) {
                    index = -1;
                    break;
                }
                if (Intrinsics.areEqual(((OnboardingPageInfo) iterator.previous()).id, pageId)) {
                    index = iterator.nextIndex();
                    break;
                }
            }
            // An id not in the list leaves no pages, so null follows.
            if (index == -1) {
                pages = EmptyList.INSTANCE;
            } else {
                // Rebuilds pages from index to the end, then drops the match: for [a, b, c] and id
                // a, subList gives [a, b], adding the last gives [a, b, c], drop gives [b, c]; for
                // id c it is [], then [c], then [].
                ArrayList remaining = new ArrayList<>(pages.subList(index, ListUtils.lastIndex(pages)));
                remaining.add(CollectionsKt.last(pages));
                pages = CollectionsKt.drop(remaining, 1);
            }
        }
        ConditionSetEvaluator evaluator = conditionChecker;
        Intrinsics.checkNotNullParameter(evaluator, "conditionChecker");
        ArrayList validPages = new ArrayList<>();
        Iterator iterator = pages.iterator();
        while (iterator.hasNext()) {
            Object next;
            Object candidate = next = iterator.next();
            ConditionalItem item = (ConditionalItem) next;
            Intrinsics.checkNotNullParameter(item, "<this>");
            ConditionSet conditionSet = item.getConditionSet();
            // A page without a condition set is kept; every page must be a ConditionalItem for the
            // cast above.
            if (conditionSet != null ? evaluator.evaluate(conditionSet) : true) {
                validPages.add(candidate);
            }
        }
        if (validPages.isEmpty()) {
            return null;
        }
        if (trackProgress) {
            if (pageId != null) {
                this.sequence.currentPage++;
            }
            OnboardingSequence sequence = this.sequence;
            int currentPage = sequence.currentPage;
            // Steps taken plus pages left: three valid pages at the start give 0 + 3, and moving
            // on from a with [b, c] left gives 1 + 2, so the total stays 3.
            sequence.numberOfPages = validPages.size() + currentPage;
        }
        OnboardingPageInfo info = (OnboardingPageInfo) CollectionsKt.first(validPages);
        try {
            return pageFactory.resolvePage(info);
        } catch (Throwable e) {
            FeatureUtils.logError(ServiceLocator.getResolver().getLogger(),
                    androidx.activity.c_2.a("An error occurred in nextPage() of ").append(OnboardingPageNavigator.class.getSimpleName())
                    .append(": ").append(e).toString(), null, e);
            // Logs and skips the broken page: the total drops by one and the search restarts after
            // its id, so if b fails the total goes from 3 to 2 and c is tried.
            this.sequence.numberOfPages--;
            return findPage(info.id, false);
        }
    }

    public OnboardingPageNavigator(Navigator navigator, FeatureFragmentFactory featureFragmentFactory, OnboardingPageResolver pageFactory,
            ConditionSetEvaluator conditionChecker, LazyResolver<LocalStorageUrlSubstitutor> storageProvider, OnboardingContext onboardingContext) {
        Intrinsics.checkNotNullParameter(onboardingContext, "onboardingContext");
        this.navigator = navigator;
        this.featureFragmentFactory = featureFragmentFactory;
        this.pageFactory = pageFactory;
        this.conditionChecker = conditionChecker;
        this.storageProvider = storageProvider;
        this.onboardingContext = onboardingContext;
        sequence = new OnboardingSequence(0, 0);
    }

    @Override
    public OnboardingSequence getSequence() {
        return sequence;
    }

    /**
     * The generic T lets a checked Throwable leave a method that declares none; at run time the
     * cast does nothing.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
