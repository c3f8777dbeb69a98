/*
 * Rating value with its title, defaulting to zero and an empty string.
 */
package com.fendavel.shop.data.chat.model

data class CsatRatingDataModel(
    val rating: Int = 0,
    val title: String = ""
)
