/*
 * Provides a shared no-argument callback that returns false on every call.
 */
package chat.ui

object FalseProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
