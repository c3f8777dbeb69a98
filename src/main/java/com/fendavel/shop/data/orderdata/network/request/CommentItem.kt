/*
 * Pairs an integer id with comment text in an immutable value class.
 */
package com.fendavel.shop.data.orderdata.network.request

data class CommentItem(
    val id: Int,
    val comment: String
)
