/*
 * Int callback that discards its argument, for callers that need no page handling.
 */
package app.category.grid

internal object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
