package app.widgets.factory;

import android.content.Context;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.initializer.CardAdWidgetLayoutParameters;
import com.allevan.lorroren.widgets.initializer.CardAdWidgetParameters;
import com.allevan.lorroren.widgets.ui.WidgetLayout;
import com.allevan.lorroren.widgets.ui.cardadwidget.CardAdWidgetLayout;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import image.download.ImageService;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import kotlinx.serialization.json.JsonElement;

import resolver.BindingResolver;

import params.ArgumentsHolder;

import layoutdata.EncodedLayoutData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import widget.WidgetException;

import app.util.Logging;
import app.util.ServiceLocator;

public final class CardAdWidgetFactory implements WidgetProvider {
    public static final Companion Companion;
    public static final WidgetCollectionConfiguration.Instance.WidgetKey KEY;
    public final ImageService adPolicy;
    public final WidgetCollectionConfiguration.Instance.WidgetKey key;

    public CardAdWidgetFactory(ImageService adPolicy) {
        super();
        this.adPolicy = adPolicy;
        this.key = CardAdWidgetFactory.KEY;
    }

    @Override
    public WidgetCollectionConfiguration.Instance.WidgetKey getKey() {
        return key;
    }

    @Override
    public WidgetLayout<?> createLayout(Context context) {
        return new CardAdWidgetLayout(context, null, 0, 6);
    }

    @Override
    public EncodedLayoutData<?> decode(JsonElement jsonElement) {
        try {
            CardAdWidgetParameters.Ad pickedAd;
            CardAdWidgetParameters.Ad.Analytics analytics;
            // This check sits inside the try, so its exception depends on the WidgetException
            // catch below to keep its type.
            if (jsonElement == null) {
                throw new WidgetException.MissingParametersException();
            }
            try {
                EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
                BindingResolver bindingResolver = ServiceLocator.getBindingResolver();
                Object[] arguments = new Object[0];
                kotlin.Unit qualifier = Unit.INSTANCE;
                kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) c.c_2.t(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), qualifier, new ArgumentsHolder(Arrays.copyOf(arguments, 0))));
                Object decoded;
                try {
                    decoded = json.decodeFromJsonElement(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(CardAdWidgetParameters.class)), jsonElement);
                } catch (kotlinx.serialization.SerializationException exception) {
                    Logging.log$default(ServiceLocator.getBindingResolver().getLogger(),
                            "JsonElement decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                            + exception.getMessage(), null, null, new Object[0], 6);
                    throw exception;
                }
                // An empty ad list yields null, which is reported as invalid parameters rather
                // than as a decode failure.
                pickedAd = this.pickWeightedAd(((CardAdWidgetParameters) decoded).ads);
                if (pickedAd == null) {
                    throw new WidgetException.InvalidParametersException(jsonElement);
                }
                analytics = pickedAd.analytics;
                return new CardAdWidgetLayoutParameters(pickedAd.image, pickedAd.onTapRouteLink, new CardAdWidgetLayoutParameters.Analytics(analytics.itemName, analytics.itemId));
            }
            catch (WidgetException widgetException) {
                throw widgetException;
            }
            catch (Throwable unused) {
                throw new WidgetException.DecodeFailedException(jsonElement);
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Picks an ad at random weighted by its weight, retrying without it when its image is not available.
    public final CardAdWidgetParameters.Ad pickWeightedAd(List<CardAdWidgetParameters.Ad> list) {
        if (list.isEmpty()) {
            return null;
        }
        // Keys are running weight totals, and each key maps to the ad whose range ends there. For
        // example, weights 2, 3 and 5 give keys 2, 5 and 10, with n = 10.
        TreeMap treeMap = new TreeMap();
        Iterator iterator = list.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // An ad of weight 0 gets the same key as the ad before it and is left out of the map,
            // unless every weight so far is 0.
            n += ((CardAdWidgetParameters.Ad)next).weight;
            if (((CardAdWidgetParameters.Ad)next).weight > 0 || n == 0) {
                treeMap.put(n, next);
            }
        }
        // The draw is an int from 0 to n-1, and higherEntry takes the first key above it.
        // With keys 2, 5 and 10, draws 0 to 1 pick the first ad, 2 to 4 the second and 5 to 9 the
        // third. If every weight is 0, n is 0 and the draw of 0 picks the last ad.
        int draw = (int)(Math.random() * ((double)n));
        Object value = (n > 0 ? treeMap.higherEntry(draw) : treeMap.ceilingEntry(draw)).getValue();
        CardAdWidgetParameters.Ad ad = (CardAdWidgetParameters.Ad) value;
        // Each ad whose image hasImage rejects costs one recursive call on the list from
        // CollectionsKt.minus(list, ad).
        return this.adPolicy.hasImage(ad.image) != false ? ad : this.pickWeightedAd(CollectionsKt.minus(list, ad));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Companion = new Companion(null);
        KEY = new WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.CardAd", 1);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            super();
        }
    }
}
