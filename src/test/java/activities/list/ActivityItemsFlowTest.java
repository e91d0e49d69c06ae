/*
 * Sends four activities through an ActivityItemsFlow whose collector only records each list it
 * gets, then checks the card names in the first recorded list.
 */
package activities.list;

import static org.junit.Assert.assertEquals;

import activities.ActivityItem;

import com.allevan.event.activity.content.ContentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import localization.LocalizationService;

import org.junit.Test;

/** The order of the activities list's cards: by their order, those without one first, ties by name whatever its case. */
public class ActivityItemsFlowTest {
    @Test
    public void cardsGoByOrderThenByNameIgnoringCase() throws Exception {
        LocalizationService texts = new LocalizationService() {
            public String localize(String key) { return key; }
            public String localizeOrKey(String key) { return key; }
        };
        WidgetCollectionViewModel viewModel = new WidgetCollectionViewModel(null, null, null, texts, Locale.ENGLISH);
        List<List<? extends ActivityItem>> emitted = new ArrayList<>();
        // The collector adds each list to emitted and returns Unit, so emit finishes without
        // suspending.
        ActivityItemsFlow flow = new ActivityItemsFlow((items, continuation) -> { emitted.add(items); return kotlin.Unit.INSTANCE; }, null, viewModel);
        // Order 1 appears twice to test the name tie-break, and activity 4 has a null order.
        List<ContentActivity> activities = List.of(
                new ContentActivity(1, "Talks", null, null, List.of(), List.of(), 2),
                new ContentActivity(2, "Beta", null, null, List.of(), List.of(), 1),
                new ContentActivity(3, "alpha", null, null, List.of(), List.of(), 1),
                new ContentActivity(4, "Open day", null, null, List.of(), List.of(), null));
        // runBlocking runs the suspending emit to the end on this thread, so emitted is filled
        // before it is read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> flow.emit(activities, continuation));

        List<String> names = new ArrayList<>();
        for (ActivityItem item : emitted.get(0)) {
            names.add(((ActivityItem.CardItem) item).name);
        }
        // The null order comes first, then order 1 with alpha before Beta even though "B" sorts
        // before "a" by code point, then order 2.
        assertEquals(List.of("Open day", "alpha", "Beta", "Talks"), names);
    }
}
