/*
 * Asks the bound OnboardingPageGate, from blocking Java code, whether each onboarding action lets
 * its page count as done. It passes a new Fragment that is never attached, so the gate has no
 * activity to prompt from.
 */
package onboarding;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import app.main.StartPathTest;
import app.onboarding2.OnboardingPageGate;

import com.allevan.lorroren.onboarding.pages.OnboardingPageAction;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HostApplication;

/**
 * What the bound page action gate answers (whether the page is kept as completed) for actions that need no screen:
 * a page not on screen has no activity to ask a permission from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class OnboardingPageActionsTest {
    /**
     * isActionAllowed is a suspend function, so runBlocking with an empty context drives it from
     * Java by passing the continuation through. The result comes back as an Object and is compared
     * with boxed booleans.
     */
    private static Object answer(OnboardingPageAction action) throws InterruptedException {
        OnboardingPageGate gate = StartPathTest.get(OnboardingPageGate.class);
        Fragment notShown = new Fragment();
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> gate.isActionAllowed(action, notShown, continuation));
    }

    @Test
    public void aPageNotOnScreenIsDoneWithItsLocationAskButNotWithItsNotificationAsk() throws InterruptedException {
        // A location request with "always" is answered true without any screen, while a
        // notification request is answered false.
        assertEquals(true, answer(new OnboardingPageAction.LocationPermission("always", null)));
        assertEquals(false, answer(new OnboardingPageAction.NotificationPermission(null)));
    }

    @Test
    public void completingAPageKeepsItAsCompletedOnlyWhenTheActionSaysSo() throws InterruptedException {
        // Complete with false is answered false, so the page is not kept as completed.
        assertEquals(false, answer(new OnboardingPageAction.Complete(false, "onboarding_skip")));
    }
}
