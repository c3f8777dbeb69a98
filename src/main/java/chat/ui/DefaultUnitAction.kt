/*
 * A shared no-argument callback that does nothing when invoked.
 */
package chat.ui

object DefaultUnitAction : () -> Unit {
    override fun invoke() {
    }
}
