package app.cart.compose

import androidx.compose.runtime.MutableState
import app.home.state.HomeAction

class VariantSelectAction(val actionState: MutableState<Int>, val onSelectState: (HomeAction) -> Unit): (Boolean, Int, Int) -> Unit {
    override fun invoke(totalLeftTimeInMs: Boolean, channelPosition: Int, itemPosition: Int) {
        // The item position is stored before the action is dispatched. The Boolean argument
        // becomes isSkip.
        actionState.value = itemPosition
        onSelectState.invoke(
            HomeAction.CheckAgeBeforeAction(
                channelPosition = channelPosition,
                itemPosition = itemPosition,
                isSkip = totalLeftTimeInMs
            )
        )
    }
}
