/*
 * Describes a reward by title, description, type and Int id, and nests a MilestoneStatus.
 */
package com.fendavel.shop.data.campaign.model

data class Milestone(
    val rewardTitle: String = "",
    val rewardDescription: String = "",
    val milestoneStatus: MilestoneStatus = MilestoneStatus(),
    val rewardType: String = "",
    val rewardId: Int = 0
)
