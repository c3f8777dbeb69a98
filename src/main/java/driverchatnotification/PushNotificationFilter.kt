package driverchatnotification

/** Whether a driver-chat push is shown as a notification: every one is. */
object PushNotificationFilter : () -> Boolean {
    override fun invoke(): Boolean = true
}
