/*
 * Receives Firebase push messages and token refreshes for the app and hands each one to the chat
 * or messaging SDK that owns it, or else builds a local notification. Messages carrying a
 * qiscus_sdk key go to QiscusPusherApi. Others are tried against CleverTap first, then the Stream
 * delegate, and fall through to showNotification. showNotification picks a deep link, starts a
 * background analytics call for paid orders on job, sets up the channel and posts the
 * notification. New tokens are registered with Qiscus, CleverTap and Stream in that order.
 */
package com.fendavel.shop

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.order.tipping.BranchPurchaseAnalyticsUseCase
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.PushConstants
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.qiscus.sdk.chat.core.data.model.QiscusComment
import com.qiscus.sdk.chat.core.QiscusCore
import com.qiscus.sdk.chat.core.data.remote.QiscusPusherApi
import app.settings.AppSettings
import deeplink.DeepLinkHelper
import io.getstream.android.push.firebase.FirebaseMessagingDelegate
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.models.Device
import io.getstream.chat.android.client.models.PushProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber
import util.ValueUtils

class CustomerFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {
    /**
     * Assigned on every showNotification call before it is used, so reading it before the first
     * call throws.
     */
    lateinit var notificationManager: NotificationManagerCompat
    lateinit var builder: Notification.Builder

