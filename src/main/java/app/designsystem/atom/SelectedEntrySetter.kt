/*
 * Holds a ButtonColor state and replaces its value with each argument; PagerContent hands it to
 * renderAtom as a callback.
 */
package app.designsystem.atom

import androidx.compose.runtime.MutableState
import app.ui.buttons.ButtonColor
import kotlin.jvm.internal.Lambda

/** Writes the chosen color into [state]. */
class SelectedEntrySetter(
  val state: MutableState<ButtonColor>,
) : Lambda<Unit>(1),
  Function1<ButtonColor, Unit> {
  override fun invoke(it: ButtonColor) {
    state.value = it
  }
}
