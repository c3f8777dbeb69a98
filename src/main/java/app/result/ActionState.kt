/*
 * Action state with two cases: not yet run, or finished.
 */
package app.result

internal sealed class ActionState {
    object Initial : ActionState()
    object Done : ActionState()
}
