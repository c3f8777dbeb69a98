/*
 * Holds a nullable list of flash sales, empty unless given.
 */
package product.pdp

data class FlashSalePdpData(
    val flashSale: List<FlashSale>? = listOf()
)
