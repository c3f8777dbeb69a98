/*
 * Single Int callback that discards its index and does nothing.
 */
package loyalty

private object NoOpIntCallbackA : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
