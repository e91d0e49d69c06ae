package locationlist

import com.allevan.lorroren.filtering.FilteringInfo
import filtering.FilterHost

/** The filtering in effect now (the filter host's, with the options chosen), as the screen saves it. */
internal fun FilterHost.currentFilteringInfo(): FilteringInfo? = filteringInfo
