/*
 * Closed set of UI states; only DismissedState is a singleton, and ErrorState keeps its error text
 * while supportingText stays empty.
 */
package app.textfield

sealed class UiState {
    object DismissedState: UiState()
    class ErrorState(supportingTextError:String): UiState() {
        val errorText = supportingTextError
        val supportingText:String = ""
    }
    class EmptyState:UiState()
    class VisibleState: UiState()
    class HiddenState: UiState()
    class LoadingState: UiState()
    class CancelledState: UiState()
    class RefreshingState: UiState()
    class SuccessState: UiState()
}
