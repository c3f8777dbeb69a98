/*
 * Holds a mini-banner channel as immutable values: a title, a filter value and a list of banners,
 * each banner nesting one image record. Every field has a default, so any part can be built with
 * no arguments.
 */
package com.fendavel.shop.data.product.model

data class DynamicChannelForMiniBannerDataModel(
        val channelTitle: String = "",
        val filterListValue: String = "",
        val banners: List<MiniBannerDataModel> = listOf()
) : DynamicChannelForSlottingDataModel() {

    /**
     * One banner in the channel; its image defaults to an empty record rather than null.
     */
    data class MiniBannerDataModel(
            val dynamicChannelId: Int = 0,
            val categoryHighlightId: Int = 0,
            val position: Int = 0,
            val categoryId: Int = 0,
            val isActive: Boolean = false,
            val categoryHighlightType: String = "",
            val miniBannerImageDataModel: MiniBannerImageDataModel = MiniBannerImageDataModel(),
            val urlLink: String = ""
    )

    data class MiniBannerImageDataModel(
            val id: Int = 0,
            val categoryHighlightId: Int = 0,
            val urlSmall: String = "",
            val urlMedium: String = "",
            val urlLarge: String = ""
    )
}
