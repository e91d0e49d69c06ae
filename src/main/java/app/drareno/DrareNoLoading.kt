/*
 * Drives the DrareNo ticket state on the view model's background context. refresh shows the stored
 * tickets first and then the fetch result. logout resets the provider and emits the unauthorized
 * error.
 */
package app.drareno

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import provider.ProviderException

/**
 * Shows the tickets last stored at once, then fetches them anew: the fetched list (empty or not),
 * or the error that the fetch failed with (an UnauthorizedException when the member is logged out).
 */
fun DrareNoViewModel.refresh(): Job = viewModelScope.launch(backgroundContext) {
    // Stored tickets are shown only when present and non-empty; otherwise the state stays as it
    // was until the fetch ends.
    ticketingProvider.getTickets()?.takeIf { it.isNotEmpty() }?.let { stateFlow.emit(DrareNoState.Success(it)) }
    val state = try {
        DrareNoState.Success(ticketingProvider.fetchTickets())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        DrareNoState.Error(e)
    }
    stateFlow.emit(state)
}

/** Logs the member out of the provider; the screen then shows the logged-out state. */
fun DrareNoViewModel.logout(): Job = viewModelScope.launch(backgroundContext) {
    ticketingProvider.reset()
    stateFlow.emit(DrareNoState.Error(ProviderException.UnauthorizedException(null)))
}
