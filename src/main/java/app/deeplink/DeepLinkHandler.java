/*
 * Turns a link string into a configured FeatureInfo or Route. buildUri localizes and parses the
 * link and appends the caller's extra query parameters. resolveFeature and resolveRoute then
 * require the resource-defined scheme, look up the URI host in the current LinksConfiguration, and
 * fill that entry's JSON with the query values before decoding it back. Both resolve methods share
 * the scheme, the configuration store and the Json codec, and return null rather than throwing
 * when anything fails to match or parse.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;

import collections.MapsKt;

import com.allevan.lorroren.links.LinksConfiguration;
import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.route.Route;
import com.allevan.starwarscelebration.R;

import kotlinx.serialization.StringFormat;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import lang.Pair;

import linkconfig.LinksConfigurationStore;

import localization.Localizer;

import template.JsonTemplate;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.ServiceLocator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;

public final class DeepLinkHandler implements DeepLinkResolver {
    /**
     * Read once from R.string.deeplink_scheme in the constructor; a URI with another scheme, or
     * with no scheme, resolves to null.
     */
    public final String scheme;

    /**
     * Its configuration value may be null, and then neither resolve method finds anything.
     */
    public final LinksConfigurationStore linksSource;

    /**
     * Given with the raw link to ServiceLocator.localize before the text is parsed as a URI.
     */
    public final Localizer linkBaseProvider;

    public final Json jsonCodec;

    /**
     * Returns null if the scheme differs, there is no configuration, the host has no entry, or
     * filling or decoding throws.
     */
    @Override // app.deeplink.DeepLinkResolver
    public FeatureInfo resolveFeature(String link, Map<String, String> extraParams) {
        Intrinsics.checkNotNullParameter(link, "link");
        Uri buildUri = buildUri(link, extraParams);
        if (!Intrinsics.areEqual(buildUri.getScheme(), this.scheme)) {
            return null;
        }
        LinksConfiguration linksConfiguration = this.linksSource.configuration.getValue();
        if (linksConfiguration != null) {
            String host = buildUri.getHost();
            FeatureInfo featureInfo = linksConfiguration.featureLinks.get(host);
            if (featureInfo != null) {
                try {
                    // Each distinct name comes once and getQueryParameter gives its first value,
                    // so a link carrying id=1 plus extras {id=2} yields the pair (id, 1).
                    Iterable<String> queryParameterNames = buildUri.getQueryParameterNames();
                    Intrinsics.checkNotNullExpressionValue(queryParameterNames, "uri.queryParameterNames");
                    Collection arrayList = new ArrayList();
                    Iterator<String> iterator = queryParameterNames.iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        String queryParameter = buildUri.getQueryParameter(next);
                        Pair pair = null;
                        if (queryParameter != null) {
                            JsonElement element;
                            try {
                                // A value that parses keeps its JSON type: 42 becomes a number and
                                // true a boolean, while abc fails and becomes the string "abc"; if
                                // the quoted form also fails, the exception reaches the outer
                                // catch.
                                element = this.jsonCodec.parseToJsonElement(queryParameter);
                            } catch (Throwable th) {
                                // Not valid JSON on its own: read it as a JSON string
                                element = this.jsonCodec.parseToJsonElement("\"" + queryParameter + "\"");
                            }
                            pair = new Pair<>(next, element);
                        }
                        if (pair != null) {
                            arrayList.add(pair);
                        }
                    }
                    StringFormat serializer = this.jsonCodec;
                    // The configured entry is encoded to JSON text, that text and the collected
                    // pairs go to JsonTemplate.substitute, and the result is decoded into a new
                    // FeatureInfo, so the object held in the configuration is left as it was.
                    featureInfo = (FeatureInfo) serializer.decodeFromString(DependencyResolver.serializer(serializer.getSerializersModule(), Reflection.typeOf(FeatureInfo.class)), JsonTemplate.substitute(serializer.encodeToString(DependencyResolver.serializer(serializer.getSerializersModule(), Reflection.typeOf(FeatureInfo.class)), featureInfo), MapsKt.g0(arrayList)));
                    return featureInfo;
                } catch (Throwable e) {
                    // Any parse, substitution or decode failure is logged with the scheme and
                    // host, and the method then falls through to return null.
                    FeatureUtils.logWarning(ServiceLocator.get().logger(), "Failed to encode " + this.scheme + ':' + buildUri.getHost(), null, e, new Object[0], 2);
                }
            }
        }
        return null;
    }

    /**
     * Extras are appended in the map's iteration order and percent-encoded by the builder;
     * parameters already in the link come first, so they win over extras of the same name. A null
     * map leaves the parsed URI as it is.
     */
    @Override // app.deeplink.DeepLinkResolver
    public Uri buildUri(String link, Map<String, String> extraParams) {
        Intrinsics.checkNotNullParameter(link, "link");
        Uri.Builder buildUpon = Uri.parse(ServiceLocator.localize(this.linkBaseProvider, link)).buildUpon();
        if (extraParams != null) {
            for (String str : extraParams.keySet()) {
                buildUpon.appendQueryParameter(str, extraParams.get(str));
            }
        }
        Uri build = buildUpon.build();
        Intrinsics.checkNotNullExpressionValue(build, "builder.build()");
        return build;
    }

    /**
     * Same steps as resolveFeature, but the host is looked up in routeLinks and the filled JSON is
     * decoded into a Route.
     */
    @Override // app.deeplink.DeepLinkResolver
    public Route resolveRoute(String link, Map<String, String> extraParams) {
        Intrinsics.checkNotNullParameter(link, "link");
        Uri buildUri = buildUri(link, extraParams);
        if (!Intrinsics.areEqual(buildUri.getScheme(), this.scheme)) {
            return null;
        }
        LinksConfiguration linksConfiguration = this.linksSource.configuration.getValue();
        if (linksConfiguration != null) {
            String host = buildUri.getHost();
            Route route = linksConfiguration.routeLinks.get(host);
            if (route != null) {
                try {
                    Iterable<String> queryParameterNames = buildUri.getQueryParameterNames();
                    Intrinsics.checkNotNullExpressionValue(queryParameterNames, "uri.queryParameterNames");
                    Collection arrayList = new ArrayList();
                    Iterator<String> iterator = queryParameterNames.iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        String queryParameter = buildUri.getQueryParameter(next);
                        Pair pair = null;
                        if (queryParameter != null) {
                            JsonElement element;
                            try {
                                element = this.jsonCodec.parseToJsonElement(queryParameter);
                            } catch (Throwable th) {
                                // Not valid JSON on its own: read it as a JSON string
                                element = this.jsonCodec.parseToJsonElement("\"" + queryParameter + "\"");
                            }
                            pair = new Pair<>(next, element);
                        }
                        if (pair != null) {
                            arrayList.add(pair);
                        }
                    }
                    StringFormat serializer = this.jsonCodec;
                    route = (Route) serializer.decodeFromString(DependencyResolver.serializer(serializer.getSerializersModule(), Reflection.typeOf(Route.class)), JsonTemplate.substitute(serializer.encodeToString(DependencyResolver.serializer(serializer.getSerializersModule(), Reflection.typeOf(Route.class)), route), MapsKt.g0(arrayList)));
                    return route;
                } catch (Throwable e) {
                    FeatureUtils.logWarning(ServiceLocator.get().logger(), "Failed to encode " + this.scheme + ':' + buildUri.getHost(), null, e, new Object[0], 2);
                }
            }
        }
        return null;
    }

    /**
     * The context is used only to read the scheme string, once.
     */
    public DeepLinkHandler(LinksConfigurationStore linksSource, Localizer linkBaseProvider, Json jsonCodec, Context context) {
        this.linksSource = linksSource;
        this.linkBaseProvider = linkBaseProvider;
        this.jsonCodec = jsonCodec;
        String string = context.getString(R.string.deeplink_scheme);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.deeplink_scheme)");
        this.scheme = string;
    }
}
