/*
 * Describes a banner component as a layout string plus its image items, empty by default.
 */
package com.fendavel.shop.data.product.model

data class BannerDataModel(
    val layout: String = "",
    val items: List<DlpImageDataModel> = emptyList()
): DlpComponentDataModel()
