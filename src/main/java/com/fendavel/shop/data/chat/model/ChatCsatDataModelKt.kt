package com.fendavel.shop.data.chat.model

/**
 * Whether the CSAT data carries any quick feedbacks or ratings.
 */
fun ChatCsatDataModel.hasContent(): Boolean =
    quickFeedbacks.isNotEmpty() || ratings.isNotEmpty()
