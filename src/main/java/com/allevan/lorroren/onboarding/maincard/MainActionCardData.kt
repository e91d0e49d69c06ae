package com.allevan.lorroren.onboarding.maincard

import app.data.EncodedLayoutData
import com.allevan.lorroren.onboarding.pages.OnboardingPageAction
import kotlinx.serialization.Serializable

/**
 * The params of a main-action card page: a title and a text (localization keys) over the card's buttons. Each button
 * has a title (a localization key) and the page action a tap on it launches.
 */
@Serializable
data class MainActionCardData(
    @JvmField val title: String? = null,
    @JvmField val text: String? = null,
    @JvmField val primaryButton: MainActionCardDataActionButton? = null,
    @JvmField val secondaryButton: MainActionCardDataActionButton? = null,
) : EncodedLayoutData<MainActionCardData>

@Serializable
data class MainActionCardDataActionButton(
    @JvmField val title: String,
    @JvmField val action: OnboardingPageAction,
)
