package bridge

/**
 * A message the web page posts to the app through the JavaScript bridge: its [type] (NavPush,
 * NavPop, NavToHome, NativeShare, TrackEvent) and what it carries.
 */
data class WebViewMessage(
    val type: String? = null,
    val payload: Payload? = null
) {
    data class Payload(
        val userId: String? = null,
        val shareText: String? = null,
        val event: String? = null,
        val eventAction: String? = null,
        val eventCategory: String? = null,
        val eventLabel: String? = null,
        val locationId: String? = null,
        val screenName: String? = null,
        val loggedInStatus: Boolean? = null,
        val missionMilestone: String? = null
    )
}
