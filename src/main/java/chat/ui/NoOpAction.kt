/*
 * Callback that does nothing, for slots that need a no-argument action.
 */
package chat.ui

object NoOpAction : Function0<Unit> {
  override fun invoke() {
  }
}
