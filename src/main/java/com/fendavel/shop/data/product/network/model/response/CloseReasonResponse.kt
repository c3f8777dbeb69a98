/*
 * Models a close reason as text plus optional colour and font-size formatting, all kept as
 * strings.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

data class CloseReasonResponse(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("formatting")
    val formatting: FormattingResponse? = null
) {
    /**
     * fontSize accepts either key, and if both appear, Gson keeps the last one it reads.
     */
    data class FormattingResponse(
        @SerializedName("color")
        val color: String? = null,
        @SerializedName(value = "fontSize", alternate = ["font_size"])
        val fontSize: String? = null
    )
}
