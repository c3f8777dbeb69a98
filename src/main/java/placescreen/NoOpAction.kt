/*
 * Singleton zero-argument callback whose invocation does nothing, for slots that require some
 * action.
 */
package placescreen

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
