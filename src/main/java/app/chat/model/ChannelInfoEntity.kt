/*
 * Holds nullable chat channel fields: identifiers, type, member count and name.
 */
package app.chat.model

data class ChannelInfoEntity(
    val cid: String?,
    val id: String?,
    val type: String?,
    val memberCount: Int?,
    val name: String?
)
