/*
 * Updates a checkbox's checked state and copies the new value into a shared map under this item's
 * index.
 */
package app.cart.compose

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Sets checked state and mirrors to map.
 */
class CheckedStateSetter(
  val index: Int,
  val checkedState: MutableState<Boolean>,
  val checkedMap: MutableState<MutableMap<Int, Boolean>>
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
  override fun invoke(value: Boolean) {
    checkedState.value = value
    // The map is mutated in place, not replaced.
    checkedMap.value[index] = checkedState.value
  }
}
