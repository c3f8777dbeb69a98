package alerts

/**
 * @property alertId Alert id.
 * @property title Title of alert.
 * @property content Body of alert message.
 * @property type Type of alert
 * @property alertNameLink Name for url in alert.
 */
data class AlertModel(
    val alertId: Int = 0,
    val title: String = "",
    val iconUrl: String = "",
    val content: String = "",
    val type: String = "",
    val alertNameLink: String = "",
    val alertUrlLink: String = "",
    val paymentStatus: String = "",
)
