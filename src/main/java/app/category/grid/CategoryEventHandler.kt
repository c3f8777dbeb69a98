/*
 * Maps input events onto two callbacks, and as an (InputEvent) -> Unit an instance can be passed
 * wherever such a function is expected.
 */
package app.category.grid

import alerts.InputEvent

class CategoryEventHandler(
  val onFirstEvent: () -> Unit, val onSecondEvent: () -> Unit
) : (InputEvent) -> Unit {
  /**
   * Reset runs onFirstEvent and Submit runs onSecondEvent.
   */
  override fun invoke(it: InputEvent) {
    // Event types other than Reset and Submit fall through and do nothing.
    when (it) {
      is InputEvent.Reset -> onFirstEvent()
      is InputEvent.Submit -> onSecondEvent()
      else -> Unit
    }
  }
}
