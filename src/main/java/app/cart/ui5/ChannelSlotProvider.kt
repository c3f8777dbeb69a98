package app.cart.ui5

import androidx.compose.runtime.State
import app.state.ChannelState
import com.fendavel.shop.data.product.model.DynamicChannelForSlottingDataModel

// Extracts the channel from a successful ChannelState, else an empty channel
internal class ChannelSlotProvider(
    private val channelState: State<ChannelState>
) : Function0<DynamicChannelForSlottingDataModel> {
    /**
     * Any state other than Success yields a new default channel on every call.
     */
    override fun invoke(): DynamicChannelForSlottingDataModel {
        val su = channelState.value
        return (su as? ChannelState.Success)?.channel ?: DynamicChannelForSlottingDataModel()
    }
}
