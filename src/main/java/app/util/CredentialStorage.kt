package app.util

import app.localstorage.ProjectScope
import persistence.CalrerelScope

/** The scope that keeps the Calrerel member's Basic login (login and password) for the tickets API. */
fun credentialStorage(projectStorage: ProjectScope): CalrerelScope = CalrerelScope(projectStorage)
