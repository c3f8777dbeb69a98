package app.state2

/**
 * Internal, so usable only inside this module; `when` stays exhaustive.
 */
internal sealed class ActionState {
    object ReadyState : ActionState()
    object BusyState : ActionState()
    data class Finish(val isSuccess: Boolean) : ActionState()
    data class Failure(val error: Throwable) : ActionState()
}
