/*
 * Notification fetch states: loading, success with the unread count, idle, or failure message.
 */
package app.state

sealed class NotificationState {
    object Loading : NotificationState()
    data class Success(val unreadCount: Int) : NotificationState()
    object Idle : NotificationState()
    data class Fail(val message: String) : NotificationState()
}
