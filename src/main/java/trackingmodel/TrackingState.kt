package trackingmodel

/** Who watches the live-tracking page and from which app: the signed-in customer, her token, the app's version and platform. */
data class TrackingState(
    val customerId: Int = 0,
    val token: String = "",
    val appVersionName: String = "",
    val appVersionCode: String = "",
    val platform: String = "",
    val os: String = "",
    val country: String = "",
)
