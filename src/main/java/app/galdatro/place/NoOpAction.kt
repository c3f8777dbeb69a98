/*
 * Shared callback that does nothing, for places that need a () -> Unit.
 */
package app.galdatro.place

internal object NoOpAction : () -> Unit {

    override fun invoke() = Unit
}
