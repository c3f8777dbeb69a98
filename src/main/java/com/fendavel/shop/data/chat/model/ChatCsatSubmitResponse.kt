/*
 * Nullable four-string result; its no-argument constructor sets each field empty.
 */
package com.fendavel.shop.data.chat.model

data class ChatCsatSubmitResponse(
    val csatCode: String?,
    val rating: String?,
    val feedback: String?,
    val surveyLink: String?
) {
    constructor() : this("", "", "", "")
}
