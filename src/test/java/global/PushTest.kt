/*
 * Drives the app's FCM messaging service as Firebase would. It resolves the service from the
 * manifest, feeds it a RemoteMessage built from string data, and reads what the shadowed
 * NotificationManager posted. Each test grants or withholds POST_NOTIFICATIONS first, because
 * posting depends on it. It then follows a notification's content intent to see what a tap opens:
 * an order detail screen, or the push's applink.
 */
package global

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fendavel.shop.CustomerFirebaseMessagingService
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push notifications: the service the manifest registers for FCM posts a notification whose tap opens the push's deep link. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val standIn = StandIn()

    /**
     * Looks the service up by the MESSAGING_EVENT action, limited to this package, so the test
     * follows whatever class the manifest registers. checkNotNull fails at once if none is
     * registered. create() runs the service's onCreate before it is used.
     */
    private fun service(): CustomerFirebaseMessagingService {
        val app = RuntimeEnvironment.getApplication()
        val info = checkNotNull(app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0))
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.serviceInfo.name) as Class<CustomerFirebaseMessagingService>
        return Robolectric.buildService(cls).create().get()
    }

    /**
     * Each map entry becomes one string extra of the Bundle. RemoteMessage reads keys such as
     * gcm.n.title and gcm.n.body as the notification's title and body.
     */
    private fun push(data: Map<String, String>) = RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })

    @Test
    fun anOrderPushOpensTheOrder() {
        standIn.signIn()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service().onMessageReceived(push(mapOf("gcm.n.e" to "1", "gcm.n.title" to "Pesananmu sedang diantar", "gcm.n.body" to "Kurir menuju alamatmu", "order_id" to "5001")))

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Pesananmu sedang diantar", posted.extras.getString(Notification.EXTRA_TITLE))
        // The PendingIntent's saved intent is opened as a real screen, so the assertion checks the
        // activity a tap would start and then waits for order 5001 on it.
        val screen = Phone.open(shadowOf(posted.contentIntent).savedIntent)
        assertEquals("OrderDetailActivity", screen::class.java.simpleName)
        Phone.await(screen, "5001")
    }

    @Test
    fun aPushOpensItsAppLinkBeforeItsOrderAndNeedsThePermission() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val promo = push(mapOf("gcm.n.e" to "1", "gcm.n.title" to "Promo", "applink" to "storeapp://unexpected-page", "order_id" to "5001"))
        service().onMessageReceived(promo)
        // Without POST_NOTIFICATIONS granted, nothing is posted, even for a push with a title.
        assertEquals(0, notifications.allNotifications.size)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service().onMessageReceived(push(mapOf("qiscus_sdk" to "post_comment", "payload" to "{}")))
        service().onMessageReceived(promo)
        // single() also proves the qiscus_sdk message posted nothing. The dataString shows that
        // applink is used over order_id when a push carries both.
        assertEquals("storeapp://unexpected-page", shadowOf(notifications.allNotifications.single().contentIntent).savedIntent.dataString)
    }

    @Test
    fun aPushWithOnlyANotificationIsShown() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service().onMessageReceived(push(mapOf("gcm.n.e" to "1", "gcm.n.title" to "Flash sale", "gcm.n.body" to "Diskon hingga 50%")))

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Flash sale", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Diskon hingga 50%", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
