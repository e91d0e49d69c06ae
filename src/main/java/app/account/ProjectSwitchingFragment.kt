/*
 * Onboarding page that turns its JSON layout data into project rows, shows them in a RecyclerView
 * and keeps the chosen project's id in the view model's tag. onViewCreated builds the rows and
 * gives them to both the view model and an AccountProjectsController seeded with the current tag.
 * It then listens on the service container's action stream for as long as the view lives. Each
 * ProjectSelected action moves the tag to that project.
 */
package app.account

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.screen.ScreenTracking
import app.projects.ProjectListViewModel
import app.util.Actions
import app.util.ServiceLocator
import androidx.viewbinding.ViewBinding
import com.allevan.lorroren.multiproject.ProjectSwitcherLayoutData
import com.allevan.starwarscelebration.R
import fd.Navigator
import java.time.format.DateTimeFormatter
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import navigation.Screen
import onboarding3.OnboardingPageFragment

/**
 * Onboarding page that lists the projects of its layout data, with their dates, the current project chosen. A tap on
 * a project chooses it; the button switches to the chosen project (ActionClickListener presents the project
 * switching, SolsaRiaFeature).
 */
class ProjectSwitchingFragment : OnboardingPageFragment<ProjectSwitcherLayoutData> {

    constructor() : super(null, null)

    constructor(pageId: String, data: ProjectSwitcherLayoutData) : super(pageId, data)

    /**
     * The factory comes from GlobalContext, and viewModels scopes the instance to this fragment.
     */
    val viewModel: ProjectListViewModel by viewModels { GlobalContext.resolve<SwitcherViewModelFactory>() }

    @JvmField
    val navigator: Lazy<Navigator> = lazy { Navigator.Of(GlobalContext.resolve<app.navigation.Navigator>()) }

    override fun decodePageData(dataJson: String): ProjectSwitcherLayoutData =
        GlobalContext.resolve<Json>().decodeFromString(ProjectSwitcherLayoutData.serializer(), dataJson)

    override fun createPageConfig(): ScreenTracking =
        ScreenTracking(Screen(getPageData().analytics?.screenName ?: "Project Switcher", "project_switcher"), mutableMapOf())

    override fun getFallbackLayout(): ViewBinding {
        // Inflated without a parent, so nothing is attached here; the anonymous ViewBinding only
        // exposes this root.
        val root = layoutInflater.inflate(R.layout.fragment_project_switcher, null, false)
        return object : ViewBinding {
            override fun getRoot(): View = root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each project in the page data becomes one row holding its localized name and its
        // formatted dates, which are null when it has no dates.
        val rows = getPageData().projects.map {
            AccountProjectsController.Project(it.content.project, localized(it.name), dates(it.date))
        }
        // The view model gets the same list the adapter is built with.
        viewModel.items = rows
        ViewCompat.requireViewById<RecyclerView>(view, R.id.project_switcher_list).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = AccountProjectsController(AccountProjectsController.State(viewModel.tag, rows))
        }
        ViewCompat.requireViewById<Button>(view, R.id.project_switcher_button).let {
            it.text = localized("lorroRen.project_switcher.switch")
            it.setOnClickListener(ActionClickListener(this, 0))
        }
        // Bound to the view lifecycle, so collection stops when the view is destroyed; actions
        // other than ProjectSelected are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            Actions.of(ServiceLocator.container).collect {
                if (it is AccountProjectsController.ProjectSelected) viewModel.tag = it.project.id
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracks the screen only when the page data carries analytics settings.
        getPageData().analytics?.let { GlobalContext.trackScreen(createPageConfig()) }
    }

    /** The project's dates in the user's locale ("1 Jun 2026 - 3 Jun 2026"); null without any. */
    private fun dates(date: ProjectSwitcherLayoutData.Project.ProjectDate?): String? {
        // Month abbreviations follow the locale from ServiceLocator.
        val format = DateTimeFormatter.ofPattern("d MMM yyyy", ServiceLocator.getLocale())
        // A missing start or end, or one that viewModel.parseDate cannot read, is dropped.
        val days = listOfNotNull(date?.start, date?.end).mapNotNull { viewModel.parseDate(it)?.format(format) }
        // If start and end format to the same day, distinct leaves one date and no separator; if
        // nothing is left, the result is null rather than an empty string.
        return days.distinct().joinToString(" - ").ifEmpty { null }
    }

    /**
     * requireContext throws if the fragment is not attached, so this is only safe to call from
     * onViewCreated onward.
     */
    private fun localized(key: String): String = ServiceLocator.localizedString(requireContext(), key)

    companion object {
        /** The properties this page delegates (its view model), as its listeners name them. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = arrayOf(ProjectSwitchingFragment::viewModel as KProperty<Any>)
    }
}
