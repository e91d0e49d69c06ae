package app.localstorage

import app.util.FeatureUtils

/** The project's "lorroRen" scope, under which the inbox keeps its offline items. */
val ProjectScope.asZonedDateTimeOrder: LorroRenModule
    get() = FeatureUtils.wrapAsJ(this)
