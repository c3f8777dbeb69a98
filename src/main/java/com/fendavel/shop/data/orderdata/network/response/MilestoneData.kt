/*
 * Reward milestone whose fields are all non-null.
 */
package com.fendavel.shop.data.orderdata.network.response

data class MilestoneData(
    val rewardId: Int,
    val iconUrl: String,
    val backgroundUrl: String,
    val title: String
) {
    constructor(rewardId: Int) : this(
        rewardId = rewardId,
        iconUrl = "",
        backgroundUrl = "",
        title = ""
    )

    /**
     * Chains to the one-argument constructor, giving rewardId 0 and empty strings for the rest.
     */
    constructor() : this(rewardId = 0)
}
