/*
 * Another action that does nothing, usable wherever a () -> Unit default is needed.
 */
package app.category.grid

internal object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
