/*
 * Single Int callback that ignores the page value it receives.
 */
package loyalty

private object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(page: Int) = Unit
}
