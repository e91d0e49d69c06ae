/*
 * Starts a project switch in the view model's scope and publishes any failure as a read-only error
 * state. switchTo builds ProjectParams from the project's content and collects the ProjectSwitcher
 * flow to completion. It runs under the injected context plus an exception handler, and the
 * handler writes the thrown error into errorState, which error exposes. The state starts as null
 * and is never cleared here, so it keeps the latest failure.
 */
package app.projects;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.solsaria.ProjectSwitcher;

import androidx.lifecycle.ViewModelKt;

import com.allevan.core.content.projectswitcher.ProjectParams;
import com.allevan.lorroren.multiproject.ProjectSwitchingLayoutData;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

public final class SolsaRiaViewModel extends ViewModel {

    public final ProjectSwitcher projectSwitcher;

    public final CoroutineContext projectRepository;

    public final MutableStateFlow<Throwable> errorState;

    public final StateFlow<Throwable> error;

    public SolsaRiaViewModel(ProjectSwitcher projectSwitcher, CoroutineContext projectRepository) {
        Intrinsics.checkNotNullParameter(projectSwitcher, "projectSwitcher");
        this.projectSwitcher = projectSwitcher;
        this.projectRepository = projectRepository;
        // error is the same flow object typed as StateFlow, so observers can read it but not set
        // it.
        MutableStateFlow<Throwable> flow = StateFlowKt.MutableStateFlow(null);
        this.errorState = flow;
        this.error = flow;
    }

    /**
     * Switches to the project: its newest content from its OTA list (contentsUrl, the project's
     * otaApiUrl) is downloaded, processed and applied, on this view model's context. A failure is
     * kept in errorState.
     */
    public final Job switchTo(ProjectSwitchingLayoutData.Project project) {
        ProjectSwitchingLayoutData.Project.Content content = project.getContent();
        ProjectParams params = new ProjectParams(content.getProject(), new ProjectParams.OtaParams(content.getOtaApiUrl()));
        // A failure thrown while collecting reaches this handler instead of propagating out of the
        // coroutine, and the handler stores it.
        CoroutineContext context = projectRepository.plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((ignored, error) -> {
            errorState.setValue(error);
            return Unit.INSTANCE;
        }));
        // Collecting drives the flow until it completes. The returned Job lets callers cancel the
        // switch, and viewModelScope cancels it when the view model is cleared.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), context, CoroutineStart.DEFAULT,
                (scope, continuation) -> FlowKt.collect(projectSwitcher.switchProject(params), continuation));
    }
}
