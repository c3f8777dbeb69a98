/*
 * A function object that takes an Int, ignores it and returns Unit.
 */
package alerts

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
