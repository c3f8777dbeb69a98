/*
 * Decides whether an incoming Qiscus comment should raise a chat notification, and builds and
 * posts one when it should. showChatNotification filters duplicates through the store from
 * ForgotPinClickFunction, then drops the user's own comments and system events other than
 * resolve_conversation. When the caller shows notifications itself, it returns true without
 * building anything. Otherwise it creates a high-importance channel on Android O and above, and
 * puts the room id on the intent before wrapping it in a PendingIntent. It then fills a v_2
 * instance with either fixed rating text or the sender and message, and hands it to
 * ChatNotificationRunnable on the main thread.
 */
package com.fendavel.shop.data.chat.model

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import com.qiscus.sdk.chat.core.data.model.QiscusComment
import core.ForgotPinClickFunction
import m3.v_2
import notification.ChatNotificationRunnable
import androidutil.NetworkUtils

object QiscusFirebaseMessagingService {
    /**
     * @param hasNotificationIcon resource id of the notification's small icon
     */
    @JvmStatic
    fun showChatNotification(
        application: Application,
        qiscusComment: QiscusComment,
        intent: Intent?,
        hasNotificationIcon: Int,
        isFromNotificationClient: Boolean
    ): Boolean {
        // Converted first because its customType decides both filtering and which text is shown.
        val chatComment = toChatCommentModel(qiscusComment, null)

        // The comment is saved before the other checks, so own and filtered comments are
        // remembered too; a redelivered comment returns false.
        if (ForgotPinClickFunction.getDataStore().contains(qiscusComment)) {
            return false
        }
        ForgotPinClickFunction.getDataStore().save(qiscusComment)
        if (qiscusComment.isMyComment) return false
        // System events pass only when they resolve a conversation.
        if (qiscusComment.type == QiscusComment.Type.SYSTEM_EVENT && chatComment.customType != "resolve_conversation") return false

        // Returns true after filtering but before any channel or intent work.
        if (isFromNotificationClient) {
            return true
        }

        val builder: v_2
        val channelId = "${ForgotPinClickFunction.getApplication().packageName}.qiscus.sdk.notification.channel"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "Chat", NotificationManager.IMPORTANCE_HIGH)
            val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        intent?.putExtra("room_id", qiscusComment.roomId)

        // FLAG_CANCEL_CURRENT replaces an earlier PendingIntent with the same request code;
        // FLAG_IMMUTABLE is added from API 23.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT
        }

        // The request code is roomId modulo Integer.MAX_VALUE, so each room gets its own
        // PendingIntent; room 2147483650 gives 3.
        val pendingIntent = PendingIntent.getActivity(
            application,
            (qiscusComment.roomId % Integer.MAX_VALUE).toInt(),
            intent,
            flags
        )

        if (chatComment.customType == "resolve_conversation") {
            builder = v_2(application, channelId)
            builder.f("Puas dengan layanan Astro Care?")
            builder.g = pendingIntent
            builder.e("Kasih nilai buat Astro Care supaya bisa lebih baik lagi, yuk.")
            builder.z.tickerText = v_2.c("Kasih nilai buat Astro Care supaya bisa lebih baik lagi, yuk.")
            builder.z.icon = hasNotificationIcon
            builder.apply {
                n = "CHAT_NOTIF_${chatComment.roomId}"
                d(true)
                h(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            }
        } else {
            builder = v_2(application, channelId)
            builder.f(chatComment.sender)
            builder.g = pendingIntent
            builder.e(chatComment.message)
            builder.z.tickerText = v_2.c(chatComment.message)
            builder.z.icon = hasNotificationIcon
            builder.apply {
                n = "CHAT_NOTIF_${chatComment.roomId}"
                d(true)
                h(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            }
        }

        // The v_2 instance is handed over on the main thread, and true is returned before the
        // runnable runs.
        NetworkUtils.postToMainThread(ChatNotificationRunnable(
            application,
            qiscusComment,
            builder,
            1
        ))

        return true
    }
}
