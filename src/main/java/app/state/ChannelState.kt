/*
 * Channel states in which separate Empty and Idle objects let a consumer tell an empty outcome
 * from the initial state.
 */
package app.state

import com.fendavel.shop.data.product.model.DynamicChannelForSlottingDataModel

sealed class ChannelState {
    object Idle : ChannelState()
    object Empty : ChannelState()
    data class Success(val channel: DynamicChannelForSlottingDataModel) : ChannelState()
}
