/*
 * Writes each chosen DefaultStyle into a nullable state; because the argument is non-null, it
 * never clears the state back to null.
 */
package app.designsystem.atom

import androidx.compose.runtime.MutableState
import app.ui.buttons.DefaultStyle
import kotlin.jvm.internal.Lambda

/** Writes the chosen style into [state]. */
class SelectedItemSetter(
  val state: MutableState<DefaultStyle?>,
) : Lambda<Unit>(1),
  Function1<DefaultStyle, Unit> {
  override fun invoke(it: DefaultStyle) {
    state.value = it
  }
}
