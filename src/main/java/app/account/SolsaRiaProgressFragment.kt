/*
 * Onboarding page that decodes its ProjectSwitchingLayoutData, shows a themed loading label and
 * progress bar, and asks the activity-scoped SolsaRiaViewModel to switch to the page's project.
 * While it runs, it collects the view model's error flow. A non-null error shows a non-cancelable
 * dialog whose OK button dismisses the parent dialog or backs out of the activity. Screen tracking
 * is built from the page data twice: once as the page config and again on every resume.
 */
package app.account

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.EventParameter
import app.analytics.screen.ScreenTracking
import localization.Localizer
import app.navigation.Navigator
import navigation.Screen
import onboarding3.OnboardingPageFragment
import app.projects.SolsaRiaViewModel
import app.recipe.di.AppTheme
import app.recipe.di.ColorPalette
import androidx.viewbinding.ViewBinding
import textstyle.TextStyle
import com.allevan.lorroren.multiproject.ProjectSwitchingLayoutData
import com.allevan.lorroren.ui.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlin.reflect.KProperty

/**
 * Onboarding page that switches to the project of its layout data and shows an error dialog
 * when the switch fails.
 */
class SolsaRiaProgressFragment(
    layoutDataJson: String? = null,
    layoutData: ProjectSwitchingLayoutData? = null
) : OnboardingPageFragment<ProjectSwitchingLayoutData>(layoutDataJson, layoutData) {

    /**
     * Inflated through this object so the layout binding is created once the view exists.
     */
    val binding by viewBinding(ProjectSwitchingBindingInflater)

    override fun getFallbackLayout(): ViewBinding = binding

    /**
     * Scoped to the activity, so this view model and its error state outlive the fragment and are
     * shared with other fragments of that activity.
     */
    private val viewModel: SolsaRiaViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { ViewModelFactoryLoader() }
    )

    private val stringProvider: Localizer by lazy { LocalizationLoader() }

    /**
     * Like stringProvider, built on first use, so dialogProvider is only created when the first
     * error arrives.
     */
    private val dialogProvider: Navigator by lazy { AlertDialogLoader() }

    /**
     * Lazy, so a page without onboarding analytics fails on first access, not at construction.
     */
    val onboardingAnalytics: ScreenTracking by lazy {
        // The page data is cast on every read; data of another type throws ClassCastException
        // here.
        val analytics = (getPageData() as ProjectSwitchingLayoutData).onboardingAnalytics
            ?: throw IllegalStateException("Onboarding analytics are null")
        // The onboarding name appends " Onboarding", so a featureName of "Tickets" gives "Tickets
        // Onboarding".
        ScreenTracking(
            Screen(analytics.screenName, "project_switching"),
            mapOf(EventParameter.onboardingName to "${analytics.featureName} Onboarding")
        )
    }

    override fun createPageConfig(): ScreenTracking = onboardingAnalytics

    override fun decodePageData(json: String): ProjectSwitchingLayoutData {
        // Json comes from the service locator, so decoding uses the format configured there.
        val format = GlobalContext.resolve<Json>()
        return try {
            format.decodeFromString<ProjectSwitchingLayoutData>(json)
        } catch (e: SerializationException) {
            // Logged and rethrown so a malformed page fails loudly instead of showing with no
            // data.
            GlobalContext.logger.e("String decoding of ${ProjectSwitchingLayoutData.Companion} went wrong: $e")
            throw e
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, separately from the onboarding analytics, with the target
        // project's id and name.
        GlobalContext.trackScreen(
            ScreenTracking(
                Screen((getPageData() as ProjectSwitchingLayoutData).analytics.screenName, "project_switching"),
                mapOf(
                    EventParameter.itemId to (getPageData() as ProjectSwitchingLayoutData).project.content.project,
                    EventParameter.itemName to (getPageData() as ProjectSwitchingLayoutData).project.name
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears an error left by an earlier attempt in the shared view model before this switch
        // starts.
        viewModel.errorState.value = null
        // The user cannot leave mid-switch; the error dialog's OK button is the only way out.
        (parentFragment as? DialogFragment)?.isCancelable = false
        // Without focusability in touch mode, requestFocus below does not take focus on a touch
        // screen.
        view.isFocusableInTouchMode = true
        // The view needs focus for the back-key listener to receive key events.
        view.requestFocus()
        view.setOnKeyListener(BackKeyListener.instance)
        // Each colour below tries the theme's key first and passes the palette default as the
        // fallback.
        val colors = AppTheme.colors
        binding.projectSwitchingLabelView.let {
            it.text = stringProvider.localize("lorroRen.project_switching.loading")
            // The style is resolved under the key "label", with bodyM given as its type.
            it.applyStyle(UiToolkitModule.textStyles.resolve("label", TextStyle.Type.bodyM))
            it.setTextColor(
                GlobalContext.resolveColor(colors.colorKeys("label"), ColorPalette.fallback().defaults.label)
            )
        }
        // A single-colour ColorStateList tints the indeterminate spinner the same in every state.
        binding.projectSwitchingProgressBar.indeterminateTintList = ColorStateList.valueOf(
            GlobalContext.resolveColor(
                colors.colorKeys("activityIndicator"),
                ColorPalette.fallback().defaults.activityIndicator
            )
        )
        // Tied to the fragment's lifecycleScope rather than the view's, so collection runs until
        // the fragment is destroyed.
        lifecycleScope.launch {
            // A null value means no error; collectLatest drops an unfinished handler when a newer
            // value arrives.
            viewModel.error.collectLatest {
                if (null != it) {
                    // dismiss returns Unit, which is never null, so the elvis back press runs only
                    // when the parent is not a DialogFragment.
                    dialogProvider.show(
                        message = stringProvider.localize("common.an_error_occured"),
                        positiveButton = stringProvider.localize("common.ok"),
                        positiveCallback = { (parentFragment as? DialogFragment)?.dismiss() ?: requireActivity().onBackPressed() },
                        cancelable = false
                    )
                    // Logged after the dialog is shown, with the error passed as the throwable.
                    GlobalContext.logger.e(
                        "An error occured during switching project",
                        throwable = it
                    )
                }
            }
        }

        // Runs each time the view is created, so a recreated view starts the switch again.
        viewModel.switchTo((getPageData() as ProjectSwitchingLayoutData).project)
    }

    companion object {
        /** The properties this page delegates (its binding, its view model), as its listeners name them. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val bindingProperties: Array<KProperty<Any>> =
            arrayOf(SolsaRiaProgressFragment::binding as KProperty<Any>, SolsaRiaProgressFragment::viewModel as KProperty<Any>)
    }
}
