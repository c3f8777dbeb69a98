/*
 * Action that takes no arguments and does nothing, used as a default callback.
 */
package app.category.grid

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
