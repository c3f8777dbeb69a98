/*
 * Shared no-argument action that does nothing when invoked.
 */
package app.category.grid

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
