/*
 * Holds a project tag and a list of project items for a view implementing
 * ProjectListContract.View, and turns date strings into ZonedDateTime values. The tag is seeded
 * from the ContentSource at construction and can be replaced later through setTag. The items must
 * be assigned before getItems is read.
 */
package app.projects;

import account.ProjectListContract;

import androidx.lifecycle.ViewModel;

import app.content.manager.ContentSource;

import java.time.ZonedDateTime;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.FeatureUtils;
import app.util.ServiceLocator;

public final class ProjectListViewModel extends ViewModel implements ProjectListContract.View {

    public final ContentSource projectTagProvider;

    public String tag;

    public List<? extends ProjectListContract.ProjectItem> items;

    public ProjectListViewModel(ContentSource projectTagProvider) {
        // A null provider is rejected here, before its tag is read.
        Intrinsics.checkNotNullParameter(projectTagProvider, "projectTagProvider");
        this.projectTagProvider = projectTagProvider;
        this.tag = projectTagProvider.getProjectTag();
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public List<ProjectListContract.ProjectItem> getItems() {
        List<? extends ProjectListContract.ProjectItem> list = this.items;
        if (list != null) {
            return (List<ProjectListContract.ProjectItem>) list;
        }
        // Reached only when items was never assigned; this call always throws, so the throw null
        // below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("items");
        throw null;
    }

    public final ZonedDateTime parseDate(String date) {
        java.time.ZonedDateTime time;
        try {
            // A string without a zone or offset, or a null, lands in the catch. The failure is
            // logged at debug and null is returned, so callers must handle null.
            time = ZonedDateTime.parse(date);
        } catch (Throwable e) {
            ServiceLocator locator = ServiceLocator.getInstance();
            FeatureUtils.logDebug(locator.getLogger(), "Couldn't parse dates", null, null, new Object[0], 6);
            time = null;
        }
        return time;
    }
}
