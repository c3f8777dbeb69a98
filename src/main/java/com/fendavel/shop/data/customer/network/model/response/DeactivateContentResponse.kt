/*
 * Models a response whose data part carries a close-account button label and a confirmation popup,
 * next to an error part with a code, message and status. Each SerializedName key equals its
 * property name, so JSON fields map one to one.
 */
package com.fendavel.shop.data.customer.network.model.response

import com.google.gson.annotations.SerializedName

data class DeactivateContentResponse(
    @SerializedName("data")
    var `data`: Data,
    @SerializedName("error")
    var error: Error
) {
    data class Data(
        @SerializedName("btnCloseAccount")
        var btnCloseAccount: String,
        @SerializedName("popup")
        var popup: Popup
    )

    data class Error(
        @SerializedName("code")
        var code: Int,
        @SerializedName("message")
        var message: String,
        @SerializedName("status")
        var status: Boolean
    )

    /**
     * The popup holds a title, a body and the texts for its next and cancel buttons, all as
     * non-null strings.
     */
    data class Popup(
        @SerializedName("body")
        var body: String,
        @SerializedName("btnCancel")
        var btnCancel: String,
        @SerializedName("btnNext")
        var btnNext: String,
        @SerializedName("title")
        var title: String
    )
}
