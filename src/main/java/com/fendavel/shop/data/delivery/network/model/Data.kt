/*
 * Holds two flags and a catalogue type as non-null values, defaulting to false and zero.
 */
package com.fendavel.shop.data.delivery.network.model

data class Data(

    val isCategoryExpandCollapse: Boolean = false,

    val isGlobalHomepage: Boolean = false,

    val catalogueType: Int = 0
)
