package com.fendavel.shop.data.customer.network.model.response

import com.google.gson.annotations.SerializedName as b_2

data class DeactivateContentResponse(
    @b_2("data")
    var `data`: Data,
    @b_2("error")
    var error: Error
) {
    data class Data(
        @b_2("btnCloseAccount")
        var btnCloseAccount: String,
        @b_2("popup")
        var popup: Popup
    )

    data class Error(
        @b_2("code")
        var code: Int,
        @b_2("message")
        var message: String,
        @b_2("status")
        var status: Boolean
    )

    data class Popup(
        @b_2("body")
        var body: String,
        @b_2("btnCancel")
        var btnCancel: String,
        @b_2("btnNext")
        var btnNext: String,
        @b_2("title")
        var title: String
    )
}
