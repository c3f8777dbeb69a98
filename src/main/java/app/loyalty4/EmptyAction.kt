/*
 * A single shared function object whose invocation does nothing, fit for a default callback.
 */
package app.loyalty4

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
