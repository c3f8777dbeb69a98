/*
 * Describes one carousel item: background color, icon, title, subtitle, redirect URL and redirect
 * type, all nullable.
 */
package com.fendavel.shop.data.orderdata.network.response

data class BrandingCarousel(
    val backgroundColor: String? = null,
    val iconUrl: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val redirectUrl: String? = null,
    val redirectType: String? = null
)
