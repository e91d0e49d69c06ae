package app.projects;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.solsaria.ProjectSwitcher;

public final class SolsaRiaViewModel extends ViewModel {

    public final ProjectSwitcher projectSwitcher;

    public final CoroutineContext projectRepository;

    public final MutableStateFlow<Throwable> errorState;

    public final StateFlow<Throwable> error;

    public SolsaRiaViewModel(ProjectSwitcher projectSwitcher, CoroutineContext projectRepository) {
        Intrinsics.checkNotNullParameter(projectSwitcher, "projectSwitcher");
        this.projectSwitcher = projectSwitcher;
        this.projectRepository = projectRepository;
        // Starts at null, so collectors see null before any Throwable is set.
        MutableStateFlow<Throwable> flow = StateFlowKt.MutableStateFlow(null);
        this.errorState = flow;
        // Same flow object exposed read-only, so values written to errorState appear here.
        this.error = flow;
    }
}
