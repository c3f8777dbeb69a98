/*
 * Shared no-argument callback object that does nothing when called.
 */
package chat.ui

internal object EmptyCallback : () -> Unit {
  override fun invoke() {}
}
