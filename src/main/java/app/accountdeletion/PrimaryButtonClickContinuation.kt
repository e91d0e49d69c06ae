/*
 * Asks the view model's service to delete the account using the given input, then sends a success
 * or failure event and sets the matching status.
 */
package app.accountdeletion

internal class PrimaryButtonClickContinuation(
    private val viewModel: AccountDeletionViewModel,
    private val input: String
) {

    suspend fun run() {
        with(viewModel) {
            // Any result other than SUCCESS or FAILURE leaves both the events and the status
            // unchanged.
            when (service.deleteAccount(input)) {
                AccountDeletionResult.SUCCESS -> run { events.trySend(AccountDeletionViewModel.SuccessEvent()); status.value = AccountDeletionViewModel.Status.SUCCESS }
                AccountDeletionResult.FAILURE -> run { events.trySend(AccountDeletionViewModel.FailureEvent()); status.value = AccountDeletionViewModel.Status.FAIL }
                else -> Unit
            }
        }
    }

}
