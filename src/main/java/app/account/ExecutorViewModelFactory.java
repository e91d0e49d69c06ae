/*
 * Creates `SolsaRiaViewModel` instances for `ViewModelProvider`. Each gets the `ProjectSwitcher`
 * given to this factory and a coroutine dispatcher backed by a new single-thread executor.
 */
package app.account;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.projects.SolsaRiaViewModel;

import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import app.solsaria.ProjectSwitcher;

/**
 * Builds only SolsaRiaViewModel. Any other requested class throws IllegalArgumentException.
 */
public final class ExecutorViewModelFactory implements ViewModelProvider.Factory {
    public final ProjectSwitcher api;

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // `isAssignableFrom` also accepts supertypes. A request for `ViewModel` itself therefore
        // still returns a `SolsaRiaViewModel`.
        if (cls.isAssignableFrom(SolsaRiaViewModel.class)) {
            ProjectSwitcher projectSwitcher = this.api;
            // Each `create` call makes its own executor. Work dispatched by one view model runs
            // serially on one thread, apart from any other instance.
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
            return (T) new SolsaRiaViewModel(projectSwitcher, ExecutorsKt.from(newSingleThreadExecutor));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    public ExecutorViewModelFactory(ProjectSwitcher projectSwitcher) {
        this.api = projectSwitcher;
    }
}
