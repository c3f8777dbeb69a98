/*
 * Two states without data, Idle and Loading, with no result or error.
 */
package app.loyalty5

sealed class SimpleState {
    object Idle : SimpleState()
    object Loading : SimpleState()
}
