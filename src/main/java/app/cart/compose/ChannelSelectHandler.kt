/*
 * Adapts a (Int, String) callback to onSelect: each call passes the component's data, or null when
 * that data is not a DynamicChannelDataModel2.
 */
package app.cart.compose

import app.dlp.ui.DynamicChannelDataModel2
import app.dlp.ui.ComponentUiModel

class ChannelSelectHandler(val onSelect: (DynamicChannelDataModel2?) -> Unit, val component: ComponentUiModel): (Int, String) -> Unit {
    override fun invoke(totalLeftTimeInMs: Int, channelTitle: String) {
        val dynamicChannelDataModel = component.data as? DynamicChannelDataModel2
        onSelect(dynamicChannelDataModel)
    }

}
