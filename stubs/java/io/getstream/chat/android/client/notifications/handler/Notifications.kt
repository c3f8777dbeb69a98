/*
 * Stand-in for the push-notification settings and handlers of the GetStream chat client v5
 * (io.getstream:stream-chat-android-client), which the registry does not serve. Only the members
 * the app's chat module calls; a handler shows a chat push as a plain notification.
 */
package io.getstream.chat.android.client.notifications.handler

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import io.getstream.chat.android.client.models.Message

/** Makes the device entry (token and provider) a push provider registers. */
class FirebasePushDeviceGenerator(val providerName: String)

class NotificationConfig(
    val pushNotificationsEnabled: Boolean = true,
    val pushDeviceGenerators: List<FirebasePushDeviceGenerator> = emptyList(),
    val shouldShowNotificationOnPush: () -> Boolean = { true },
    val requestPermissionOnAppLaunch: Int = 0,
) {
    /** Whether pushes are shown at all. */
    val showNotifications: Boolean get() = pushNotificationsEnabled
}

/** Shows the chat's pushes. */
interface NotificationHandler {
    fun showNotification(channelId: String, message: Message)
}

/** The picture of a message's sender, for its notification. */
interface UserIconBuilder

class DefaultUserIconBuilder(val context: Context) : UserIconBuilder

/** Asks for the permission to post notifications. */
interface NotificationPermissionHandler

class DefaultNotificationPermissionHandler(val context: Context) : NotificationPermissionHandler

/** Opens the app on a tapped chat notification. */
class NewMessageIntentFactory(private val context: Context) {
    fun create(channelId: String): Intent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.putExtra("channel_id", channelId)
}

/** The notification channel chat pushes are posted in. */
class NotificationChannelFactory(private val context: Context) {
    fun create(): String {
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(NotificationManager::class.java)
                ?.createNotificationChannel(NotificationChannel("stream_chat", "Chat", NotificationManager.IMPORTANCE_DEFAULT))
        }
        return "stream_chat"
    }
}

/** Posts one notification per message: the sender's name and the text. */
open class ChatNotificationHandler(
    private val context: Context,
    private val newMessageIntent: NewMessageIntentFactory,
    private val notificationChannel: NotificationChannelFactory,
    private val showNotifications: Boolean,
) : NotificationHandler {
    override fun showNotification(channelId: String, message: Message) {
        if (!showNotifications) return
        val notification = NotificationCompat.Builder(context, notificationChannel.create())
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(message.user.name)
            .setContentText(message.text)
            .setAutoCancel(true)
            .build()
        context.getSystemService(NotificationManager::class.java)?.notify(message.id.hashCode(), notification)
    }
}

class MessagingStyleNotificationHandler(
    context: Context,
    newMessageIntent: NewMessageIntentFactory,
    notificationChannel: NotificationChannelFactory,
    val userIconBuilder: UserIconBuilder,
    val permissionHandler: NotificationPermissionHandler,
    showNotifications: Boolean,
) : ChatNotificationHandler(context, newMessageIntent, notificationChannel, showNotifications)
