/*
 * Groups a nullable title, text, placeholder URL and Lottie animation URL.
 */
package com.fendavel.shop.data.orderdata.network.response

data class AnimationStatusData(
    val placeholderUrl: String? = null,
    val title: String? = null,
    val text: String? = null,
    val lottieUrl: String? = null
)
