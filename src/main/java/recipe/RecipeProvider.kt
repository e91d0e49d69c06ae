package recipe

import app.event.BaseEventCache
import app.eventmodule.EventDataProcessor

/** The event recipe that the content names ("Event"), bound under "recipe". */
class RecipeProvider(processor: EventDataProcessor, holder: EventConfigurationHolder) : BaseEventCache(processor, holder)
