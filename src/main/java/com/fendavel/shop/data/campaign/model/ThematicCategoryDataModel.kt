/*
 * Category id and name, with the id held as a String.
 */
package com.fendavel.shop.data.campaign.model

data class ThematicCategoryDataModel(
    val categoryId: String = "",
    val categoryName: String = ""
)
