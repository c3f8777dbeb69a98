/*
 * Another single Int callback that discards its index with no effect.
 */
package loyalty

private object NoOpIntCallbackB : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
