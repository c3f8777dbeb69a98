/*
 * A no-argument callback whose invocation has no effect.
 */
package app.galdatro.place

internal object NoOpAction4 : () -> Unit {
    override fun invoke() = Unit
}
