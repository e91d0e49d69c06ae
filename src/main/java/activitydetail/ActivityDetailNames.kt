package activitydetail

import androidx.recyclerview.widget.LinearLayoutManager
import app.deeplink.DeepLinkResolver
import com.allevan.lorroren.navigation.route.Route
import schedule2.ScheduleItemViewData

/** LinearLayoutManager.setReverseLayout, under its minified name. */
fun LinearLayoutManager.l1(reverseLayout: Boolean) = setReverseLayout(reverseLayout)

/** The item with another stage (null: none shown on its row). */
fun ScheduleItemViewData.copy(stage: String?) =
    ScheduleItemViewData(id, name, dayOfEvent, timeOfEvent, stage, stageDetailLink, isInMySchedule)

/** The route of [url] with the [pathParameters] filled in. */
fun DeepLinkResolver.resolveRoute(url: String, pathParameters: Map<String, String>): Route? = resolveRoute(url, pathParameters)

/** The activity's widget collection [key] under its time slots, while the screen is started. */
internal suspend fun ActivityDetailFragment.loadWidgets(key: String) = DetailViewLifecycleLauncher(this, key).launch()
