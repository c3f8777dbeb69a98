/*
 * Marks a process as started, completed or cancelled, with no data attached.
 */
package app.state3

sealed class SimpleResult{
    object Started : SimpleResult()
    object Completed : SimpleResult()
    object Cancelled : SimpleResult()
}
