/*
 * Provides a shared no-argument callback that does nothing when invoked.
 */
package chat.ui

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
