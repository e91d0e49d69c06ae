/*
 * Handles clicks for three different screens, choosing the action from `id` and casting `target`
 * to the matching type. For id 0 on a project-switching fragment, a tap that picks a project other
 * than the active one finds that project in the page data. It copies the project into a
 * `ProjectSwitchingData`, encodes it as JSON and presents the SolsaRia feature through the
 * fragment's navigator. For id 1 it presses back on the toolbar controller's activity. For any
 * other id it returns the login fragment to the email step.
 */
package app.account;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.projects.ProjectListViewModel;

import com.allevan.lorroren.multiproject.ProjectSwitcherLayoutData;
import com.allevan.lorroren.multiproject.ProjectSwitchingData;
import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.route.Route;

import app.ixsatix.IxsaTixFragment;

import fd.Navigator;

import app.toolbar.menu.CollapsingToolbarController;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlinx.serialization.json.JsonElement;

import onboarding3.OnboardingPageFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import y8.EncodedLayoutData;

import app.onboarding3.SolsaRiaFeature;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in `onClick`. It must agree with the runtime type of `target`, or the
     * cast in that branch throws `ClassCastException` on the first click.
     */
    public final int id;
    public final Object target;

    /**
     * Arguments come as (target, id), the reverse of the field order.
     */
    public ActionClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // 0 is the project switching fragment, 1 is the collapsing toolbar controller, and any
        // other value is the Calrerel login fragment.
        switch (this.id) {
            case 0:
                ProjectSwitchingFragment switchingFragment = (ProjectSwitchingFragment) this.target;
                KProperty<Object>[] properties = ProjectSwitchingFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(switchingFragment, "this$0");
                // True only when the page data carries onboarding analytics. Only then is the
                // selection listener told about the tap.
                boolean inOnboarding = ((ProjectSwitcherLayoutData) switchingFragment.getPageData()).onboardingAnalytics != null;
                ProjectListViewModel viewModel = switchingFragment.getViewModel();
                // If the provider's current tag already equals the view model's tag, the chosen
                // project is the active one and the whole branch is skipped.
                if (!Intrinsics.areEqual(viewModel.projectTagProvider.get(), viewModel.tag)) {
                    if (inOnboarding) {
                        OnboardingPageFragment.SelectionListener selectionListener = switchingFragment.getSelectionListener();
                        if (selectionListener != null) {
                            // Reports the page layout id with `true`, marking this onboarding page
                            // as having a selection.
                            selectionListener.onSelectionChanged(switchingFragment.getPageLayoutId(), true);
                        }
                    }
                    // The view model's tag must match some project's `content.project`. Otherwise
                    // the loop runs off the end and throws at the next check instead of
                    // navigating.
                    Iterator<ProjectSwitcherLayoutData.Project> it = ((ProjectSwitcherLayoutData) switchingFragment.getPageData()).projects.iterator();
                    ProjectSwitcherLayoutData.Project project;
                    // Find the project matching the view model's current tag
                    do {
                        if (!it.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        project = it.next();
                    } while (!Intrinsics.areEqual(project.content.project, switchingFragment.getViewModel().tag));
                    String name = project.name;
                    ProjectSwitcherLayoutData.Project.ProjectDate projectDate = project.date;
                    // A project without a date still gets a `ProjectDate`, with both start and end
                    // null.
                    String start = projectDate != null ? projectDate.start : null;
                    String end = projectDate != null ? projectDate.end : null;
                    ProjectSwitchingData.Project.ProjectDate switchingDate = new ProjectSwitchingData.Project.ProjectDate(start, end);
                    String image = project.image;
                    ProjectSwitcherLayoutData.Project.Content content = project.content;
                    // Copies the layout model field by field into the switching model. From the
                    // content it keeps only the project tag and `otaApiUrl`.
                    ProjectSwitchingData.Project switchingProject = new ProjectSwitchingData.Project(name, switchingDate, image, new ProjectSwitchingData.Project.Content(content.project, content.otaApiUrl));
                    ProjectSwitchingData projectSwitchingData = new ProjectSwitchingData(switchingProject, new ProjectSwitchingData.Analytics("Project Switching"), null, 4);
                    Objects.requireNonNull(SolsaRiaFeature.Companion);
                    FeatureKey featureKey = SolsaRiaFeature.featureKey;
                    // The payload travels inside `FeatureInfo` as a `JsonElement`, so the SolsaRia
                    // feature must decode it with the same serializable type.
                    JsonElement encoded = EncodedLayoutData.SerializableDataDefaults.encode(projectSwitchingData);
                    // `Route.Present` wraps the feature. The switching fragment is passed as the
                    // origin of the navigation.
                    Route.Present present = new Route.Present(new FeatureInfo(featureKey, encoded, null, 4));
                    ((Navigator) switchingFragment.navigator.getValue()).navigate(present, switchingFragment);
                }
                return;
            case 1:
                CollapsingToolbarController toolbarController = (CollapsingToolbarController) this.target;
                Intrinsics.checkNotNullParameter(toolbarController, "this$0");
                // A fragment that is not attached to an activity has none, and then the click does
                // nothing.
                ComponentActivity activity = toolbarController.fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            default:
                IxsaTixFragment loginFragment = (IxsaTixFragment) this.target;
                IxsaTixFragment.Companion companion = IxsaTixFragment.Companion;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Resets the login flow so the user re-enters their email.
                loginFragment.setStep(IxsaTixFragment.LoginStep.ENTER_EMAIL);
                return;
        }
    }
}
