package activities;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.ActionMenuView;


import app.rootview.RootViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.HostApplication;

/** The activities list as a user reaches it from the tab bar: its cards and widget row, a card's detail, the search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ActivitiesListStartTest {
    @Test
    public void theTabShowsTheActivitiesAndLeadsToTheirDetailAndTheSearch() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        try {
            app.tap("Activities");
            app.waitUntil(() -> app.screen().contains("Concerts"));
            String screen = app.screen();
            // Workshops has no order; the widget row stands at index 1, between the first two cards.
            int workshops = screen.indexOf("Workshops"), row = screen.indexOf("Every session of the program"),
                talks = screen.indexOf("Talks"), concerts = screen.indexOf("Concerts");
            assertTrue(screen, workshops < row && row < talks && talks < concerts);

            app.tap("Talks");
            app.waitUntil(() -> app.screen().contains("09:00 - 09:30"));
            app.back();
            app.waitUntil(() -> app.screen().contains("Every session of the program"));

            ActionMenuView menu = findMenu(app.activity().getWindow().getDecorView());
            menu.getChildAt(0).performClick();
            app.settle();
            app.waitUntil(() -> app.find("@search_input_text") != null);
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    private static ActionMenuView findMenu(android.view.View view) {
        if (view instanceof ActionMenuView && view.isShown()) {
            return (ActionMenuView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ActionMenuView found = findMenu(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
