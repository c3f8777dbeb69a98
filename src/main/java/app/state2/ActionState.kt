/*
 * Internal states of one action: ready, busy, finished with a success flag, or failed with its
 * error.
 */
package app.state2

internal sealed class ActionState {
    object ReadyState : ActionState()
    object BusyState : ActionState()
    data class FinishState(val isSuccess: Boolean) : ActionState()
    data class FailureState(val error: Throwable) : ActionState()
}
