/*
 * Subclasses DlpComponentDataModel with a layout string and image list, both empty by default.
 */
package com.fendavel.shop.data.product.model

data class MastheadDataModel(
    val layout: String = "",
    val items: List<DlpImageDataModel> = listOf()
) : DlpComponentDataModel()
