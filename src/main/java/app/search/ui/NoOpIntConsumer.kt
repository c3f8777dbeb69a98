/*
 * Int consumer that ignores its value, the default for onItemRemove.
 */
package app.search.ui

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
