/*
 * Four string fields, placeholder through animation URL, each defaulting to an empty string.
 */
package com.fendavel.shop.data.orderdata.model

data class AnimationStatus(
    val placeholder: String = "",
    val title: String = "",
    val text: String = "",
    val lottieUrl: String = ""
)
