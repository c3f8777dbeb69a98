/*
 * Describes a banner channel as a title plus its banners. It can be used wherever the slotting
 * base type is expected.
 */
package com.fendavel.shop.data.product.model

data class DynamicChannelForBannerDataModel(
    val channelTitle: String = "",
    val banners: List<Banner> = emptyList()
) : DynamicChannelForSlottingDataModel() {
    /**
     * Every field has a default, so a bare Banner() is active and not a catalogue, with zero ids.
     */
    data class Banner(
        val id: Int = 0,
        val bannerId: Int = 0,
        val position: Int = 0,
        val categoryId: Int = 0,
        val name: String = "",
        val urlLink: String = "",
        val urlImage: String = "",
        val active: Boolean = true,
        val isCatalogue: Boolean = false
    )
}