    /**
     * Each dependency is resolved from Koin on first access, so a missing binding fails at the
     * first use and not when the service is created.
     */
    private val sharedPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SharedPreferences>() }
    private val context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<Context>() }
    private val chatModule by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CleverTapAPI>() }
    private val storage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<BranchPurchaseAnalyticsUseCase>() }
    private val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DeepLinkHelper>() }
    /**
     * A SupervisorJob lets one failed launched coroutine end without cancelling the others that
     * share it.
     */
    private val job = SupervisorJob()

    @Override
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops any storage.invoke coroutine still running when the service is
        // destroyed.
        job.cancel(null)
    }

    @Override
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Timber.d("onMessageReceived %s", remoteMessage.data)
        if (remoteMessage.data.containsKey("qiscus_sdk")) {
            // When QiscusCore.p() is false, the Qiscus message is dropped with no notification and
            // no log beyond the debug line above.
            if (QiscusCore.p()) {
                if (!QiscusPusherApi.INSTANCE.B()) {
                    QiscusPusherApi.INSTANCE.G()
                }

                if (remoteMessage.data.containsKey("payload")) {
                    if (remoteMessage.data["qiscus_sdk"] == "post_comment") {
                        // A null result from C means nothing is handled for this post_comment
                        // message.
                        val comment: QiscusComment? = QiscusPusherApi.C(remoteMessage.data["payload"])
                        if (comment != null) {
                            QiscusPusherApi.handleReceivedComment(comment)
                        }
                    } else if (remoteMessage.data["qiscus_sdk"] == "delete_message") {
                        try {
                            // delete_message and clear_room both pass the parsed payload to the
                            // same call; a payload that is not valid JSON is caught and only
                            // printed.
                            QiscusPusherApi.A(JSONObject(remoteMessage.data["payload"]))
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    } else if (remoteMessage.data["qiscus_sdk"] == "clear_room") {
                        try {
                            QiscusPusherApi.A(JSONObject(remoteMessage.data["payload"]))
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                    }
                }
            }
        } else {
            try {
                val data = remoteMessage.data
                // A message with an empty data map and no notification part shows nothing.
                if (data.isNotEmpty() || remoteMessage.notification != null) {
                    // CleverTap reads its push marker from a Bundle, so the data map is copied
                    // into one with every value as a string.
                    val bundle = Bundle()
                    for (entry in remoteMessage.data.entries) {
                        bundle.putString(entry.key, entry.value)
                    }
                    if (CleverTapAPI.getNotificationInfo(bundle).fromCleverTap) {
                        val _we = CTFcmMessageHandler();
                        _we.createNotification(applicationContext, remoteMessage)
                        // The viewed event is recorded only for CleverTap pushes; the other paths
                        // log no view here.
                        chatModule.coreState.analyticsManager.pushNotificationViewedEvent(bundle)
                    } else if (FirebaseMessagingDelegate.handleRemoteMessage(remoteMessage)) {
                        // the push notification was already handled, no action needed
                    } else {
                        showNotification(
                            remoteMessage.notification?.channelId,
                            remoteMessage.notification?.title,
                            remoteMessage.notification?.body,
                            remoteMessage.notification?.sound,
                            remoteMessage.data,
                        )
                    }
                }
            } catch (err: Throwable) {
                // Any failure in this branch is logged and swallowed, including a
                // NumberFormatException from a non-numeric order_id inside showNotification.
                Timber.e(err)
            }
        }
    }

    @Override
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        Timber.d("onNewToken \$s")
        // The token goes to Qiscus and CleverTap before the Stream step, so those two
        // registrations stand even when the try block below fails.
        QiscusCore.s(s)
        chatModule.coreState.pushProviders.onNewToken(s, PushConstants.PushType.FCM)
        try {
            // Only the branch where enabled is true uses the prod channel. Staging and every
            // other build use dev.
            val chanel = if (AppSettings.enabled) {
                "buyerapp-pushnotif-fcm-prod"
            } else if (AppSettings.isStagingBuild) {
                "buyerapp-pushnotif-fcm-dev"
            } else {
                "buyerapp-pushnotif-fcm-dev"
            }
            // The channel string is passed to Stream as the push provider name for this device.
            val device = Device(s, PushProvider.FIREBASE, chanel)
            val getStream = ChatClient.instance()
            // An IllegalStateException from getting the client or adding the device is swallowed
            // without a log.
            getStream.addDevice(device).enqueue()
        } catch (illegalStateException: IllegalStateException) {
        }
    }

    /**
     * Builds and posts one local notification from the message fields and its data map; null title
     * and body become empty text.
     */
    fun showNotification(
        channelId: String?,
        title: String?,
        messageText: String?,
        soundName: String?,
        data: Map<String, String>,
    ) {
        notificationManager = NotificationManagerCompat.from(context)

        val wzrkData = data["wzrk_dl"]
        val string = data["applink"]
        val deepLink = if (!wzrkData.isNullOrEmpty()) {
            wzrkData
        } else if (string.isNullOrEmpty()) {
            if (data["order_id"].isNullOrEmpty()) {
                "storeapp://home"
            } else {
                "storeapp://payment-status/${data["order_id"]}?purchase_tracker=true"
            }
        } else {
            string
        }
        val intent = Intent()
        intent.setAction(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(deepLink))
        // A missing or blank mission_id adds no extra.
        if (data["mission_id"] != null) {
            if (!data["mission_id"].toString().isBlank()) {
                intent.putExtra("mission_id", data["mission_id"])
            }
        }
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // replaces any existing task with the one the deep link opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        val orderId = data["order_id"]
        // Only an exact match of this title with an order_id present triggers the call;
        // orderId.toInt() throws for a non-numeric id, which ends showNotification before any
        // notification is posted.
        if (orderId != null && title == "Pembayaranmu telah diterima") {
            val idOrder = ValueUtils.normalize(orderId.toInt())
            // No dispatcher is given, so the launch runs on Dispatchers.Default and
            // showNotification does not wait for it.
            CoroutineScope(job).launch {
                storage.invoke(idOrder)
            }
        }

        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // A null channelId falls back to one shared default channel.
        val channelIdText = channelId ?: "default"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any existing channel with this id is removed before it is created again
            notificationManager.deleteNotificationChannel(channelIdText)
            val applicationInfo: ApplicationInfo
            applicationInfo = context.applicationInfo
            val labelRes = applicationInfo.labelRes
            // A labelRes of 0 means the label is held as a literal string, so nonLocalizedLabel is
            // used; otherwise the resource is resolved for the current locale. This name is the
            // channel name shown in system settings.
            val appName =
                if (labelRes == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(
                    labelRes
                )
            var mChannel: NotificationChannel
            val importance = NotificationManager.IMPORTANCE_HIGH
            mChannel = NotificationChannel(channelIdText, appName, importance)
            mChannel.enableLights(true)
            mChannel.enableVibration(false)
            // On Android O and later the sound lives on the channel, not on the builder.
            mChannel.setSound(
                resolveSoundUri(context, soundName),
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            );
            notificationManager.createNotificationChannel(mChannel)
            builder =
                Notification.Builder(this, channelIdText)
                    .setContentTitle(title ?: "")
                    .setContentText(messageText ?: "")
                    .setBadgeIconType(Notification.BADGE_ICON_LARGE)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent)
        } else {
            builder =
                Notification.Builder(this)
                    .setContentTitle(title ?: "")
                    .setContentText(messageText ?: "")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .setSound(resolveSoundUri(context, soundName))
        }
        // Without the POST_NOTIFICATIONS permission the notification is built but not posted, and
        // nothing is logged.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The id is the current time in milliseconds cut to an Int, so each call normally
            // posts a separate notification instead of replacing an earlier one.
            notificationManager.notify(
                System.currentTimeMillis().toInt(),
                builder.build()
            )
        }
    }

    companion object {
        @JvmStatic
        fun resolveSoundUri(context: Context, soundName: String?): Uri {
            return when (soundName) {
                "astro_sonic" ->
                    Uri.parse("android.resource://${context.packageName}/${R.raw.astro_sonic}")

                "default" -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                else -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            }
        }
    }
}
