package app.campaign.api

/**
 * Tracking calls return nothing, so callers get no sign of whether an event was recorded.
 */
interface CampaignTracker {
    fun trackImpression(
        campaignId: Int,
        bannerId: Int,
        positionId: Int,
        sectionId: Int,
        sourceScreen: String
    )

    /**
     * targetUrl and imageUrl may be null when a clicked item has no link or image; itemIndex is
     * read against itemCount.
     */
    fun trackClick(
        campaignId: Int,
        bannerId: Int,
        positionId: Int,
        targetUrl: String?,
        sectionId: Int,
        itemIndex: Int,
        itemCount: Int,
        targetType: String,
        imageUrl: String?
    )

    fun trackNavInteraction(
        campaignId: Int,
        bannerId: Int,
        positionId: Int
    )

    /**
     * errorMessage is nullable, so a dismiss without an error passes null.
     */
    fun trackDismiss(
        campaignId: Int,
        bannerId: Int,
        positionId: Int,
        targetUrl: String?,
        targetType: String,
        sectionId: Int,
        itemIndex: Int,
        imageUrl: String?,
        errorMessage: String?
    )

    fun trackView(
        campaignId: Int,
        bannerId: Int,
        positionId: Int
    )

    fun trackClose(
        campaignId: Int,
        bannerId: Int,
        positionId: Int
    )

    fun trackAction(
        campaignId: Int,
        bannerId: Int,
        positionId: Int,
        action: String,
        label: String,
        source: String
    )
}
