/*
 * Share state has idle, loading, empty and failure cases but no success case.
 */
package app.state.results

sealed class ShareState {
    object Idle : ShareState()
    object Loading : ShareState()
    object Empty : ShareState()
    class Fail(val message: String) : ShareState()
}
