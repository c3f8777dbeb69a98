/*
 * Holds a modifier with its list of variants; every field has an empty default.
 */
package com.fendavel.shop.data.orderdata.model

data class ModifierDataModel(
    val id: Int = 0,
    val name: String = "",
    val modifierVariants: List<ModifierVariantsDataModel> = emptyList()
)
