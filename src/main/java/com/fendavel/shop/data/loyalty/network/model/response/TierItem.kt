/*
 * A mutable key/text pair, with both values null until set.
 */
package com.fendavel.shop.data.loyalty.network.model.response

data class TierItem (
    var key:String? = null,
    var text:String? = null
)
