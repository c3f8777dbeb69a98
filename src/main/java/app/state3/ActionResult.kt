/*
 * Tracks an action as pending, done, or failed with a message.
 */
package app.state3

sealed class ActionResult{
    object Pending : ActionResult()
    object Done : ActionResult()
    data class Fail(val message: String) : ActionResult()
}
