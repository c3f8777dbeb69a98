/*
 * Builds a chat list entry from one Qiscus room. createChatHistoryModel takes invoice, product
 * image and product count from its arguments, or else from the room options' "extras" object. It
 * then derives the resolved flag and preview text from the options and last comment, copies the
 * members, and uses findAgentMember to fill the agent's name and email.
 */
package com.fendavel.shop.data.chat.model

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom
import com.qiscus.sdk.chat.core.data.model.QiscusComment
import java.util.Date
import org.json.JSONObject

private const val OPTION_EXTRAS = "extras"
private const val OPTION_PRODUCT_IMAGE_URL = "product_image_url"
private const val OPTION_INVOICE = "invoice"
private const val OPTION_TOTAL_PRODUCT = "total_product"
private const val OPTION_IS_RESOLVED = "is_resolved"

const val ASTRO_CARE_TITLE = "Astro Care"
const val DEFAULT_ASTRO_SYSTEM_EVENT = "Menghubungkan dengan Astro Care"
const val RESOLVED_TEXT_ASTRO =
    "Sesi obrolan sudah berakhir, Kunjungi pusat bantuan untuk bantuan lebih lanjut"

/**
 * Returns the first member whose extras "type" is exactly "agent" and whose lowercased email does
 * not contain "admin", or null when none matches or the list is empty.
 */
internal fun ArrayList<ChatRoomMember>.findAgentMember(): ChatRoomMember? {
    return this.find {
        val extras = it.extras
        val agentTypeValue = extras.optString("type") == "agent"

        val emailValue = it.email.lowercase()
        agentTypeValue && !emailValue.contains("admin")
    }
}

internal fun QiscusChatRoom.createChatHistoryModel(
    invoice: String,
    productImageUrl: String,
    totalProduct: String,
    productId: String?
): ChatHistoryModel {
    val latestComment = this.lastComment
    // Without an "extras" key, an empty object stands in, so every lookup below takes its default.
    val extrasOptions = if (this.options.has(OPTION_EXTRAS)) {
        this.options.getJSONObject(OPTION_EXTRAS)
    } else {
        JSONObject()
    }

    // A non-empty argument wins; otherwise the stored value is used with each "null" substring
    // removed, so a stored "null" becomes "".
    val tempProductImageUrl = if (productImageUrl.isEmpty()) {
        if (extrasOptions.has(OPTION_PRODUCT_IMAGE_URL)) {
            extrasOptions.getString(OPTION_PRODUCT_IMAGE_URL).replace("null", "")
        } else {
            ""
        }
    } else {
        productImageUrl
    }

    val tempInvoice = if (invoice.isEmpty()) {
        if (extrasOptions.has(OPTION_INVOICE)) {
            extrasOptions.getString(OPTION_INVOICE).replace("null", "")
        } else ""

    } else invoice

    // Unlike the two fields above, a missing count defaults to "1 produk", and "null" is replaced
    // with that text rather than dropped.
    val tempTotalProduct = if (totalProduct.isEmpty()) {
        if (extrasOptions.has(OPTION_TOTAL_PRODUCT)) {
            extrasOptions.getString(OPTION_TOTAL_PRODUCT).replace("null", "1 produk")
        } else "1 produk"
    } else totalProduct

    // Defaults to false when the key is absent.
    val isResolved = this.options?.let {
        if (this.options.has(OPTION_IS_RESOLVED)) {
            this.options.getBoolean(OPTION_IS_RESOLVED)
        } else false
    } ?: false

    // Order matters: a resolved room shows the fixed resolved text even when a newer comment
    // exists. For text comments, "\\n" removes the two-character sequence backslash-n, not real
    // newlines.
    val lastMessage = when {
        isResolved -> RESOLVED_TEXT_ASTRO
        latestComment == null -> ""
        latestComment.type == QiscusComment.Type.SYSTEM_EVENT -> DEFAULT_ASTRO_SYSTEM_EVENT
        latestComment.type == QiscusComment.Type.IMAGE -> "\uD83D\uDCF7 Photo"
        else -> latestComment.message
            .replace("\\n", "")
    }

    // findAgentMember is declared on ArrayList, hence the cast.
    val members = this.member.map {
        ChatRoomMember(
            email = it.email,
            username = it.username,
            avatar = it.avatar,
            lastDeliveredCommentId = it.lastDeliveredCommentId,
            lastReadCommentId = it.lastReadCommentId,
            extras = it.extras
        )
    } as ArrayList<ChatRoomMember>

    // With no last comment, time falls back to now and messageType becomes the string "null";
    // isUnread stays false for resolved rooms even when unreadCount is above zero.
    return ChatHistoryModel(
        roomId = this.id.toLong(),
        distinctId = this.distinctId,
        uniqueId = this.uniqueId,
        productImageUrl = tempProductImageUrl,
        title = ASTRO_CARE_TITLE,
        invoice = tempInvoice,
        imageUrl = tempProductImageUrl,
        totalProduct = tempTotalProduct,
        messageId = latestComment?.id ?: 0L,
        message = lastMessage,
        messageType = latestComment?.type.toString(),
        time = latestComment?.time ?: Date(),
        isUnread = !isResolved && this.unreadCount > 0,
        isMyself = latestComment?.isMyComment ?: false,
        messageStatus = latestComment?.state ?: 0,
        isResolved = isResolved,
        isTyping = false,
        resolvedTime = productId,
        options = this.options,
        // Room
        isGroup = this.isGroup,
        roomName = this.name,
        agentName = members.findAgentMember()?.username ?: "",
        agentEmail = members.findAgentMember()?.email ?: "",
        isChannel = this.isChannel,
        avatarUrl = this.avatarUrl,
        members = members,
        unreadCount = this.unreadCount,
        lastMessage = latestComment?.toChatCommentModel(null) ?: ChatCommentModel(),
        memberCount = this.memberCount
    )
}
