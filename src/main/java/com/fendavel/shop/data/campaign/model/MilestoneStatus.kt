/*
 * Pairs two status strings with defaults, so Milestone can build it without arguments.
 */
package com.fendavel.shop.data.campaign.model

data class MilestoneStatus(
    val status: String = "",
    val rewardStatus: String = ""
)
