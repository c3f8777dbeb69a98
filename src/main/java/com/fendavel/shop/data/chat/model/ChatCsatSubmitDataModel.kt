/*
 * Four-string holder whose no-argument constructor sets every field empty.
 */
package com.fendavel.shop.data.chat.model

data class ChatCsatSubmitDataModel(
    val csatCode: String,
    val rating: String,
    val feedback: String,
    val surveyLink: String
) {
    constructor() : this("", "", "", "")
}
