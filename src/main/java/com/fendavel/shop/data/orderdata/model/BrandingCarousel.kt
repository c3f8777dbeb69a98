/*
 * Six string fields, each defaulting to an empty string. Among them, redirectUrl is carried
 * alongside the redirectType string.
 */
package com.fendavel.shop.data.orderdata.model

data class BrandingCarousel(
    val backgroundColor: String = "",
    val iconUrl: String = "",
    val title: String = "",
    val subtitle: String = "",
    val redirectUrl: String = "",
    val redirectType: String = ""
)
