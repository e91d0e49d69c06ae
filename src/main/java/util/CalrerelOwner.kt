package util

import app.localstorage.ProjectScope
import persistence.CalrerelScope

/** The scope that owns the Calrerel member's login token and login data. */
fun ProjectScope.owner(): CalrerelScope = CalrerelScope(this)
