/*
 * Gson reads a customer's order widget from JSON into these nested types, with JsonKey being
 * SerializedName imported under another name. The top level holds the customer id and an optional
 * Widget. A Widget carries texts, image URLs and a list of Buttons, and each Button may carry
 * ActionParams. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor for each class.
 */
package com.fendavel.shop.data.orderdata.model

import com.google.gson.annotations.SerializedName as JsonKey

data class OrderWidgetHomeDataModel(
    @JsonKey("customer_id")
    val customerId: Int = 0,

    @JsonKey("widget")
    val widget: Widget? = null
) {
    /**
     * Nullable fields stay null when their key is missing, but orderId falls back to 0, so readers
     * must null-check texts and URLs but not the id.
     */
    data class Widget(
        @JsonKey("body_texts")
        val bodyTexts: List<String>? = null,

        @JsonKey("buttons")
        val buttons: List<Button>? = null,

        @JsonKey("main_image_url")
        val mainImageUrl: String? = null,

        @JsonKey("order_id")
        val orderId: Long = 0,

        @JsonKey("title")
        val title: String? = null,

        @JsonKey("type")
        val type: String? = null,

        @JsonKey("upper_image_url")
        val upperImageUrl: String? = null,

        @JsonKey("upper_text")
        val upperText: String? = null,

        @JsonKey("status")
        val status: String? = null,
    )

    /**
     * action and type are plain nullable strings, so a Button can arrive with neither set.
     */
    data class Button(
        @JsonKey("action")
        val action: String? = null,

        @JsonKey("action_params")
        val actionParams: ActionParams? = null,

        @JsonKey("icon_url")
        val iconUrl: String? = null,

        @JsonKey("text")
        val text: String? = null,

        @JsonKey("type")
        val type: String? = null,

        @JsonKey("tracker")
        val tracker: String? = null,
    )

    /**
     * qty is a non-null Int defaulting to 0, so a missing quantity reads as zero instead of null.
     */
    data class ActionParams(
        @JsonKey("applink")
        val applink: String? = null,

        @JsonKey("channel_id")
        val channelId: String? = null,

        @JsonKey("phone_number")
        val phoneNumber: String? = null,

        @JsonKey("image_url")
        val imageUrl: String? = null,

        @JsonKey("invoice_number")
        val invoiceNumber: String? = null,

        @JsonKey("qty")
        val qty: Int = 0,
    )

    companion object {

        // REVIEW and ACTION_REVIEW hold the same string, so comparing a value against either gives
        // the same result.
        const val REVIEW = "REVIEW"
        const val ORDER = "ORDER"

        const val ACTION_REVIEW = "REVIEW"
        const val ACTION_TRACKING = "TRACKING"
        const val ACTION_MESSAGE = "MESSAGE"
        const val ACTION_CALL = "CALL"
        const val ACTION_CHAT_CS = "CHAT_CS"
        const val ACTION_APPLINK = "APPLINK"
    }
}
