/*
 * Int callback that ignores its argument; default for onAstroClick.
 */
package alerts

object NoOpIntCallbackA : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
