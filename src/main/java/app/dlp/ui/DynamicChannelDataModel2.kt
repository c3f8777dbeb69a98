/*
 * Groups one channel's id and title with the ordered products it shows, as a DataModel subtype.
 */
package app.dlp.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class DynamicChannelDataModel2(
    val dynamicChannelId: Int = 0,
    val dynamicChannelTitle: String = "",
    val products: ImmutableList<DlpProductUiModel> = persistentListOf(),
) : DataModel() {
    /**
     * The text names the class DynamicChannelDataModel, without the 2, and lists the same three
     * properties that the generated text would.
     */
    override fun toString(): String =
        "DynamicChannelDataModel(dynamicChannelId=$dynamicChannelId, dynamicChannelTitle=$dynamicChannelTitle, products=$products)"
}
