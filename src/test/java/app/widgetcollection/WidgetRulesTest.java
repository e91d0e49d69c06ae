/*
 * Checks, without starting the app, the rules that decide which widgets a collection shows.
 * ResourceProviderImpl turns a WidgetInfo into an item only for a registered key and version whose
 * parameters decode. WidgetCollectionView.createCollection, given a header, widget items and a
 * ConditionSetEvaluator, fills its WidgetAdapter with the header followed by the widgets whose
 * conditions hold. CardAdWidgetFactory.pickWeightedAd chooses among ads by weight. The text()
 * helper builds text widget items whose predicate string the fake evaluator compares.
 */
package app.widgetcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import android.graphics.drawable.Drawable;

import app.conditions.ConditionSetEvaluator;
import app.widgets.factory.CardAdWidgetFactory;

import com.allevan.core.asset.recipe.Asset;

import com.allevan.core.conditions.ConditionSet;
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration.Instance.HeaderInfo;
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration.Instance.WidgetInfo;
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration.Instance.WidgetKey;
import com.allevan.lorroren.widgets.initializer.CardAdWidgetParameters.Ad;
import com.allevan.lorroren.widgets.initializer.TextWidgetParameters;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import image.download.ImageService;

import resolver.ResourceProviderImpl;

import start.HostApplication;

/**
 * The rules a widget collection is shown by: a widget of a type no provider is registered for, or
 * whose parameters don't decode, is left out; a widget whose conditions don't hold is hidden; the
 * header comes first, then the widgets in their configured order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class WidgetRulesTest {
    /**
     * The text widget's key at version 1, the version these tests resolve successfully.
     */
    private static final WidgetKey TEXT = new WidgetKey("LorroRen.Widget.Text", 1);

    private static JsonElement json(String text) {
        return Json.Default.parseToJsonElement(text);
    }

    private static WidgetCollectionView.WidgetItem text(String text, String predicate) {
        // A null predicate yields no condition set, and the expected list shows such widgets are
        // always kept.
        ConditionSet conditions = predicate == null ? null : new ConditionSet(predicate, Collections.emptyMap());
        return new WidgetCollectionView.WidgetItem(TEXT, new TextWidgetParameters(text), conditions);
    }

    @Test
    public void aWidgetOfAnUnknownTypeOrWithUndecodableParametersIsLeftOut() {
        ResourceProviderImpl resolver = new ResourceProviderImpl();
        // An unknown type name resolves to nothing.
        assertNull(resolver.resolve(new WidgetInfo(new WidgetKey("LorroRen.Widget.Unknown", 1), json("{\"text\":\"a\"}"), null)));
        // The known type name at version 9 also resolves to nothing, so the version is part of the
        // match.
        assertNull(resolver.resolve(new WidgetInfo(new WidgetKey("LorroRen.Widget.Text", 9), json("{\"text\":\"a\"}"), null)));
        // The right key, but the JSON has title instead of the text field the parameters need, so
        // decoding fails and the widget is left out.
        assertNull(resolver.resolve(new WidgetInfo(TEXT, json("{\"title\":\"a\"}"), null)));
        WidgetCollectionView.WidgetItem item = (WidgetCollectionView.WidgetItem) resolver.resolve(new WidgetInfo(TEXT, json("{\"text\":\"a\"}"), null));
        // The decoded parameters compare equal to ones built directly.
        assertEquals(new TextWidgetParameters("a"), item.getParams());
    }

    @Test
    public void theHeaderComesFirstThenTheWidgetsWhoseConditionsHoldInOrder() throws InterruptedException {
        WidgetCollectionView view = new WidgetCollectionView(RuntimeEnvironment.getApplication(), null);
        HeaderInfo header = new HeaderInfo("header", 2f, null, null);
        WidgetCollectionView.HeaderItem headerItem = new WidgetCollectionView.HeaderItem(header);
        List<WidgetCollectionView.ListItem> widgets = Arrays.asList(
                text("hidden", "hidden"), text("first", null), text("second", "shown"), text("third", null));
        ConditionSetEvaluator evaluator = new ConditionSetEvaluator() {
            @Override
            public MutableStateFlow<JsonElement> getMetadata() {
                // Throws, so the test fails if createCollection reads metadata or observes
                // conditions instead of calling evaluate.
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean evaluate(ConditionSet conditionSet) {
                // Only the literal predicate shown holds.
                return conditionSet.predicate.equals("shown");
            }

            @Override
            public Flow<Boolean> observe(ConditionSet conditionSet) {
                throw new UnsupportedOperationException();
            }
        };
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> view.createCollection(headerItem, widgets, new Fragment(), "home", evaluator, continuation));
        List<WidgetCollectionView.ListItem> shown = ((WidgetAdapter) view.getAdapter()).getItems();
        // The expected order is header, first, second, third: hidden is dropped and the configured
        // order is kept.
        assertEquals(Arrays.asList(headerItem, widgets.get(1), widgets.get(2), widgets.get(3)), shown);
        // Header rows and widget rows use different view types.
        assertTrue(view.getAdapter().getItemViewType(0) != view.getAdapter().getItemViewType(1));
    }

    @Test
    public void anAdOfWeightZeroIsNotPickedInPlaceOfTheAdBeforeIt() {
        // An image service that reports every image as present; observing or loading throws, so
        // the pick may only ask hasImage.
        ImageService everyImage = new ImageService() {
            @Override
            public Flow<Drawable> observeDrawable(String mediaUrl, boolean flag, Asset.Format.FormatVariant formatVariant) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean hasImage(String mediaUrl) {
                return true;
            }

            @Override
            public Drawable loadDrawable(String mediaUrl, boolean flag, Asset.Format.FormatVariant formatVariant) {
                throw new UnsupportedOperationException();
            }
        };
        Ad.Analytics analytics = new Ad.Analytics("ad", "ad-1");
        Ad weighted = new Ad("festival_banner", 1, null, analytics);
        Ad unweighted = new Ad("stage_map", 0, null, analytics);
        // With weights 1 and 0 the total is 1, so every draw falls in the first ad's share and the
        // zero-weight ad after it has none; the factory must return that very first instance.
        assertSame(weighted, new CardAdWidgetFactory(everyImage).pickWeightedAd(Arrays.asList(weighted, unweighted)));
    }
}
