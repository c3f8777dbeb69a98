/*
 * Converts a Qiscus SDK comment into the app's ChatCommentModel. The extra payload is parsed as
 * JSON once, and that object feeds the card fields and the nested custom type. SDK comment types
 * map one-to-one onto ChatCommentType entries of the same name.
 */
package com.fendavel.shop.data.chat.model

import com.qiscus.sdk.chat.core.data.model.QiscusComment
import org.json.JSONObject
import java.util.Locale

/**
 * A non-null state argument replaces the comment's own state; passing null keeps the SDK value.
 */
fun QiscusComment.toChatCommentModel(state: Int? = null): ChatCommentModel {
    val isImage = this.isImage
    var payloadObj: JSONObject
    // If extraPayload is null or not valid JSON, an empty object is used, so every has() check
    // below fails and invoice, productImageUrl and totalProduct become "".
    payloadObj = try {
        JSONObject(extraPayload)
    } catch (e: Exception) {
        JSONObject()
    }
    // Reads payload.type, so {"payload":{"type":"csat"}} yields "csat"; a missing object or key
    // throws, and the catch turns that into "".
    val customType = try {
        val pl = payloadObj.getJSONObject("payload")
        pl.getString("type")
    } catch (e: Exception) {
        ""
    }
    // isCardType is true only when rawType equals "card", attachment fields are filled only for
    // images, and isResolved is true when the lowercased caption contains the
    // resolved-conversation phrase.
    return ChatCommentModel(
        uniqueId = uniqueId,
        commentId = id,
        roomId = roomId,
        time = time,
        rawType = rawType ?: "",
        isCardType = rawType == "card",
        extraPayload = extraPayload ?: "",
        invoice = if (payloadObj.has("title")) payloadObj.getString("title") else "",
        productImageUrl = if (payloadObj.has("image")) payloadObj.getString("image") else "",
        totalProduct = if (payloadObj.has("description")) payloadObj.getString("description") else "",
        message = message,
        caption = caption,
        senderEmail = senderEmail,
        sender = sender,
        senderAvatar = senderAvatar,
        type = when (type) {
            QiscusComment.Type.TEXT -> ChatCommentType.TEXT
            QiscusComment.Type.IMAGE -> ChatCommentType.IMAGE
            QiscusComment.Type.VIDEO -> ChatCommentType.VIDEO
            QiscusComment.Type.FILE -> ChatCommentType.FILE
            QiscusComment.Type.AUDIO -> ChatCommentType.AUDIO
            QiscusComment.Type.LINK -> ChatCommentType.LINK
            QiscusComment.Type.ACCOUNT_LINKING -> ChatCommentType.ACCOUNT_LINKING
            QiscusComment.Type.BUTTONS -> ChatCommentType.BUTTONS
            QiscusComment.Type.REPLY -> ChatCommentType.REPLY
            QiscusComment.Type.SYSTEM_EVENT -> ChatCommentType.SYSTEM_EVENT
            QiscusComment.Type.CARD -> ChatCommentType.CARD
            QiscusComment.Type.CONTACT -> ChatCommentType.CONTACT
            QiscusComment.Type.LOCATION -> ChatCommentType.LOCATION
            QiscusComment.Type.CAROUSEL -> ChatCommentType.CAROUSEL
            QiscusComment.Type.CUSTOM -> ChatCommentType.CUSTOM
        },
        state = state ?: this.state,
        isImage = isImage,
        attachmentUrl = if (isImage) attachmentUri.toString() else "",
        attachmentName = if (isImage) attachmentName.toString() else "",
        isUser = isMyComment,
        isResolved = caption.lowercase(Locale.getDefault())
            .contains("marked this conversation as resolved"),
        customType = customType.toString()
    )
}
