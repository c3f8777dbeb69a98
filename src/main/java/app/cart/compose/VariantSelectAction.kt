/*
 * Stores the third argument in actionState, then dispatches CheckAgeBeforeAction with the flag as
 * isTwentyOne, the second argument as idx and the third as categoryId.
 */
package app.cart.compose

import androidx.compose.runtime.MutableState
import app.home.state.HomeAction

class VariantSelectAction(val actionState: MutableState<Int>, val onSelectState: (HomeAction) -> Unit): (Boolean, Int, Int) -> Unit {
    override fun invoke(totalLeftTimeInMs: Boolean, channelPosition: Int, itemPosition: Int) {
        // This is written before dispatch, so the state holds it at dispatch time.
        actionState.value = itemPosition
        onSelectState.invoke(
            HomeAction.CheckAgeBeforeAction(
                isTwentyOne = totalLeftTimeInMs,
                idx = channelPosition,
                categoryId = itemPosition
            )
        )
    }
}
