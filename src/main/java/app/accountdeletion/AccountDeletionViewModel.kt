/*
 * Holds the account deletion screen's request status and the channel of its outcome events.
 * onPrimaryButtonClick starts the request in viewModelScope, so the request outlives configuration
 * changes and is cancelled when the view model is cleared.
 */
package app.accountdeletion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The account deletion screen's state: the status of the request (shown on the screen) and one
 * event per ended request (success or failure).
 */
class AccountDeletionViewModel(val service: AccountDeletionService) : ViewModel() {
    /**
     * BUFFERED lets events be sent while no view collects them; each is later received by a single
     * collector.
     */
    val events = Channel<Event>(Channel.BUFFERED)
    val status = MutableStateFlow(Status.IDLE)

    /** The primary button: asks to delete the account of the email typed in. */
    fun onPrimaryButtonClick(email: String) {
        // Set before launching, so the button is disabled before the coroutine starts.
        status.value = Status.LOADING
        viewModelScope.launch { PrimaryButtonClickContinuation(this@AccountDeletionViewModel, email.trim()).run() }
    }

    enum class Status { IDLE, LOADING, SUCCESS, FAIL }

    sealed class Event
    class SuccessEvent : Event()
    class FailureEvent : Event()
}
