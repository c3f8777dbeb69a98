/*
 * Pairs the coins earned with a MilestoneData from the network response package.
 */
package com.fendavel.shop.data.orderdata.model

import com.fendavel.shop.data.orderdata.network.response.MilestoneData

data class Reward(
    val coinEarned: Int = 0,
    val milestoneData: MilestoneData = MilestoneData()
)
