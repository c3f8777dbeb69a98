/*
 * Shared single-string callback object that ignores the text it gets.
 */
package chat.ui

internal object NoOpStringCallback : (String) -> Unit {
  override fun invoke(text: String) {}
}
