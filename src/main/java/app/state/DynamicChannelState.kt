/*
 * Dynamic channel states; Empty is a distinct object from Idle, so consumers can tell the two
 * apart.
 */
package app.state

import com.fendavel.shop.data.product.model.DynamicChannelDataModel

sealed class DynamicChannelState {
    object Idle : DynamicChannelState()
    object Empty : DynamicChannelState()
    data class Success(val data: DynamicChannelDataModel) : DynamicChannelState()
}
