/*
 * Hides the bottom sheet by setting its shared visibility state to false.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState

class ResetFlagLambda(val showBottomSheet: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showBottomSheet.value = false
    }
}
