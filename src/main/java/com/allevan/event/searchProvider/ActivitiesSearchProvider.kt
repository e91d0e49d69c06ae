/*
 * Turns activities from the repository into search entries. Parameters decoded from JSON supply an
 * optional filter and a route template, and the repository is queried once per call. Each activity
 * becomes a title/subtitle entry whose match tokens come from its localized name and whose link
 * carries its id.
 */
package com.allevan.event.searchProvider

import app.deeplink.DeepLinkResolver
import activity.ActivityRepository as ScheduleRepository
import localization.Localizer
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.lorroren.search.logic.SearchEntry
import com.allevan.lorroren.search.logic.SearchProviderKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import text.tokenize
import search.parameterized.ParameterizedSearchProvider
import util.localizeName
import util.localizeSubtitle
import layout.EncodedLayoutData
import kotlinx.coroutines.runBlocking

class ActivitiesSearchProvider(
    private val repository: ScheduleRepository,
    private val formatter: Localizer,
    private val uriBuilder: DeepLinkResolver,
) : ParameterizedSearchProvider<ActivitiesSearchProvider.Params> {

    override fun parseParameters(element: JsonElement): Params =
        EncodedLayoutData.decodeTo<Params>(element)

    override fun toSearchEntries(params: Params): List<SearchEntry> {
        // The filter is built with an empty map of arguments; a missing predicate stays null and
        // is passed to the repository as is.
        val predicate = params.predicate?.createFilter(emptyMap())
        // runBlocking holds the calling thread until the repository search finishes, since this
        // override cannot suspend.
        return runBlocking {
            repository.searchBlock(predicate)
        }.map { activity ->
            val title = formatter.localizeName(activity.name)
            // Deep link to the tapped activity, built from the configured route.
            val routeLink = uriBuilder.buildUri(
                params.routeLink,
                mapOf("activityId" to "${activity.id}")
            )
            SearchEntry(
                matches = title.tokenize(),
                viewData = SearchEntry.ViewData.TitleSubtitle(
                    title = title,
                    subtitle = formatter.localizeSubtitle(activity.subtitle),
                    image = activity.photos.firstOrNull(),
                    routeLink = routeLink.toString()
                )
            )
        }
    }


    /**
     * Only predicate may be left out; the JSON must carry onTap, which fills routeLink.
     */
    @Serializable
    data class Params(
        val predicate: FilteringPredicate? = null,
        @SerialName("onTap") val routeLink: String,
    ) : EncodedLayoutData<Params> {

        override fun serializer(): KSerializer<Params> = Companion.serializer()
    }

    companion object {

        @JvmField val searchKey = SearchProviderKey("Event.Activities", 1)
    }
}
