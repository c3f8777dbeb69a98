/*
 * Int callback that ignores its argument and does nothing.
 */
package app.category.grid

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
