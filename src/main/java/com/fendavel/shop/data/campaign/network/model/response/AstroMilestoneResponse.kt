/*
 * Maps a JSON milestone payload into nested Kotlin objects through Gson, with the top-level data
 * object holding display settings, a milestone list and a tnc block. Every property is nullable,
 * so readers must null-check even the fields that have defaults.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor and
 * absent keys can keep these defaults. An explicit JSON null still produces null.
 */
data class AstroMilestoneResponse(
    @SerializedName("data")
    val `data`: Data? = Data()
) {
    data class Data(
        @SerializedName("bg_color")
        val bgColor: String? = "",
        @SerializedName("bg_url")
        val bgUrl: String? = "",
        @SerializedName("milestones")
        val milestones: List<Milestone>? = listOf(),
        @SerializedName("period")
        val period: String? = "",
        @SerializedName("tile_count")
        val tileCount: Int? = 0,
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("tnc")
        val tnc: Tnc? = Tnc(),
    ) {
        data class Tnc(
            @SerializedName("tnc_detail")
            val tncDetail: String? = "",
            @SerializedName("tnc_summary")
            val tncSummary: String? = "",
            @SerializedName("tnc_title")
            val tncTitle: String? = ""
        )

        /**
         * Each milestone keeps its reward fields flat and nests its status pair in
         * MilestoneStatus.
         */
        data class Milestone(
            @SerializedName("milestone_status")
            val milestoneStatus: MilestoneStatus? = MilestoneStatus(),
            @SerializedName("reward_description")
            val rewardDescription: String? = "",
            @SerializedName("reward_id")
            val rewardId: Int? = 0,
            @SerializedName("reward_title")
            val rewardTitle: String? = "",
            @SerializedName("reward_type")
            val rewardType: String? = ""
        ) {
            data class MilestoneStatus(
                @SerializedName("reward_status")
                val rewardStatus: String? = "",
                @SerializedName("status")
                val status: String? = ""
            )
        }
    }
}
