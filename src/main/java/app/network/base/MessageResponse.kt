/*
 * Gson model for a single "message" field, which defaults to empty.
 */
package app.network.base

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("message")
    val message: String = "",
)
