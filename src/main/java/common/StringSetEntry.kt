package common

import app.localstorage.ProjectScope
import app.localstorage.StoredValue
import onboarding.OnboardingStorage

/** The set of strings the project keeps under the onboarding's scope: the ids of the completed onboarding pages. */
fun stringSetEntry(scope: ProjectScope): StoredValue<Set<String>> = OnboardingStorage(scope).completedPages
