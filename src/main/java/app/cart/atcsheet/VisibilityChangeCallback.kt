/*
 * Stores the second argument, through orZero, in the shared quantity state, then forwards only the
 * first two arguments; the two Boolean arguments are not passed on.
 */
package app.cart.atcsheet

import util.orZero
import androidx.compose.runtime.MutableState

class VisibilityChangeCallback(
    val onVisibilityChanged: (Int?, Int?) -> Unit,
    val quantityState: MutableState<Int>,
) : (Int?, Int?, Boolean, Boolean) -> Unit {
    override fun invoke(p1: Int?, p2: Int?, p3: Boolean, p4: Boolean) {
        quantityState.value = p2.orZero()
        onVisibilityChanged(p1, p2)
    }
}
