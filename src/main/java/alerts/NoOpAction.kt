/*
 * A shared callback that does nothing, for callers that need an action.
 */
package alerts

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
