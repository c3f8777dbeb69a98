/*
 * Groups a titled channel with its products, empty by default.
 */
package app.customer.address

data class ChannelUiModel(
    val channelId: Int = 0,
    val channelTitle: String = "",
    val products: List<ProductDataUiModel> = emptyList()
)
