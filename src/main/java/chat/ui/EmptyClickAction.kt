/*
 * Shared no-argument click handler that ignores every call.
 */
package chat.ui

internal object EmptyClickAction : () -> Unit {
  override fun invoke() {}
}
