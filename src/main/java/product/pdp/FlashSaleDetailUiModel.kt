/*
 * Wraps nullable flash sale page data, defaulting to an instance with an empty list.
 */
package product.pdp

data class FlashSaleDetailUiModel(
    val flashSalePdpData: FlashSalePdpData? = FlashSalePdpData()
)
