/*
 * Creates `ProjectListViewModel` instances for `ViewModelProvider` from the `ContentSource` given
 * at construction. A request for any class that is neither `ProjectListViewModel` nor a supertype
 * of it throws `IllegalArgumentException`.
 */
package app.account;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.projects.ProjectListViewModel;

import app.content.manager.ContentSource;

import kotlin.jvm.internal.Intrinsics;

public final class SwitcherViewModelFactory implements ViewModelProvider.Factory {
    /**
     * The same `ContentSource` is handed to every view model this factory creates.
     */
    public final ContentSource container;

    public SwitcherViewModelFactory(ContentSource contentSource) {
        this.container = contentSource;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        if (cls.isAssignableFrom(ProjectListViewModel.class)) {
            return (T) new ProjectListViewModel(this.container);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
