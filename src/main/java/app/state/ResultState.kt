/*
 * Outcome states with no success case: Idle, Empty, or Fail with a message.
 */
package app.state

sealed class ResultState {
    object Idle : ResultState()

    object Empty : ResultState()

    data class Fail(val message: String) : ResultState()
}
