package chat.repository

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.qiscus.sdk.chat.core.QiscusCoreChatConfig

/**
 * Shows a pushed chat comment as a notification that opens [intent] (the app's launcher when
 * null). The user's own comments and comments of the room open on screen are not shown.
 */
internal fun openNotificationListener(
    repository: ChatRepositoryImpl,
    application: Application,
    intent: Intent?
) = QiscusCoreChatConfig.NotificationListener { context, comment ->
    if (comment.isMyComment || repository.isRoomOpen(comment.roomId)) return@NotificationListener
    val manager = context.getSystemService(NotificationManager::class.java) ?: return@NotificationListener
    if (Build.VERSION.SDK_INT >= 26) {
        manager.createNotificationChannel(NotificationChannel("chat", "Chat", NotificationManager.IMPORTANCE_HIGH))
    }
    val target = intent ?: application.packageManager.getLaunchIntentForPackage(application.packageName)
    val notification = NotificationCompat.Builder(context, "chat")
        .setSmallIcon(application.applicationInfo.icon)
        .setContentTitle(comment.sender)
        .setContentText(comment.message)
        .setAutoCancel(true)
        .apply {
            if (target != null) setContentIntent(
                PendingIntent.getActivity(context, comment.roomId.toInt(), target, PendingIntent.FLAG_IMMUTABLE)
            )
        }
        .build()
    manager.notify(comment.roomId.toInt(), notification)
}
