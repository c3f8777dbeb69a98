/*
 * Holds coins earned and milestone data; both default to null.
 */
package com.fendavel.shop.data.orderdata.network.response

data class RewardData(
    val coinEarned: Int? = null,
    val milestone: MilestoneData? = null
)
