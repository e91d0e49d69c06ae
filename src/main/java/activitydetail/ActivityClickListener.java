/*
 * One click handler serves two screens, chosen by $kind: kind 0 opens the link of a schedule item
 * through the fragment's deep-link resolver and navigator, and any other kind selects an account
 * project. The two Object fields hold different things for each kind, so the constructor arguments
 * must match the kind or the casts in onClick throw ClassCastException. For a project, the click
 * sends a ProjectSelected action and refreshes the row of the previously selected project, then
 * records the new selection and refreshes its row.
 */
package activitydetail;

import android.view.View;

import app.account.AccountProjectsController;
import app.deeplink.DeepLinkResolver;
import app.util.Actions;
import app.util.ServiceLocator;
import com.allevan.lorroren.navigation.Navigator;
import com.allevan.lorroren.navigation.route.Route;
import kotlin.jvm.internal.Intrinsics;
import schedule2.ScheduleItemViewData;

import java.util.Iterator;
import java.util.List;

public final class ActivityClickListener
implements View.OnClickListener {
    /**
     * Any value other than 0 takes the project-selection path.
     */
    public final int $kind;
    public final Object $unread;
    public final Object $trackingProvider;

    public ActivityClickListener(Object $unread, Object $trackingProvider, int $kind) {
        this.$kind = $kind;
        this.$unread = $unread;
        this.$trackingProvider = $trackingProvider;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$kind) {
            case 0: {
                List items = (List)this.$unread;
                ActivityDetailFragment fragment = (ActivityDetailFragment)this.$trackingProvider;
                Intrinsics.checkNotNullParameter(items, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String link = ((ScheduleItemViewData)ei.r_2.k0(items)).link;
                // With no link the click does nothing, and likewise when the resolver yields no
                // route.
                if (link != null) {
                    Route route = DeepLinkResolver.DefaultImpls.toRoute$default((DeepLinkResolver)fragment.deepLinkResolver$delegate.getValue(), link, null, 2, null);
                    if (route != null) {
                        Navigator.DefaultImpls.navigate$default((Navigator)fragment.navigator$delegate.getValue(), route, fragment, false, 4, null);
                    }
                }
                return;
            }
            default: {
                AccountProjectsController controller = (AccountProjectsController)this.$unread;
                AccountProjectsController.Project project = (AccountProjectsController.Project)this.$trackingProvider;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(project, "$project");
                Actions.send(ServiceLocator.getContainer(), new AccountProjectsController.ProjectSelected(project));
                // Read before setSelectedId below, so the loop searches for the previously
                // selected project rather than the clicked one.
                String selectedId = controller.state.getSelectedId();
                // Position of the project that was selected before this click, or -1
                Iterator<AccountProjectsController.Item> iterator = controller.state.getItems().iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    AccountProjectsController.Item item = iterator.next();
                    AccountProjectsController.Project candidate;
                    // Items that are not projects give a null id, which matches only when
                    // selectedId is also null; in that case the first such item is taken as the
                    // old selection.
                    if (item instanceof AccountProjectsController.Project) {
                        candidate = (AccountProjectsController.Project)item;
                    } else {
                        candidate = null;
                    }
                    if (Intrinsics.areEqual(selectedId, candidate != null ? candidate.id : null)) {
                        break;
                    }
                    index++;
                }
                // The old row is refreshed first, with the clicked project as payload; if nothing
                // matched, index is still -1 here.
                controller.observable.notifyItemRangeChanged(index, 1, project);
                int indexOf = controller.state.getItems().indexOf(project);
                // The id is stored before notifyItemChanged, so the row is refreshed after the
                // state already names it as selected.
                controller.state.setSelectedId(project.id);
                controller.notifyItemChanged(indexOf);
                return;
            }
        }
    }
}
