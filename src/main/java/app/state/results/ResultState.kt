/*
 * Generic result state with no success case; a failure keeps the whole Throwable.
 */
package app.state.results

sealed class ResultState {
    object Idle : ResultState()
    object Loading : ResultState()
    object Empty : ResultState()
    data class Failure(val error: Throwable) : ResultState()
}
