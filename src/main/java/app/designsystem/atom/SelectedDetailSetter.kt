/*
 * Holds a ButtonGroup state and replaces its value with each argument; PagerContent hands it to
 * renderAtom as a callback.
 */
package app.designsystem.atom

import androidx.compose.runtime.MutableState
import app.ui.buttons.ButtonGroup
import kotlin.jvm.internal.Lambda

/** Writes the chosen group into [state]. */
class SelectedDetailSetter(
  val state: MutableState<ButtonGroup>,
) : Lambda<Unit>(1),
  Function1<ButtonGroup, Unit> {
  override fun invoke(it: ButtonGroup) {
    state.value = it
  }
}
