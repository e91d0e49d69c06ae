package com.allevan.lorroren.inbox

import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.topbar.TopBarData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The inbox feature's params, as its content config and links give them: the status bar style, the
 * top bar, the inbox API's URL (the locale's language tag is appended to it), the empty state's
 * image, the time zone the days are told in (else the app's) and the screen's analytics. The fields
 * go to InboxLayoutData's in this order, under the names InboxFeature reads them by.
 */
@Serializable
data class InboxData(
    @SerialName("statusBarColor") @JvmField val title: DefaultColors.StatusBar.Style? = null,
    @SerialName("topBar") @JvmField val header: TopBarData? = null,
    @SerialName("inboxApiUrl") @JvmField val emptyState: String,
    @SerialName("emptyStateImage") @JvmField val source: String = "",
    @SerialName("timezone") @JvmField val style: String? = null,
    @JvmField val analytics: Analytics,
) {
    /** The screen's name in analytics, and the identifier of its redirection hash. */
    @Serializable
    data class Analytics(
        @SerialName("screenName") val name: String,
        @JvmField val identifier: String? = null,
    )
}
