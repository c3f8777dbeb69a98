/*
 * A modifier together with its list of variants; all fields default to null.
 */
package com.fendavel.shop.data.orderdata.network.response

data class ModifierData(
    val id: Int? = null,
    val name: String? = null,
    val modifierVariants: List<ModifierVariantsData>? = null
)
