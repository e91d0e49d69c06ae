/*
 * Returned by AccountDeletionService.deleteAccount; it carries no detail of why a request failed.
 */
package app.accountdeletion

/** How a request to delete the account ended: the service took it, or it failed (refused or unreachable). */
enum class AccountDeletionResult {
    SUCCESS,
    FAILURE,
}
