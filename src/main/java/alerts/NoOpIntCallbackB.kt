/*
 * Int callback that ignores its argument; default for onKoinClick.
 */
package alerts

object NoOpIntCallbackB : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
